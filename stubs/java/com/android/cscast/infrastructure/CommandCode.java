// Stand-in for the cast-screen SDK's key commands (com.android.cscast.infrastructure.CommandCode),
// proprietary code that can't be had here: the constants ConnectPhoneActivity sends.
package com.android.cscast.infrastructure;

public enum CommandCode {
    BACK, HOME, TASK, VOICE_ADD, VOICE_DOWN
}
