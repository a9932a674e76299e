/*
 * One page of application entries with a separate total count; nothing ties total to the list
 * size, and list stays null until setList runs.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

import java.io.Serializable;
import java.util.List;

public class AppPageResult implements Serializable {
    private List<AppPageItem> list;
    private int total;

    public List<AppPageItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<AppPageItem> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
