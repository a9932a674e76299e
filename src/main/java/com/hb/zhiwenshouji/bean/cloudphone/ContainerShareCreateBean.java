/*
 * Holds the result of creating a share: creation and expiry times as longs, a password, an integer
 * type, a URL and a uuid, each with a plain getter and setter.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ContainerShareCreateBean implements Serializable {

    /**
     * Both time fields read as 0 when unset. The class never compares them, so nothing ensures
     * expireTime comes after ctime.
     */
    private long ctime;
    private long expireTime;
    /**
     * Held as a plain String and returned exactly as stored.
     */
    private String password;
    private int type;
    private String url;
    private String uuid;

    public long getCtime() {
        return ctime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
