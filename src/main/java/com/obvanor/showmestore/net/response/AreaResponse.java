/*
 * Wraps a reply whose data is a list of DataBean. DataBean declares no fields, so nothing in an
 * element can be read through it.
 */
package com.obvanor.showmestore.net.response;

import java.util.List;

public class AreaResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
