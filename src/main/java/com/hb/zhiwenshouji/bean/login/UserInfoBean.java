/*
 * Read-only profile of the signed-in user within one team. It holds contact details, the team, the
 * owner flag, whether the account has phones and has set a password, and the permission codes that
 * gate operations.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user in the current team (userInfo/getUserInfo). permission lists the codes of the
 * operations the user may run; rootFlag 1 marks the team's owner.
 */
public class UserInfoBean implements Serializable {

    private String userId;
    private String nickname;
    private String avatar;
    private String mobile;
    private String areaCode;
    private String email;
    private String teamId;
    private String teamName;
    /**
     * Same meaning as TeamListBean.rootFlag, but kept as a bare int with no isRoot helper here.
     */
    private int rootFlag;
    private boolean hasContainer;
    /**
     * Its getter is named isIsSetUpPwd because the field name already begins with is.
     */
    private boolean isSetUpPwd;
    /**
     * Null when the reply has no such key, as the field has no initialiser.
     */
    private List<String> permission;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getEmail() {
        return email;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getRootFlag() {
        return rootFlag;
    }

    public boolean isHasContainer() {
        return hasContainer;
    }

    public boolean isIsSetUpPwd() {
        return isSetUpPwd;
    }

    public List<String> getPermission() {
        return permission;
    }
}
