// Stand-in for the pull-stream SDK's stream states (com.yjz.pullstream.listener), proprietary code
// that can't be had here: the ones ConnectPhoneActivity switches on.
package com.yjz.pullstream.listener;

public enum WebRTCStateType {
    ENTER_ROOM("entered the room"),
    FIRST_FRAME("first frame shown"),
    CLOUD_NOT_AVAILABLE("cloud phone not available");

    private final String description;

    WebRTCStateType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
