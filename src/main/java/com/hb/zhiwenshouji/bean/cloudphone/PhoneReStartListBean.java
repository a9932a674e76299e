/*
 * A nested result holding an async_task_id string and a result string.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class PhoneReStartListBean implements Serializable {

    /**
     * The field and its accessors keep the underscore, so getAsync_task_id is the getter name any
     * property mapper sees.
     */
    private String async_task_id;
    private String result;

    public String getAsync_task_id() {
        return async_task_id;
    }

    public String getResult() {
        return result;
    }

    public void setAsync_task_id(String async_task_id) {
        this.async_task_id = async_task_id;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
