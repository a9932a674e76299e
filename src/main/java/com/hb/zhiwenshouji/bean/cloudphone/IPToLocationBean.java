/*
 * Holds a latitude and a longitude in degrees, both mutable. Note the order, lat before lon, which
 * is the reverse of SelectLocationBean's constructor.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * The point the location map centres on, in degrees.
 */
public class IPToLocationBean implements Serializable {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
