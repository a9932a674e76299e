/*
 * Carries a picked map point between screens. The constructor takes longitude first and latitude
 * second, the reverse of IPToLocationBean's field order, so callers must pass the values in that
 * order.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * A point picked on the map, in degrees; passed between screens as an extra and an event.
 */
public class SelectLocationBean implements Serializable {

    private double longitude;
    private double latitude;

    public SelectLocationBean(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
