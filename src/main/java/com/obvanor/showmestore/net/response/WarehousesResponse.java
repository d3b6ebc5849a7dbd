/*
 * Extends BaseResponse with an ArrayList of WarehouseItemData in data; the getter hands back the
 * stored list itself, so edits through it change this response.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.WarehouseItemData;

import java.util.ArrayList;

//地点 门店列表
public class WarehousesResponse extends BaseResponse {


    private ArrayList<WarehouseItemData> data;    //地点 门店列表

    public ArrayList<WarehouseItemData> getData() {
        return data;
    }

    public void setData(ArrayList<WarehouseItemData> data) {
        this.data = data;
    }


}
