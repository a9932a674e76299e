/*
 * Carries the two text values of a screen capture request, ctr_id and dest. The field names keep
 * their underscores so they match the keys in the sample.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class ScreenCapParam implements Serializable {

    /**
     * ctr_id : 5e6cda306e15485db1cb816b77f08c28
     * dest : destination url
     */

    private String ctr_id;
    private String dest;

    public String getCtr_id() {
        return ctr_id;
    }

    public String getDest() {
        return dest;
    }

    public void setCtr_id(String ctr_id) {
        this.ctr_id = ctr_id;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }
}
