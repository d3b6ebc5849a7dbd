/*
 * Extends BaseResponse with one OrderReturnsViewData object in data, stored and returned as given
 * by plain accessors.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderReturnsViewData;

public class OrderReturnsViewResponse extends BaseResponse {

    private OrderReturnsViewData data;

    public OrderReturnsViewData getData() {
        return data;
    }

    public void setData(OrderReturnsViewData data) {
        this.data = data;
    }


}
