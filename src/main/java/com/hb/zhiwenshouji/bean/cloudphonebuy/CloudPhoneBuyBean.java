/*
 * A serializable pair of a VIP type and a selected flag, both public and mutable.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class CloudPhoneBuyBean implements Serializable {

    public int vipType; // vip类型

    public boolean select; // true 被选中 false 未被选中


    public CloudPhoneBuyBean(int vipType, boolean select) {
        this.vipType = vipType;
        this.select = select;
    }

}
