/*
 * Write-only request body: it has setters but no getters, so nothing in this class reads the
 * values back; they reach the server only when the object is serialized into the request.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;

/**
 * The account to add as a team member, sent as "users" in the add-account request.
 */
public class AccountAddBean implements Serializable {

    private String accountId;
    private String userName;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
