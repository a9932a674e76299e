/*
 * Holds one screen result record: the target ids, a nested ScreenBean payload, a success flag and
 * a task id. In the sample the payload is an object with msg, led and volume keys, and its msg
 * part has the same shape as ScreenHotMsgBean.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ScreenHotBean implements Serializable {
    /**
     * ctrAlias : 8b93425d23ef4559ae67277dfeabd3b4
     * ctrId : 8b93425d23ef4559ae67277dfeabd3b4
     * data : {"msg":{"ack":"438a53b86b664e849780ef26201cf284","data":{"img":"iVBORw0KGgoAAAANSUhEUgAAA5AAAAF5CAYAAAAh0..."},"response_at":1560501322427,"request_at":1560501322263,"message":"berlin-camera","code":200},"led":"OFF","volume":"000-000-000"}
     * success : true
     * taskId : 407d18728cf64aa185e5cc8f21684ee3
     */

    private String ctrAlias;
    private String ctrId;
    /**
     * Holds the nested data object as a ScreenBean rather than as a string.
     */
    private ScreenBean data;
    /**
     * A primitive, so it reads false when no value was ever set.
     */
    private boolean success;
    private String taskId;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrId() {
        return ctrId;
    }

    public ScreenBean getData() {
        return data;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCtrAlias(String ctrAlias) {
        this.ctrAlias = ctrAlias;
    }

    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public void setData(ScreenBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
