/*
 * Pairs one page of member accounts with the overall count; total exceeds the list's size while
 * pages remain unloaded.
 */
package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;
import java.util.List;

/**
 * One page of member accounts; total counts all pages.
 */
public class AccountPageBean implements Serializable {

    private List<AccountBean> list;
    private int total;

    public List<AccountBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
