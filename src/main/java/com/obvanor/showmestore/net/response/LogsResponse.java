/*
 * Extends BaseResponse with data as an ArrayList of LogsData entries, stored and returned without
 * copying.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.LogsData;

import java.util.ArrayList;

public class LogsResponse extends BaseResponse {

    private ArrayList<LogsData> data;

    public ArrayList<LogsData> getData() {
        return data;
    }

    public void setData(ArrayList<LogsData> data) {
        this.data = data;
    }


}
