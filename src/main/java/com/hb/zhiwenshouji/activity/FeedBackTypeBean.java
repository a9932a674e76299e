/*
 * Holds one feedback category: a fixed numeric code and a label, plus a mutable selected flag.
 * Being Serializable, a list of these can be put into an Intent or Bundle.
 */
package com.hb.zhiwenshouji.activity;

import java.io.Serializable;

/**
 * One choice of the feedback-type grid. type is the code sent as workType.
 */
public class FeedBackTypeBean implements Serializable {

    private int type;
    private String name;
    private boolean selected;

    public FeedBackTypeBean(int type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
