/*
 * Wraps a reply whose data is one plain string rather than a nested object.
 */
package com.obvanor.showmestore.net.response;

public class HotSearchResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
