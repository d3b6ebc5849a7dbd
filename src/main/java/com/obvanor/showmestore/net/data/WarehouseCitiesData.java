/*
 * Mutable pair of a name and an ArrayList of WarehousesChildrenData areas; unlike those areas,
 * this class is not Serializable.
 */
package com.obvanor.showmestore.net.data;

import java.util.ArrayList;

/**
 * A city and its delivery areas.
 */
public class WarehouseCitiesData {

    private String name;

    private ArrayList<WarehousesChildrenData> warehouses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<WarehousesChildrenData> getWarehouses() {
        return warehouses;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getWarehouses.
     */
    public void setWarehouses(ArrayList<WarehousesChildrenData> warehouses) {
        this.warehouses = warehouses;
    }
}
