/*
 * One team member account with its ids and names, read-only except for has, which the pickers
 * flip.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * A member account that can be given access to a phone or a user group.
 */
public class AccountListBean implements Serializable {

    /**
     * Matched against ContainerAccountListBean.authAccountIdList to tell which accounts already
     * have access.
     */
    private String sid;
    private String userId;
    private String userName;
    private String name;
    /**
     * Whether the account already has the access; the screens also use it as the selection flag.
     */
    private boolean has;

    public String getSid() {
        return sid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }
}
