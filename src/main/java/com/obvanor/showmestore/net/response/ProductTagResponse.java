/*
 * Extends BaseResponse with data typed as ProductListResponse's nested DataBean.PageBean, reusing
 * that page type instead of declaring its own.
 */
package com.obvanor.showmestore.net.response;

public class ProductTagResponse extends BaseResponse {

    private ProductListResponse.DataBean.PageBean data;

    public ProductListResponse.DataBean.PageBean getData() {
        return data;
    }

    public void setData(ProductListResponse.DataBean.PageBean data) {
        this.data = data;
    }


}
