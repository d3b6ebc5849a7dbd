/*
 * Extends BaseResponse with a single OrderReturnsListData object in data, not a list, through
 * plain accessors.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderReturnsListData;

public class OrderReturnsListResponse extends BaseResponse {

    private OrderReturnsListData data;

    public OrderReturnsListData getData() {
        return data;
    }

    public void setData(OrderReturnsListData data) {
        this.data = data;
    }


}
