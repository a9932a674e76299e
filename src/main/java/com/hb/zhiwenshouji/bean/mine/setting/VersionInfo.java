/*
 * Read-only holder of the latest release. The update check compares versionName for inequality,
 * not order, so any name that differs from the installed one offers the update, even an older one.
 */
package com.hb.zhiwenshouji.bean.mine.setting;

import java.io.Serializable;

/**
 * The latest app version. A versionName other than the installed one offers the update;
 * forceFlag hides every way to decline it.
 */
public class VersionInfo implements Serializable {

    private String versionName;
    private String downloadUrl;
    /**
     * Size of the APK in bytes, used for the download progress.
     */
    private long size;
    /**
     * Release notes as HTML.
     */
    private String updateContent;
    /**
     * Reads false when unset, so an absent flag leaves the update optional.
     */
    private boolean forceFlag;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getSize() {
        return size;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceFlag() {
        return forceFlag;
    }
}
