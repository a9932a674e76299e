/*
 * One immutable cell of the cast settings grid: an icon, a label and a type code that identifies
 * the entry.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One entry of the function grid in the screen-cast settings dialog. Built on the client only;
 * the icon is transient because a Drawable cannot be serialized.
 */
public class ConnectPhoneSetFunctionBean implements Serializable {

    /**
     * After Java deserialisation this is null, so a copy that went through Serializable has no
     * icon to draw.
     */
    private transient Drawable icon;
    private String name;
    /**
     * The entry's position code (0 to 16), in the order the dialog adds them.
     */
    private int type;

    public ConnectPhoneSetFunctionBean(Drawable icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
