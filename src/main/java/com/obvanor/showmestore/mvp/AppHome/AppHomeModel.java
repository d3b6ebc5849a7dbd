/*
 * Requests the front index through ShowMiNetManager and hands the resulting IndexData list to the
 * view.
 */
package com.obvanor.showmestore.mvp.AppHome;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.IndexResponse;

public class AppHomeModel extends BaseModel<AppHomeContract.view> implements AppHomeContract.presenter {

    @Override
    public void frontIndex() {
        ShowMiNetManager.frontIndex(getMvpView(), new ShowMiNetManager.OnLinkListener<IndexResponse>() {
            @Override
            public void onSuccess(IndexResponse indexResponse) {
                // Null data is dropped without any callback, so the view hears nothing; failures
                // and errors below behave the same way.
                if(indexResponse.getData()!=null){
                    getMvpView().frontIndexSuccess(indexResponse.getData());
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
