/*
 * Describes one file entry in a paged push listing: id, name, owning container id, creation time,
 * size, and three integer codes for push status, status and type. Each field has a plain getter
 * and setter.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class FileContainerPushPageBean implements Serializable {

    private long ctime;
    private String ctrId;
    /**
     * id is an int, while size and ctime are longs, so sizes above 2147483647 bytes still fit.
     */
    private int id;
    private String name;
    /**
     * pushStatus and status are separate codes. Nothing here links them or limits their ranges,
     * and both read as 0 when unset.
     */
    private int pushStatus;
    private long size;
    private int status;
    private int type;

    public long getCtime() {
        return ctime;
    }

    public String getCtrId() {
        return ctrId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPushStatus() {
        return pushStatus;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
