// Stand-in for the cast-screen SDK's client kind (…signal.branch.IdentityType), proprietary code
// that can't be had here: the value ConnectPhoneActivity passes, sent to the signal server.
package com.android.cscast.infrastructure.signal.branch;

public enum IdentityType {
    Android
}
