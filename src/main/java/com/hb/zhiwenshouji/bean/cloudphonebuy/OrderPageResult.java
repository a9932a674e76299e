/*
 * Pairs one page of OrderPageBean entries with a total count.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class OrderPageResult implements Serializable {
    private List<OrderPageBean> list;
    /**
     * total is stored as given and is not taken from list.size(), so the two can differ.
     */
    private int total;

    public List<OrderPageBean> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<OrderPageBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
