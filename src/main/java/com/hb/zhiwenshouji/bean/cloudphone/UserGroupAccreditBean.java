/*
 * Holds one role group entry with an account count, a remark, a role name, a sid and a select
 * flag, each with a getter and setter. Its fields are the same as RoleDefineListBean's except that
 * it has no authFlag.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class UserGroupAccreditBean implements Serializable {

    /**
     * accountNum : 0
     * remark : 123
     * roleName : 2wdwd
     * sid : 1539414691453
     */

    private int accountNum;
    private String remark;
    private String roleName;
    /**
     * A String holding a digit id such as 1539414691453; nothing here parses it as a number.
     */
    private String sid;
    //标识是否选中
    private boolean select;

    /**
     * Returns 0 when no count was set, since the field is a primitive int.
     */
    public int getAccountNum() {
        return accountNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSid() {
        return sid;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
