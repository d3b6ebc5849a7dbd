/*
 * Wraps a reply whose data is one OrderListData object, next to the inherited code and msg.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.OrderListData;

public class OrderListResponse extends BaseResponse {
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }
}
