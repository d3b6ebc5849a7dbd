/*
 * Exposes the product requests to the UI and forwards each one to the model only while a view is
 * attached, so calls made after detach are dropped silently. The shorter overloads fill in
 * defaults and funnel into the full signatures: no ordering (null), page 1 and page size 50.
 */
package com.obvanor.showmestore.mvp.Product;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

import java.util.Map;

public class ProductPresenter extends BasePresenter<ProductContract.view, ProductModel> implements ProductContract.presenter {

    @Override
    public void productDetail(int productId) {
        if (isAttached()) {
            getModel().productDetail(productId);
        }
    }

    @Override
    public void productHits(int productId) {
        if (isAttached()) {
            getModel().productHits(productId);
        }
    }

    @Override
    public void productHotSearch() {
        if (isAttached()) {
            getModel().productHotSearch();
        }
    }

    @Override
    public void productList(int productCategoryId, Map<String, String> map, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().productList(productCategoryId, map, pageNumber, pageSize);
        }
    }

    /**
     * Fixes the page size at 50. The call still goes through the attached check in the
     * four-argument version.
     */
    public void productList(int productCategoryId, Map<String, String> map, int pageNumber) {
        productList(productCategoryId, map, pageNumber, 50);
    }

    public void productList(int productCategoryId, int pageNumber) {
        productList(productCategoryId, null, pageNumber);
    }

    /**
     * Example: productList(7) becomes productList(7, 1), then productList(7, null, 1), and finally
     * productList(7, null, 1, 50).
     */
    public void productList(int productCategoryId) {
        productList(productCategoryId, 1);
    }

    @Override
    public void productSearch(String keyword, Map<String, String> map, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().productSearch(keyword, map, pageNumber, pageSize);
        }
    }

    /**
     * Search defaults to no ordering and 50 items per page, and the one-argument form below asks
     * for page 1.
     */
    public void productSearch(String keyword, int pageNumber) {
        productSearch(keyword, null, pageNumber, 50);
    }

    public void productSearch(String keyword) {
        productSearch(keyword, 1);
    }

    @Override
    public void productSn(String productSn) {
        if (isAttached()) {
            getModel().productSn(productSn);
        }
    }

    @Override
    public void productTag(int productTagId, Map<String, String> map, int pageNumber, int pageSize) {
        if (isAttached()) {
            getModel().productTag(productTagId, map, pageNumber, pageSize);
        }
    }

    /**
     * Uses the same defaults as search, null ordering and page size 50; the one-argument form
     * below requests page 1.
     */
    public void productTag(int productTagId, int page) {
        productTag(productTagId, null, page, 50);
    }

    public void productTag(int productTagId) {

        productTag(productTagId, 1);
    }

}
