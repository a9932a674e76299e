/*
 * One row of the language picker, made through its constructor with a tag and an initial tick;
 * only the tick can change afterwards.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * One language of the language picker; name is the locale tag that is also sent.
 */
public class LanguageSelectBean implements Serializable {

    private String name;
    private boolean selected;

    public LanguageSelectBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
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
