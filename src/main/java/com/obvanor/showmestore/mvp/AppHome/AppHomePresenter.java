/*
 * Forwards frontIndex to AppHomeModel only while isAttached() is true; a call made while not
 * attached does nothing.
 */
package com.obvanor.showmestore.mvp.AppHome;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class AppHomePresenter extends BasePresenter<AppHomeContract.view, AppHomeModel> implements AppHomeContract.presenter {
    @Override
    public void frontIndex() {
        if(isAttached()){
            getModel().frontIndex();
        }
    }
}
