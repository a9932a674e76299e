/*
 * Read-only category holder: sid identifies the category and tagName is its tab label; both stay
 * null until populated.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

import java.io.Serializable;

/**
 * An app-store category; each one becomes a tab listing its apps.
 */
public class AppTagBean implements Serializable {

    private String sid;
    private String tagName;

    public String getSid() {
        return sid;
    }

    public String getTagName() {
        return tagName;
    }
}
