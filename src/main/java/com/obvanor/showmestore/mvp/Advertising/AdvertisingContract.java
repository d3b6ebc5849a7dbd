/*
 * Declares the splash-ad exchange: the presenter side starts a splash request, and the view
 * receives either the ad data or a failure.
 */
package com.obvanor.showmestore.mvp.Advertising;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.AdSplashResponse;

public interface AdvertisingContract {
    interface presenter {
        void splash();
    }

    interface view extends IMvpView {

        void splashSuccess(AdSplashResponse.DataBean splashBean);

        void splashFail();
    }
}
