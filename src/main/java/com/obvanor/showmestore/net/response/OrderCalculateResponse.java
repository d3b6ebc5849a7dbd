/*
 * Extends BaseResponse with one OrderCalculateData object in data, through a plain getter and
 * setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderCalculateData;

public class OrderCalculateResponse extends BaseResponse {

    private OrderCalculateData data;

    public OrderCalculateData getData() {
        return data;
    }

    public void setData(OrderCalculateData data) {
        this.data = data;
    }
}
