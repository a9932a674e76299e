package com.hb.zhiwenshouji.bean.mine.message;

import java.io.Serializable;

/**
 * One notice; content is HTML.
 */
public class NoticePageItem implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
