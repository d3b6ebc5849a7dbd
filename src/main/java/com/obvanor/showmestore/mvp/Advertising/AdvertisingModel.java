/*
 * Fetches splash-ad data through ShowMiNetManager and turns the outcome into one of the view's two
 * callbacks.
 */
package com.obvanor.showmestore.mvp.Advertising;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.AdSplashResponse;

public class AdvertisingModel extends BaseModel<AdvertisingContract.view> implements AdvertisingContract.presenter {

    @Override
    public void splash() {
        ShowMiNetManager.splash(getMvpView(), new ShowMiNetManager.OnLinkListener<AdSplashResponse>() {
            @Override
            public void onSuccess(AdSplashResponse adSplashResponse) {
                // A response with null data counts as a failure, so the view gets splashFail
                // rather than a null bean.
                if(adSplashResponse.getData()!=null){
                    getMvpView().splashSuccess(adSplashResponse.getData());
                }else {
                    getMvpView().splashFail();
                }
            }

            @Override
            public void onFail(String msg) {
                getMvpView().splashFail();
            }

            // Unlike onFail, a thrown error reaches neither splashSuccess nor splashFail.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
