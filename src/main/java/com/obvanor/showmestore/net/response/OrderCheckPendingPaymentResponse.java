/*
 * Wraps a reply whose data is a boolean. Because it is a primitive, it reads false until it is
 * set.
 */
package com.obvanor.showmestore.net.response;

public class OrderCheckPendingPaymentResponse extends BaseResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
