/*
 * Serializable help entry with a sid, a title and an int sort key; it only stores these values and
 * never orders anything by sort itself.
 */
package com.hb.zhiwenshouji.bean.mine.help;

import java.io.Serializable;

public class HelpCenterItem implements Serializable {
    private String sid;
    private String title;
    private int sort;

    public String getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
