/*
 * One time-zone row whose name and selected flag can both be set. It has no constructor with
 * arguments, so rows are filled through the setters or by parsing.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * One time zone of the time-zone picker; name is the zone id that is also sent.
 */
public class TimeZoneBean implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
