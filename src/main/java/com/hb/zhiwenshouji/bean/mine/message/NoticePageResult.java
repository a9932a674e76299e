/*
 * Pairs one page of notices with the overall count; total exceeds the list's size while later
 * pages remain unloaded.
 */
package com.hb.zhiwenshouji.bean.mine.message;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices, newest first, and how many there are in all.
 */
public class NoticePageResult implements Serializable {

    private List<NoticePageItem> list;
    private int total;

    public List<NoticePageItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
