/*
 * Serializable data holder for one application entry in a paged listing: name, logo, version,
 * download url, md5, size and three boolean flags. Each private field has exactly one getter and
 * one setter, so nothing is checked or derived, and every value is whatever the last setter call
 * stored. Until a setter runs, strings are null, size is 0 and every flag is false.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

import java.io.Serializable;

public class AppPageItem implements Serializable {
    private String appName;                 // 应用名称
    private boolean installedFlag;          // 用户是否已安装（false/true）,true 标识已安装
    private String logo;
    private String md5;
    private String sid;
    /**
     * Stored as a long, so sizes beyond the int range of about 2 GB are kept without overflow.
     */
    private long size;                      // 文件体积
    private String url;
    private String version;
    private boolean abroadFlag;
    private boolean preinstalledFlag;

    public String getAppName() {
        return appName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The boolean getters use the is-prefix form, so bean-style tools see the properties as
     * abroadFlag, installedFlag and preinstalledFlag.
     */
    public boolean isAbroadFlag() {
        return abroadFlag;
    }

    public boolean isInstalledFlag() {
        return installedFlag;
    }

    public boolean isPreinstalledFlag() {
        return preinstalledFlag;
    }

    public void setAbroadFlag(boolean abroadFlag) {
        this.abroadFlag = abroadFlag;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInstalledFlag(boolean installedFlag) {
        this.installedFlag = installedFlag;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPreinstalledFlag(boolean preinstalledFlag) {
        this.preinstalledFlag = preinstalledFlag;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
