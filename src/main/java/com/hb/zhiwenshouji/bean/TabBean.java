/*
 * Pairs a tab's icon resource with its label for the bottom bar. Both are set once in the
 * constructor and have no setters, so a tab never changes after creation.
 */
package com.hb.zhiwenshouji.bean;

import java.io.Serializable;

/**
 * One tab of the main screen's bottom bar.
 */
public class TabBean implements Serializable {

    /**
     * Drawable resource id of the tab icon.
     */
    private int icon;
    private String name;

    public TabBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
