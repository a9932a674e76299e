/*
 * Holds one screen capture result, pairing a ctr_id with its screen value. ScreenCapBean keeps a
 * list of these, and both fields stay null until set.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ScreenCapResultBean implements Serializable {
    /**
     * ctr_id : 57fe3742655a40e6926941bf37302d5b
     * screen : screenshot image url
     */

    private String ctr_id;
    private String screen;

    public String getCtr_id() {
        return ctr_id;
    }

    public String getScreen() {
        return screen;
    }

    public void setCtr_id(String ctr_id) {
        this.ctr_id = ctr_id;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
