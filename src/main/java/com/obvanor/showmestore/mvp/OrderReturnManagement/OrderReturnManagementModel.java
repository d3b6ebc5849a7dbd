/*
 * Sends each return request through ShowMiNetManager, passing the current view and a listener
 * whose onSuccess calls the matching view callback. Save, list and detail replies reach the view
 * only with non-null data, and log data is passed straight through. Cancel reports success alone.
 * Only saving uses the order's sn, while cancel, detail and logs address a return by its int id.
 */
package com.obvanor.showmestore.mvp.OrderReturnManagement;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.LogsResponse;
import com.obvanor.showmestore.net.response.OrderReturnsListResponse;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.net.response.OrderReturnsViewResponse;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;

public class OrderReturnManagementModel extends BaseModel<OrderReturnManagementContract.view> implements OrderReturnManagementContract.presenter {


    @Override
    public void orderReturnsSave(String orderSn, OrderReturnsVO orderReturnsVO) {
        // The order sn and the return object both go to the network layer unchanged, and this
        // class does not check them.
        ShowMiNetManager.orderReturnsSave(orderSn, orderReturnsVO, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderReturnsSaveResponse>() {
            @Override
            public void onSuccess(OrderReturnsSaveResponse orderReturnsSaveResponse) {
                // The view learns of the save only when the reply has data, so a reply with null
                // data goes unreported.
                if (orderReturnsSaveResponse.getData() != null) {
                    getMvpView().orderReturnsSaveSuccess(orderReturnsSaveResponse.getData());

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
    public void orderReturnsCancel(int id) {

        ShowMiNetManager.orderReturnsCancel(id, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // No reply data is read, so reaching onSuccess is the whole signal.
                getMvpView().orderReturnsCancelSuccess();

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
    public void orderReturnsList(int page, int rows) {
        // page and rows are passed as given, and the presenter's overloads default them to 1 and
        // 50.
        ShowMiNetManager.orderReturnsList(page, rows, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderReturnsListResponse>() {
            @Override
            public void onSuccess(OrderReturnsListResponse orderReturnsListResponse) {
                // This follows the same null-data rule as saving.
                if (orderReturnsListResponse.getData() != null) {
                    getMvpView().orderReturnsListSuccess(orderReturnsListResponse.getData());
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
    public void orderReturnsView(int id) {
        // The id picks a single return, and only a reply with data is passed to the view.
        ShowMiNetManager.orderReturnsView(id, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderReturnsViewResponse>() {
            @Override
            public void onSuccess(OrderReturnsViewResponse orderReturnsViewResponse) {
                if (orderReturnsViewResponse.getData() != null) {
                    getMvpView().orderReturnsViewSuccess(orderReturnsViewResponse.getData());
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
    public void orderReturnsLogs(int id) {
        ShowMiNetManager.orderReturnsLogs(id, getMvpView(), new ShowMiNetManager.OnLinkListener<LogsResponse>() {
            @Override
            public void onSuccess(LogsResponse logsResponse) {
                // Unlike the list and detail replies, log data reaches the view without a null
                // check.
                getMvpView().orderReturnsLogsSuccess(logsResponse.getData());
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
