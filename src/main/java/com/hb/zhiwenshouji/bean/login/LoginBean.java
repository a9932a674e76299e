/*
 * Read-only reply of the log-in calls. Whether the account must pick a team shows in access_token
 * being empty, not in a separate flag.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;
import java.util.List;

/**
 * Result of every log-in call (webLogin, smsLogin, emailSmsLogin, teamLogin). An account in one
 * team gets access_token at once. An account in several teams gets an empty access_token, an
 * authKey and the teamList to choose from; auth/teamLogin {teamId, authKey} then gives the token.
 */
public class LoginBean implements Serializable {

    /**
     * Named as the server sends it (snake case), so Gson maps it without an annotation.
     */
    private String access_token;
    /**
     * One-time key that pairs with the chosen teamId in auth/teamLogin.
     */
    private String authKey;
    private List<TeamListBean> teamList;

    /**
     * Test this for emptiness: the multi-team reply gives an empty token, which a null check alone
     * would miss.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getAuthKey() {
        return authKey;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }
}
