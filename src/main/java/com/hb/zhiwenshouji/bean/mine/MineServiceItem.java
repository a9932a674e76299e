/*
 * Describes one customer-service channel as the service dialog builds it on the client. The
 * constructor takes every field at once and the getters only read them back, so an item never
 * changes after creation. Because icon is transient, a copy restored through Java serialization
 * has a null icon and needs a fresh Drawable.
 */
package com.hb.zhiwenshouji.bean.mine;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One customer-service channel of the service dialog, built on the client. type 1 is online
 * service, 2 a text contact copied on tap (email, handle), 3 a QR code. The icon is transient
 * because a Drawable cannot be serialized.
 */
public class MineServiceItem implements Serializable {

    private int type;
    private transient Drawable icon;
    private String name;
    /**
     * The channel's address or text (URL, email, handle).
     */
    private String serviceUrl;
    /**
     * URL of the QR code image; set for type 3 only.
     */
    private String qrcode;

    public MineServiceItem(int type, Drawable icon, String name, String serviceUrl, String qrcode) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.serviceUrl = serviceUrl;
        this.qrcode = qrcode;
    }

    public int getType() {
        return type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getQrcode() {
        return qrcode;
    }
}
