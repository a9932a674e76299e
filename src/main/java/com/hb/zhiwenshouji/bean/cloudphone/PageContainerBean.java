/*
 * Holds one page of ContainerBean items and an int total. total is set separately and is not
 * derived from list.size(), so it can exceed the number of items on this page.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.List;

public class PageContainerBean implements Serializable {

    /**
     * Null until set.
     */
    private List<ContainerBean> list;
    private int total;

    public List<ContainerBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ContainerBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
