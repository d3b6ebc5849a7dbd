/*
 * Mutable, serializable warehouse record: an int id, a name, a coordinate pair as strings, the
 * list of polygon points and the area it belongs to.
 */
package com.obvanor.showmestore.net.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A warehouse of a delivery area, with the points of the polygon it serves; a store's own warehouse also names its area.
 */
public class WarehouseItemData implements Serializable {

    private int id;

    private String name;

    /**
     * x and y are strings, so any distance or polygon test has to parse them into numbers first,
     * and a blank or malformed value fails there rather than here.
     */
    private String x;

    private String y;

    /**
     * Points are kept in list order, and the class neither closes the polygon nor checks that it
     * has at least three points.
     */
    private ArrayList<WarehousePointData> warehousePoints;

    private WarehousesChildrenData warehouseCity;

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

    public ArrayList<WarehousePointData> getWarehousePoints() {
        return warehousePoints;
    }

    public void setWarehousePoints(ArrayList<WarehousePointData> warehousePoints) {
        this.warehousePoints = warehousePoints;
    }

    public WarehousesChildrenData getWarehouseCity() {
        return warehouseCity;
    }

    public void setWarehouseCity(WarehousesChildrenData warehouseCity) {
        this.warehouseCity = warehouseCity;
    }
}
