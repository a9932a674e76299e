/*
 * Read-only holder of one FAQ entry; sid identifies it, and all three getters return null until
 * the object is populated.
 */
package com.hb.zhiwenshouji.bean.mine.help;

import java.io.Serializable;

/**
 * One help-center answer (system/faq/get): the question and its answer as HTML.
 */
public class HelpCenterGetBean implements Serializable {

    private String sid;
    private String title;
    private String content;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
