/*
 * Passes productNotifySave on to ProductNotifyModel only while a view is attached. A call made
 * while detached does nothing and produces no callback.
 */
package com.obvanor.showmestore.mvp.ProductNotify;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class ProductNotifyPresenter extends BasePresenter<ProductNotifyContract.view , ProductNotifyModel> implements ProductNotifyContract.presenter{

    @Override
    public void productNotifySave(String mobile, int skuId) {
        if (isAttached()){
            getModel().productNotifySave(mobile,skuId);
        }
    }
}
