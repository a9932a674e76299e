/*
 * Wraps one page of FileContainerPushPageBean entries with an int total that is set separately.
 * list.size() is the count on this page, while total is whatever was stored.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class FileContainerPushPageResult implements Serializable {

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<FileContainerPushPageBean> list;
    private int total;

    public List<FileContainerPushPageBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<FileContainerPushPageBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
