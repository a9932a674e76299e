/*
 * Member-account holder: userId and name have setters, so a caller can fill or change them, while
 * sid can only be read and stays null unless populated.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;

/**
 * A member account of the team. sid identifies the membership, userId the user.
 */
public class AccountBean implements Serializable {

    private String sid;
    private String userId;
    private String name;

    public String getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
