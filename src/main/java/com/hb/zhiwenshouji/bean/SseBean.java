/*
 * Carries one task result from the live-status stream. There are no setters, so the values come
 * only from parsing the event's JSON.
 */
package com.hb.zhiwenshouji.bean;

import java.io.Serializable;

/**
 * One server-sent event about a phone task (restart, reset, new device). Phones are matched by
 * ctrAlias; ctrId and model are the phone's values after the task.
 */
public class SseBean implements Serializable {

    private String ctrAlias;
    private String ctrId;
    /**
     * The phone's device model after the task, shown as ctrMobileModel.
     */
    private String model;
    /**
     * Defaults to false, so an event whose JSON lacks this key reads as a failure.
     */
    private boolean success;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrId() {
        return ctrId;
    }

    public String getModel() {
        return model;
    }

    public boolean isSuccess() {
        return success;
    }
}
