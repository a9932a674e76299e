/*
 * Read-only holder of one notice; no member assigns a field, so id and readStatus read 0 and the
 * strings null until populated.
 */
package com.hb.zhiwenshouji.bean.mine.message;

import java.io.Serializable;

/**
 * One notice; content is HTML. readStatus is 1 once the signed-in user has opened it.
 */
public class NoticePageItem implements Serializable {

    private int id;
    private String title;
    private String content;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private int readStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * A missing value reads 0, which formats as the start of the epoch rather than failing.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
