/*
 * One page of FilePageItem entries plus a separate total count; total is not derived from the list
 * size, and list stays null until setList runs.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;
import java.util.List;

public class FilePageResult implements Serializable {
    private List<FilePageItem> list;
    private int total;

    public int getTotal() {
        return total;
    }

    public List<FilePageItem> getList() {
        return list;
    }

    public void setList(List<FilePageItem> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
