/*
 * Read-only holder of one member account's details. menuTree holds the roots of a permission tree,
 * where each WebAccountMenuAuthBean may have children of its own. containerList holds the phones
 * the account may use. Like the other fields, each of them reads null until the object is
 * populated.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one member account: its user group, its function permissions and the phones it may
 * use.
 */
public class WebAccountDetailBean implements Serializable {

    private String userId;
    private String name;
    private String remark;
    /**
     * The user group the account is in; null when it is in none.
     */
    private RoleDefineListBean roleDefine;
    /**
     * The function permissions granted to the account.
     */
    private List<WebAccountMenuAuthBean> menuTree;
    /**
     * The phones assigned to the account; null until populated, so callers must check before
     * iterating.
     */
    private List<ContainerBean> containerList;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public RoleDefineListBean getRoleDefine() {
        return roleDefine;
    }

    public List<WebAccountMenuAuthBean> getMenuTree() {
        return menuTree;
    }

    public List<ContainerBean> getContainerList() {
        return containerList;
    }
}
