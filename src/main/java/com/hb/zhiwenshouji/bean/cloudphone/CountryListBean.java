/*
 * One country choice with its code, display name and locale tag. Only the picker's selected flag
 * is mutable, so the picker changes the tick and never the country data.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * A country or region a phone can be set to; language is the locale tag used there.
 */
public class CountryListBean implements Serializable {

    private String code;
    private String name;
    private String language;
    /**
     * Client-side selection flag of the country picker.
     */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
