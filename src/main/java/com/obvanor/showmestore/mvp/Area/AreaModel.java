/*
 * Requests areas for the given id through ShowMiNetManager and passes the returned list to the
 * view.
 */
package com.obvanor.showmestore.mvp.Area;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.AreaResponse;

public class AreaModel extends BaseModel<AreaContract.view> implements AreaContract.presenter {

    @Override
    public void area(int id) {
        ShowMiNetManager.area(id, getMvpView(), new ShowMiNetManager.OnLinkListener<AreaResponse>() {
            @Override
            public void onSuccess(AreaResponse areaResponse) {
                // Only non-null data reaches areaSuccess; null data, failures and errors all end
                // without a view callback.
                if(areaResponse.getData()!=null){
                    getMvpView().areaSuccess(areaResponse.getData());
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
