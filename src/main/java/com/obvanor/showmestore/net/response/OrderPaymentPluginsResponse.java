/*
 * Extends BaseResponse with a single OrderPaymentPluginsData object in data, not a list, through a
 * plain getter and setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;

public class OrderPaymentPluginsResponse extends BaseResponse {

    private OrderPaymentPluginsData data;

    public OrderPaymentPluginsData getData() {
        return data;
    }

    public void setData(OrderPaymentPluginsData data) {
        this.data = data;
    }

}
