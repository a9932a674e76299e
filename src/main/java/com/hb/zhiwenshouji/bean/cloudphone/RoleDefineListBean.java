/*
 * Holds one role record with an account count, an auth flag, a remark, a role name and a sid, each
 * with a getter and setter. It also keeps a select flag that none of the other fields depend on.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class RoleDefineListBean implements Serializable {

    /**
     * accountNum : 0
     * authFlag : false
     * remark :
     * roleName : 123
     * sid : 1539398166513
     */

    private int accountNum;
    /**
     * Read through isAuthFlag, not a get method; it is false until set.
     */
    private boolean authFlag;
    private String remark;
    private String roleName;
    /**
     * Kept as a String even though the sample value is all digits, so nothing here parses it as a
     * number.
     */
    private String sid;
    //标识是否选中
    private boolean select;

    public int getAccountNum() {
        return accountNum;
    }

    public boolean isAuthFlag() {
        return authFlag;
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

    public void setAuthFlag(boolean authFlag) {
        this.authFlag = authFlag;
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
