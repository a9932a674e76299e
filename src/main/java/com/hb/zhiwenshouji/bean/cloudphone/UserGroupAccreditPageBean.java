/*
 * Holds a total count and a list of UserGroupAccreditBean entries. total is kept separately and is
 * never computed from the list, so the sample's total of 121 can sit beside a single listed entry.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class UserGroupAccreditPageBean implements Serializable {
    /**
     * total : 121
     * list : [{"accountNum":0,"remark":"123","roleName":"2wdwd","sid":"1539414691453"}]
     */

    private int total;
    private List<UserGroupAccreditBean> list;

    public int getTotal() {
        return total;
    }

    public List<UserGroupAccreditBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<UserGroupAccreditBean> list) {
        this.list = list;
    }
}
