// Stand-in for the pull-stream SDK's signalling socket states (com.yjz.pullstream.listener),
// proprietary code that can't be had here.
package com.yjz.pullstream.listener;

public enum SocketStateType {
    CONNECTING("connecting"),
    CONNECTED("connected"),
    DISCONNECTED("disconnected");

    private final String description;

    SocketStateType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
