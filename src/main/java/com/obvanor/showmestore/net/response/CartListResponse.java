/*
 * Extends BaseResponse with one CartListData object in data, exposed by a plain getter and setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CartListData;

public class CartListResponse extends BaseResponse {

    private CartListData data;

    public CartListData getData() {
        return data;
    }

    public void setData(CartListData data) {
        this.data = data;
    }



}
