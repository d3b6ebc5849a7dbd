package com.obvanor.showmestore.net.data;

import java.io.Serializable;

/**
 * A corner of a warehouse's polygon: x the longitude, y the latitude.
 */
public class WarehousePointData implements Serializable {

    private String x;

    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
