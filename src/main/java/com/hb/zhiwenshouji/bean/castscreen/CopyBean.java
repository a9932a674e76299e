/*
 * Holds one clipboard-history entry with its text and capture time. Both fields are mutable, so an
 * entry can be built field by field before it is stored.
 */
package com.hb.zhiwenshouji.bean.castscreen;

import java.io.Serializable;

/**
 * One entry of the clipboard history, kept as JSON in the preferences.
 */
public class CopyBean implements Serializable {

    private String content;
    /**
     * When the entry was taken, in epoch milliseconds; the list is shown newest first.
     */
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
