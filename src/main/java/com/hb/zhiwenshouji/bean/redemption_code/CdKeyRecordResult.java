/*
 * Pairs one page of redemption records with the overall count, so total can exceed the list's
 * size.
 */
package com.hb.zhiwenshouji.bean.redemption_code;

import java.io.Serializable;
import java.util.List;

/**
 * One page of redemption records.
 */
public class CdKeyRecordResult implements Serializable {

    private List<CdKeyRecordItem> list;
    private int total;

    public List<CdKeyRecordItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
