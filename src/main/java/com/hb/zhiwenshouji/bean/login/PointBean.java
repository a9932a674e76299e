/*
 * Holds the drag point for sending. It has setters but no getters, so its values are read only
 * when it is serialised; x is a double and y an int.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;

/**
 * The drag point of the block puzzle. It is turned into JSON with Gson, encrypted and sent as
 * pointJson; x is the horizontal offset the user dragged, y is fixed by the caller.
 */
public class PointBean implements Serializable {

    private double x;
    private int y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
