/*
 * Wraps one page of orders: total is an int set apart from list, so nothing makes it equal
 * list.size(), and list stays null until setList is called.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class PageOrderResult implements Serializable {

    private int total;
    private List<PageOrderBean> list;

    public List<PageOrderBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PageOrderBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
