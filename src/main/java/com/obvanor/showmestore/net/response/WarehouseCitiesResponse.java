/*
 * Extends BaseResponse with data as an ArrayList of WarehouseCitiesData; the setter stores the
 * given list and the getter returns that same list.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.WarehouseCitiesData;

import java.util.ArrayList;

public class WarehouseCitiesResponse extends BaseResponse {


    private ArrayList<WarehouseCitiesData> data;

    public ArrayList<WarehouseCitiesData> getData() {
        return data;
    }

    public void setData(ArrayList<WarehouseCitiesData> data) {
        this.data = data;
    }

}
