/*
 * Forwards both category loads to the model only while a view is attached. The String overload
 * builds the tree from supplied JSON instead of making a network request.
 */
package com.obvanor.showmestore.mvp.ProductCategory;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class ProductCategoryPresenter extends BasePresenter<ProductCategoryContract.view, ProductCategoryModel> implements ProductCategoryContract.presenter {
    @Override
    public void productCategoryAll() {
        if (isAttached()) {
            getModel().productCategoryAll();
        }
    }
    public void productCategoryAll(String json) {
        if (isAttached()) {
            getModel().productCategoryAll(json);
        }
    }
}
