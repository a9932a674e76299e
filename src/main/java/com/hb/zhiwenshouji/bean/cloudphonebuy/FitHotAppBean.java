/*
 * Read-only name and icon URL of one app; the icon is a URL string to load, not a resource id.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * An app listed as suited to a SKU: its name and icon URL.
 */
public class FitHotAppBean implements Serializable {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
