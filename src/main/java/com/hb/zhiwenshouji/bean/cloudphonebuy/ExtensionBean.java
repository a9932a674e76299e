/*
 * Three read-only hardware figures of a SKU, kept as strings, so they are shown as sent and need
 * parsing for any arithmetic.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * Hardware of a SKU as display text: CPU cores, RAM and storage (the screens append the units).
 */
public class ExtensionBean implements Serializable {

    private String cpu;
    private String ram;
    private String storage;

    public String getCpu() {
        return cpu;
    }

    public String getRam() {
        return ram;
    }

    public String getStorage() {
        return storage;
    }
}
