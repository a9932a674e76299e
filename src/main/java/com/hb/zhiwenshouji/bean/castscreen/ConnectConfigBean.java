/*
 * Read-only connection settings for one screen-cast session. With no setters and no constructor
 * arguments, its values arrive only through deserialisation.
 */
package com.hb.zhiwenshouji.bean.castscreen;

import java.io.Serializable;

/**
 * What the screen-cast session needs to connect to one phone: the signalling server, the main
 * and spare TURN relays, and the session token.
 */
public class ConnectConfigBean implements Serializable {

    private String signalServerUrl;
    private String hostTurn;
    private String spareTurn;
    private String token;

    public String getSignalServerUrl() {
        return signalServerUrl;
    }

    public String getHostTurn() {
        return hostTurn;
    }

    public String getSpareTurn() {
        return spareTurn;
    }

    public String getToken() {
        return token;
    }
}
