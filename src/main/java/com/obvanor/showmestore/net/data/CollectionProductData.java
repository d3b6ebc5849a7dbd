package com.obvanor.showmestore.net.data;

import com.obvanor.showmestore.net.response.ProductListResponse;

public class CollectionProductData {
    private int id;
    private String categoryName;
    private ProductListResponse.DataBean.PageBean.ContentBean product;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ProductListResponse.DataBean.PageBean.ContentBean getProduct() {
        return product;
    }
}
