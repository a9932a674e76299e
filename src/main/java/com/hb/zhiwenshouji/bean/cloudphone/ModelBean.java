/*
 * Read-only pair of a device model's id and the name shown for it.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * A device model a phone can be switched to.
 */
public class ModelBean implements Serializable {

    private String id;
    private String modelName;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }
}
