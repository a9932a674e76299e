// Stand-in for the pull-stream SDK's failure codes (com.yjz.pullstream.listener), proprietary code
// that can't be had here. ConnectPhoneActivity tells KICK_OUT apart from all the others.
package com.yjz.pullstream.listener;

public enum FailCode {
    /** The signal server can't be reached. */
    SOCKET_CONNECT_FAIL,
    /** The signal server refused the token. */
    AUTH_FAIL,
    /** Another viewer took the phone over. */
    KICK_OUT,
    /** The phone can't be entered (stopped, busy, or another refusal). */
    ENTER_ROOM_FAIL
}
