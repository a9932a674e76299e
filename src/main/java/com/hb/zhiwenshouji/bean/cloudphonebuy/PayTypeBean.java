/*
 * Carries only a public select flag, which the constructor sets and callers can change directly.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class PayTypeBean implements Serializable {

    public boolean select = false;

    public PayTypeBean(boolean select) {
        this.select = select;
    }
}
