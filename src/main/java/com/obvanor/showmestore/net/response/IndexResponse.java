/*
 * Extends BaseResponse with data as an ArrayList of IndexData entries, stored and returned without
 * copying.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.IndexData;

import java.util.ArrayList;

public class IndexResponse extends BaseResponse {


    private ArrayList<IndexData> data;

    public ArrayList<IndexData> getData() {
        return data;
    }

    public void setData(ArrayList<IndexData> data) {
        this.data = data;
    }


}
