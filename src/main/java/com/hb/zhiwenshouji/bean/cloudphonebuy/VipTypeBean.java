/*
 * Pairs a name with a public select flag; the constructor sets both, and callers may change either
 * one directly.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class VipTypeBean implements Serializable {

    public String name;
    public boolean select;

    public VipTypeBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

}
