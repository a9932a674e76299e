/*
 * Holds one user entry with a name, a userId and a mobile, plus a select flag. name and userId
 * come from the constructor, while mobile starts as null and select as false until their setters
 * run.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class UserAccreditBean implements Serializable {

    /**
     * name : user name
     * userId : 1554956591457
     */

    private String name;
    private String userId;
    private String mobile;
    //标识是否选中
    private boolean select;

    /**
     * This is the only constructor, so there is no no-argument form and any code creating an
     * instance must supply name and userId.
     */
    public UserAccreditBean(String name, String userId){
        this.name=name;
        this.userId=userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
