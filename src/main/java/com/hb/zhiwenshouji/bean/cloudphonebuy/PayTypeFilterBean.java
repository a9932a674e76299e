/*
 * Carries only a public select flag, which the constructor sets and callers may change directly
 * afterwards.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class PayTypeFilterBean implements Serializable {
    public boolean select = false;

    public PayTypeFilterBean(boolean select) {
        this.select = select;
    }
}
