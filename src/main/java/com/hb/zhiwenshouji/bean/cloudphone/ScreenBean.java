/*
 * Wraps one screenshot string. It has no setter, so only parsing a reply fills it.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * The data part of a batch screenshot reply; the app reads only the screenshot.
 */
public class ScreenBean implements Serializable {

    private String screen;

    public String getScreen() {
        return screen;
    }
}
