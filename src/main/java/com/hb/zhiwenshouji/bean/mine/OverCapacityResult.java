/*
 * Pairs one page of over-capacity files with the overall count, so total can exceed the list's
 * size while more pages remain.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * One page of over-capacity files; total counts all pages.
 */
public class OverCapacityResult implements Serializable {

    private List<OverCapacityItem> list;
    private int total;

    public List<OverCapacityItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
