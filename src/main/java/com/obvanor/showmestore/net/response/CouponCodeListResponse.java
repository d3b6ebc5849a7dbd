/*
 * Extends BaseResponse with one CouponCodeListData object as data, through a plain getter and
 * setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CouponCodeListData;

public class CouponCodeListResponse extends BaseResponse {

    private CouponCodeListData data;

    public CouponCodeListData getData() {
        return data;
    }

    public void setData(CouponCodeListData data) {
        this.data = data;
    }


}
