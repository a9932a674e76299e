/*
 * Holds one attachment. It has no getters, so its fields are read only when the object is
 * serialised into the report request.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * One attachment of a fault report, sent in attachmentList: the file's name and its uploaded URL.
 */
public class FaultReportsBean implements Serializable {

    private String name;
    private String url;

    public FaultReportsBean(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
