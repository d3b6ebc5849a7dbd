/*
 * Forwards each return request to OrderReturnManagementModel only while a view is attached, and
 * adds orderReturnsList overloads that default the page and the row count.
 */
package com.obvanor.showmestore.mvp.OrderReturnManagement;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;

public class OrderReturnManagementPresenter extends BasePresenter<OrderReturnManagementContract.view, OrderReturnManagementModel> implements OrderReturnManagementContract.presenter {


    @Override
    public void orderReturnsSave(String orderSn, OrderReturnsVO orderReturnsVO) {

        // A request made while no view is attached is dropped, and the same check guards every
        // method below.
        if (isAttached()) {
            getModel().orderReturnsSave(orderSn, orderReturnsVO);
        }
    }

    @Override
    public void orderReturnsCancel(int id) {
        if (isAttached()) {
            getModel().orderReturnsCancel(id);
        }

    }

    @Override
    public void orderReturnsList(int page, int rows) {
        if (isAttached()) {
            getModel().orderReturnsList(page, rows);
        }
    }

    /**
     * Sets rows to 50, so orderReturnsList(3) asks for the third page of 50 rows.
     */
    public void orderReturnsList(int page) {
        orderReturnsList(page, 50);
    }

    /**
     * In the shortest form, orderReturnsList() becomes orderReturnsList(1, 50) through the
     * overload above.
     */
    public void orderReturnsList() {
        orderReturnsList(1);
    }

    @Override
    public void orderReturnsView(int id) {
        if (isAttached()) {
            getModel().orderReturnsView(id);
        }
    }

    @Override
    public void orderReturnsLogs(int id) {
        if (isAttached()) {
            getModel().orderReturnsLogs(id);
        }
    }
}
