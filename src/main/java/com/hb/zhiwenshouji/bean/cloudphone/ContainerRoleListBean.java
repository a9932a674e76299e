/*
 * Carries role data for a container: two lists of RoleDefineListBean, a list of role id strings,
 * and a single role sid alongside a list of sids. All of them are exposed through plain getters
 * and setters with no checks.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class ContainerRoleListBean implements Serializable {

    /**
     * roleDefineList and roleList share an element type but are separate lists; setting one never
     * changes the other.
     */
    private List<RoleDefineListBean> roleDefineList;
    /**
     * The accessor pair named RoleIdList reads and writes this field. Anything mapping by field
     * name sees authRolesIdList, while anything mapping by accessor name sees roleIdList.
     */
    private List<String> authRolesIdList;
    private List<RoleDefineListBean> roleList;

    /**
     * roleSid and roleSids are independent, and nothing keeps the single value a member of the
     * list.
     */
    private String roleSid;
    private List<String> roleSids;

    public List<RoleDefineListBean> getRoleDefineList() {
        return roleDefineList;
    }

    public List<String> getRoleIdList() {
        return authRolesIdList;
    }

    public List<RoleDefineListBean> getRoleList() {
        return roleList;
    }

    public String getRoleSid() {
        return roleSid;
    }

    public List<String> getRoleSids() {
        return roleSids;
    }

    public void setRoleDefineList(List<RoleDefineListBean> roleDefineList) {
        this.roleDefineList = roleDefineList;
    }

    public void setRoleIdList(List<String> roleIdList) {
        this.authRolesIdList = roleIdList;
    }

    public void setRoleList(List<RoleDefineListBean> roleList) {
        this.roleList = roleList;
    }

    public void setRoleSid(String roleSid) {
        this.roleSid = roleSid;
    }

    public void setRoleSids(List<String> roleSids) {
        this.roleSids = roleSids;
    }
}
