/*
 * Declares a single request, saving a mobile number against a SKU id, and the one success callback
 * it produces.
 */
package com.obvanor.showmestore.mvp.ProductNotify;

import com.welvetix.mvpannotationlibrary.base.IMvpView;

public interface ProductNotifyContract {
    interface view extends IMvpView{
        void productNotifySaveSuccess();
    }

    interface presenter{
        void productNotifySave(String mobile , int skuId);
    }
}
