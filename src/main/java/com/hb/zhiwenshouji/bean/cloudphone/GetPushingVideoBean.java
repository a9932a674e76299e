/*
 * Holds one pushed video record: an id, name, size, md5 and creation time. A second set of minor
 * fields holds another name, size, md5 and creation time. All are reached through plain getters
 * and setters.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class GetPushingVideoBean implements Serializable {

    private long ctime;

    private int id;

    /**
     * md5 values are stored as given; this class neither computes nor checks them against any
     * file.
     */
    private String md5;

    /**
     * minorCtime is a String while ctime is a long, so the two creation times cannot be compared
     * without parsing the minor one.
     */
    private String minorCtime;

    private String minorMd5;

    private String minorName;

    private long minorSize;

    private String name;

    /**
     * Sizes are longs and read as 0 when unset. minorSize is independent of size.
     */
    private long size;

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getMinorCtime() {
        return minorCtime;
    }

    public String getMinorMd5() {
        return minorMd5;
    }

    public String getMinorName() {
        return minorName;
    }

    public long getMinorSize() {
        return minorSize;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMinorCtime(String minorCtime) {
        this.minorCtime = minorCtime;
    }

    public void setMinorMd5(String minorMd5) {
        this.minorMd5 = minorMd5;
    }

    public void setMinorName(String minorName) {
        this.minorName = minorName;
    }

    public void setMinorSize(long minorSize) {
        this.minorSize = minorSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
