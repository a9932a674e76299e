// Stand-in for MMKV (com.tencent.mmkv), whose real library ships native code built for Android
// devices only: only the members this app calls. initialize creates the storage folder and
// returns its path; nothing else of MMKV is used.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {

    private MMKV() {
    }

    /**
     * Uses MMKV's default root folder, but loads none of MMKV's native code.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
