/*
 * Holds the outcome of a restart request for one container: alias and id, a success flag, a
 * message, a task id, and a nested PhoneReStartListBean in data.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class PhoneReStartBean implements Serializable {

    private String ctrAlias;
    private String ctrId;
    /**
     * Null until set, so check it before reading. Its async_task_id is a separate field from
     * taskId here, and nothing keeps the two equal.
     */
    private PhoneReStartListBean data;
    private String msg;
    /**
     * Defaults to false when never set.
     */
    private boolean success;
    private String taskId;

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrId() {
        return ctrId;
    }

    public PhoneReStartListBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public void setData(PhoneReStartListBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
