/*
 * Forwards each favorite request to ProductFavoriteModel only while a view is attached. A call
 * made while detached is dropped and produces no callback.
 */
package com.obvanor.showmestore.mvp.ProductFavorite;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class ProductFavoritePresenter extends BasePresenter<ProductFavoriteContract.view,ProductFavoriteModel> implements ProductFavoriteContract.presenter{
    @Override
    public void productFavoriteList() {
        // Every method is wrapped in the same isAttached() guard, so any new method should keep
        // it.
        if (isAttached()){
            getModel().productFavoriteList();
        }
    }

    @Override
    public void productFavoriteAdd(int productId) {
        if (isAttached()){
            getModel().productFavoriteAdd(productId);
        }
    }

    @Override
    public void productFavoriteDelete(int productId) {
        if (isAttached()){
            getModel().productFavoriteDelete(productId);
        }
    }
}
