/*
 * Read-only code and name of a payment area, plus a mutable tick. The filter marks a choice by
 * flipping select and leaves code and name untouched.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * A payment area; its code filters the pay ways offered.
 */
public class AreaBean implements Serializable {

    private String code;
    private String name;
    /**
     * Client-side selection flag of the area filter.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
