/*
 * Declares the order screen's requests and callbacks. These cover a paged, filtered order list,
 * plus detail, log, receive, cancel and lock-check actions that each take an order's sn.
 */
package com.obvanor.showmestore.mvp.OrderManagement;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;

import java.util.ArrayList;
import java.util.Map;

public interface OrderManagementContract {

    interface view extends IMvpView {
        void orderListSuccess(OrderListData orderListData);

        void orderViewSuccess(OrderViewData orderViewData);

        void orderLogsSuccess(ArrayList<LogsData> orderLogsData);

        void orderReceiveSuccess();

        void orderCancelSuccess();

        void orderCheckLockSuccess();


    }

    interface presenter {


        /**
         * map carries the filter parameters as string pairs, and page and rows pick which slice of
         * the list to fetch. The presenter's overloads default to page 1 and 50 rows.
         */
        void orderList(Map<String, String> map, int page, int rows);

        void orderView(String sn);

        void orderLogs(String sn);

        void orderReceive(String sn);

        void orderCancel(String sn);

        void orderCheckLock(String sn);


    }
}
