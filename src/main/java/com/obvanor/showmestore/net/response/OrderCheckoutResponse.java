/*
 * Extends BaseResponse with one OrderCheckoutData object in data, through a plain getter and
 * setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderCheckoutData;

public class OrderCheckoutResponse extends BaseResponse {

    private OrderCheckoutData data;

    public OrderCheckoutData getData() {
        return data;
    }

    public void setData(OrderCheckoutData data) {
        this.data = data;
    }


}
