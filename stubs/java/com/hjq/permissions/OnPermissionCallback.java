// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only the members this app calls. Receives the outcome of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; allGranted is true when nothing was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain is true when the system will not ask. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
