/*
 * Read-only holder of the big-customer contact's name, description and saveable image URL; no
 * member assigns the fields, so each getter returns null until the object is populated.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * The business contact shown in the big-customer dialog: a name, a description and an image
 * (e.g. a QR code) the user can save.
 */
public class ContactConfigBean implements Serializable {

    private String username;
    private String des;
    private String imageUrl;

    public String getUsername() {
        return username;
    }

    public String getDes() {
        return des;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
