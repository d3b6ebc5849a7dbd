/*
 * Guards each order request with isAttached() before handing it to OrderManagementModel, and adds
 * shorter orderList overloads that fill in defaults.
 */
package com.obvanor.showmestore.mvp.OrderManagement;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

import java.util.Map;

public class OrderManagementPresenter extends BasePresenter<OrderManagementContract.view, OrderManagementModel> implements OrderManagementContract.presenter {

    @Override
    public void orderList(Map<String, String> map, int page, int rows) {

        // A call made while no view is attached is dropped, and this also applies to every
        // overload that ends here.
        if (isAttached()) {
            getModel().orderList(map, page, rows);
        }
    }

    /**
     * Sets rows to 50 for the given page.
     */
    public void orderList(Map<String, String> map, int page) {
        orderList(map, page, 50);
    }

    /**
     * Starts at page 1, so orderList(map) becomes orderList(map, 1, 50).
     */
    public void orderList(Map<String, String> map) {
        orderList(map, 1);
    }

    /**
     * Asks for the unfiltered first page: orderList() becomes orderList(null, 1, 50), so the model
     * receives a null map.
     */
    public void orderList() {
        orderList(null);
    }

    @Override
    public void orderView(String sn) {
        if (isAttached()) {
            getModel().orderView(sn);
        }
    }

    @Override
    public void orderLogs(String sn) {
        if (isAttached()) {
            getModel().orderLogs(sn);
        }
    }

    @Override
    public void orderReceive(String sn) {
        if (isAttached()) {
            getModel().orderReceive(sn);
        }
    }

    @Override
    public void orderCancel(String sn) {
        if (isAttached()) {
            getModel().orderCancel(sn);
        }
    }

    @Override
    public void orderCheckLock(String sn) {
        if (isAttached()) {
            getModel().orderCheckLock(sn);
        }
    }
}
