/*
 * Passes the splash request on to AdvertisingModel, but only while isAttached() reports true;
 * otherwise the call is dropped.
 */
package com.obvanor.showmestore.mvp.Advertising;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class AdvertisingPresenter extends BasePresenter<AdvertisingContract.view, AdvertisingModel> implements AdvertisingContract.presenter {
    @Override
    public void splash() {
        if(isAttached()){
            getModel().splash();
        }
    }
}
