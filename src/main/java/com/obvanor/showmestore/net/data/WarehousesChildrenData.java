/*
 * Mutable, serializable area record with an int id, a name and centre coordinates kept as strings.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;

/**
 * A delivery area of a city: x is its centre's longitude, y its latitude.
 */
public class WarehousesChildrenData implements Serializable {

    private int id;

    private String name;

    /**
     * The coordinates are stored as text without validation, so they must be parsed before any
     * numeric use, and they read as null when unset.
     */
    private String x;

    private String y;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
