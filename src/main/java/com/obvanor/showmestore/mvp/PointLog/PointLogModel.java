/*
 * Requests one page of point log entries, passing the page number and size unchanged to the
 * network manager, and delivers the page data to the view.
 */
package com.obvanor.showmestore.mvp.PointLog;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.PointLogListResponse;

public class PointLogModel extends BaseModel<PointLogContract.view> implements PointLogContract.presenter {
    @Override
    public void pointLogList(int pageNumber, int pageSize) {
        ShowMiNetManager.pointLogList(pageNumber, pageSize, getMvpView(), new ShowMiNetManager.OnLinkListener<PointLogListResponse>() {
            @Override
            public void onSuccess(PointLogListResponse pointLogListResponse) {
                // A response whose data is null produces no view callback. onFail and onError have
                // empty bodies, so they produce none either.
                if (pointLogListResponse.getData() != null) {
                    getMvpView().pointLogListSuccess(pointLogListResponse.getData());
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
