/*
 * Extends BaseResponse with one OrderViewData object in data, through a plain getter and setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderViewData;

public class OrderViewResponse extends BaseResponse {

    private OrderViewData data;

    public OrderViewData getData() {
        return data;
    }

    public void setData(OrderViewData data) {
        this.data = data;
    }
}
