/*
 * Extends BaseResponse with one ProductDetailData object in data, through a plain getter and
 * setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.ProductDetailData;

public class ProductDetailResponse extends BaseResponse {

    private ProductDetailData data;

    public ProductDetailData getData() {
        return data;
    }

    public void setData(ProductDetailData data) {
        this.data = data;
    }

}
