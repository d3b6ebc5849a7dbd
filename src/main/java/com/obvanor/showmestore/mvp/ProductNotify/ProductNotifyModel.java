/*
 * Sends the mobile number and skuId through ShowMiNetManager.productNotifySave and, on success,
 * calls the view's productNotifySaveSuccess. The response body is never read.
 */
package com.obvanor.showmestore.mvp.ProductNotify;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;

public class ProductNotifyModel extends BaseModel<ProductNotifyContract.view> implements ProductNotifyContract.presenter{

    @Override
    public void productNotifySave(String mobile, int skuId) {
        // Both arguments go out unchanged. Nothing here checks for an empty or null mobile, so any
        // validation has to happen before the presenter is called.
        ShowMiNetManager.productNotifySave(mobile, skuId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().productNotifySaveSuccess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
