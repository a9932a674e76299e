/*
 * Describes an existing share of one container. It holds the container's alias and id; the share's
 * enabled flag, uuid, URL and password; an expiry time; and package and sku codes. All are plain
 * fields with getter and setter pairs and no validation.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ContainerShareDetailBean implements Serializable {
    private String ctrAlias;
    private String ctrId;
    /**
     * days is a String, not a number, so counting or comparing it needs parsing. expireTime beside
     * it is a separate long, and nothing keeps the two consistent.
     */
    private String days;
    private long expireTime;
    private String packageCode;
    /**
     * Stored and returned as a plain String with no transformation.
     */
    private String password;
    /**
     * Defaults to false, so an object built without this value reads as disabled. Its accessor is
     * isShareEnabled rather than a get-prefixed name.
     */
    private boolean shareEnabled;
    /**
     * Held separately from ctrId; the class does not relate the share uuid to the container id.
     */
    private String shareUuid;
    private String skuCode;
    private String url;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrId() {
        return ctrId;
    }

    public String getDays() {
        return days;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPassword() {
        return password;
    }

    public String getShareUuid() {
        return shareUuid;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public void setCtrAlias(String ctrAlias) {
        this.ctrAlias = ctrAlias;
    }

    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setShareUuid(String shareUuid) {
        this.shareUuid = shareUuid;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
