/*
 * Wraps a reply whose data is a DataBean with no fields, so only code and msg can be used.
 */
package com.obvanor.showmestore.net.response;

public class PointLogListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
