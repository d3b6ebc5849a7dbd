/*
 * Runs the version check through ShowMiNetManager and hands the response's data to the attached
 * view. Failures and errors end silently, so the view is only told about a successful check with
 * non-null data.
 */
package com.obvanor.showmestore.mvp.Version;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.CheckVersionResponse;

public class VersionModel extends BaseModel<VersionContract.view> implements VersionContract.presenter {
    @Override
    public void versionCheck() {
        ShowMiNetManager.versionCheck(getMvpView(), new ShowMiNetManager.OnLinkListener<CheckVersionResponse>() {
            @Override
            public void onSuccess(CheckVersionResponse response) {
                // A response without data produces no view callback at all.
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
