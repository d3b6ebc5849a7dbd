/*
 * Runs each order request through ShowMiNetManager, passing the current view and a listener whose
 * onSuccess calls the matching view callback. List and detail replies reach the view only when
 * their data is non-null, and log data is passed on as is. Receive, cancel and lock-check replies
 * carry nothing to the view, so success alone triggers their callbacks. The class has no fields,
 * so requests are independent of one another.
 */
package com.obvanor.showmestore.mvp.OrderManagement;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.LogsResponse;
import com.obvanor.showmestore.net.response.OrderListResponse;
import com.obvanor.showmestore.net.response.OrderViewResponse;

import java.util.Map;

public class OrderManagementModel extends BaseModel<OrderManagementContract.view> implements OrderManagementContract.presenter {


    @Override
    public void orderList(Map<String, String> map, int page, int rows) {

        // map, page and rows are handed on unchanged. When reached through the presenter's
        // shortest overload, map is null, page is 1 and rows is 50.
        ShowMiNetManager.orderList(map, page, rows, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse orderResponse) {
                // A reply with null data produces no callback at all.
                if(orderResponse.getData() != null){
                    getMvpView().orderListSuccess(orderResponse.getData());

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



    @Override
    public void orderView(String sn) {
        ShowMiNetManager.orderView(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderViewResponse>() {
            @Override
            public void onSuccess(OrderViewResponse orderViewResponse) {
                // This follows the same null-data rule as the list: the view is told about the
                // detail only when the reply has data.
                if (orderViewResponse.getData() != null) {
                    getMvpView().orderViewSuccess(orderViewResponse.getData());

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

    @Override
    public void orderLogs(String sn) {
        ShowMiNetManager.orderLogs(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<LogsResponse>() {
            @Override
            public void onSuccess(LogsResponse logsResponse) {
                // The log list goes straight through without a null check, so orderLogsSuccess
                // receives whatever getData() returns.
                getMvpView().orderLogsSuccess(logsResponse.getData());
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    @Override
    public void orderReceive(String sn) {
        ShowMiNetManager.orderReceive(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only the success signal matters here, and the reply body is not read.
                getMvpView().orderReceiveSuccess();
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    @Override
    public void orderCancel(String sn) {
        ShowMiNetManager.orderCancel(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // As with receive, a successful cancel is reported without reading the reply.
                getMvpView().orderCancelSuccess();
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    @Override
    public void orderCheckLock(String sn) {
        ShowMiNetManager.orderCheckLock(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The lock check also signals only success, and no lock state is read from the
                // reply.
                getMvpView().orderCheckLockSuccess();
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
