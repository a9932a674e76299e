/*
 * Read-only description of a team the account belongs to. The owner and last-login flags are ints
 * as the server sends them, and isRoot turns rootFlag into a boolean.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;

/**
 * One team the account belongs to (log-in team choice and the team drawer).
 */
public class TeamListBean implements Serializable {

    private String teamId;
    private String name;
    /**
     * 1 when the account owns the team (main account), anything else for a member (sub-account).
     * Lists are sorted ascending by this value.
     */
    private int rootFlag;
    private int containerCount;
    /**
     * 1 marks the team the account last logged in to.
     */
    private int lastLoginFlag;

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public int getRootFlag() {
        return rootFlag;
    }

    public int getContainerCount() {
        return containerCount;
    }

    public int getLastLoginFlag() {
        return lastLoginFlag;
    }

    /**
     * Derived from rootFlag; the server sends no separate field for it.
     */
    public boolean isRoot() {
        // Only exactly 1 counts as owner; 0, 2 or a missing value (which reads as 0) all give
        // false.
        return rootFlag == 1;
    }
}
