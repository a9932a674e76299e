/*
 * Serializable help-center category holding its sid, name, title, content, icon, sort order and a
 * list of HelpCenterItem entries. The expandable flag is separate expand-or-collapse state, starts
 * false and changes only through setExpandable.
 */
package com.hb.zhiwenshouji.bean.mine.help;

import java.io.Serializable;
import java.util.List;

public class HelpCenterBean implements Serializable {
    /**
     * Null until setFaqs runs; the getter returns that same list reference.
     */
    private List<HelpCenterItem> faqs;
    private String sid;
    private String name;
    private String title;
    private String content;
    private String icon;
    /**
     * Only stored; this class neither sorts faqs nor compares categories by it.
     */
    private int sort;

    // 可选参数 展开、收缩
    private boolean expandable;

    public String getContent() {
        return content;
    }

    public List<HelpCenterItem> getFaqs() {
        return faqs;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setFaqs(List<HelpCenterItem> faqs) {
        this.faqs = faqs;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
