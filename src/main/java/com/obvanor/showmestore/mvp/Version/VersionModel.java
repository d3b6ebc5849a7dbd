package com.obvanor.showmestore.mvp.Version;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.VersionCheckResponse;

public class VersionModel extends BaseModel<VersionContract.view> implements VersionContract.presenter {
    @Override
    public void versionCheck() {
        // The view goes to the request and also receives the result.
        ShowMiNetManager.versionCheck(getMvpView(), new ShowMiNetManager.OnLinkListener<VersionCheckResponse>() {
            @Override
            public void onSuccess(VersionCheckResponse response) {
                // Only non-null data reaches the view; a response without data produces no
                // callback.
                if(response.getData()!=null){
                    getMvpView().versionCheckSuccess(response.getData());
                }
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onError(Throwable tr) {
            }
        });
    }
}
