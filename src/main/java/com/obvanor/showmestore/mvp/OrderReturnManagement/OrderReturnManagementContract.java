/*
 * Declares the return screen's requests and callbacks. A return is saved against an order sn; it
 * is then cancelled, viewed or has its logs read by its int id; and there is also a paged return
 * list.
 */
package com.obvanor.showmestore.mvp.OrderReturnManagement;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderReturnsListData;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;

import java.util.ArrayList;

public interface OrderReturnManagementContract {

    interface view extends IMvpView {

        void orderReturnsSaveSuccess(OrderReturnsSaveResponse.DataBean data);

        void orderReturnsCancelSuccess();

        void orderReturnsListSuccess(OrderReturnsListData data);

        void orderReturnsViewSuccess(OrderReturnsViewData data);

        void orderReturnsLogsSuccess(ArrayList<LogsData> data);

    }

    interface presenter {

        /**
         * orderSn names the order the return is saved against, and a successful save hands the
         * reply's DataBean to orderReturnsSaveSuccess.
         */
        void orderReturnsSave(String orderSn, OrderReturnsVO orderReturnsVO);

        void orderReturnsCancel(int id);

        void orderReturnsList(int page, int rows);

        void orderReturnsView(int id);

        void orderReturnsLogs(int id);


    }
}
