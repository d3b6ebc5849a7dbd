/*
 * Guards and forwards every order-settlement request from the view to OrderSettlementModel. Each
 * method checks isAttached() first and, only when it is true, calls the same-named model method
 * with the same arguments. Results then come back to the view through the model's callbacks, not
 * through this class.
 */
package com.obvanor.showmestore.mvp.OrderSettlement;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

import java.util.Map;

/**
 * Adds no state of its own; the model comes from getModel() of BasePresenter. Because both classes
 * implement the same interface, a new request must be added to the contract, the model and the
 * presenter together.
 */
public class OrderSettlementPresenter extends BasePresenter<OrderSettlementContract.view,OrderSettlementModel> implements OrderSettlementContract.presenter {

    @Override
    public void orderScquireLock(String orderSn) {

        if (isAttached())
            getModel().orderScquireLock(orderSn);
    }

    @Override
    public void orderCalculate(Map<String, String> body) {

        if (isAttached())
            getModel().orderCalculate(body);
    }

    @Override
    public void orderCheckCoupon(String coupon) {

        if (isAttached())
            getModel().orderCheckCoupon(coupon);
    }

    @Override
    public void orderCheckPendingPayment(String orderSn) {

        if (isAttached())
            getModel().orderCheckPendingPayment(orderSn);
    }

    @Override
    public void orderCheckout() {

        if (isAttached())
            getModel().orderCheckout();
    }

    @Override
    public void orderCreate(String cartTag, int receiverId, int paymentMethodId, int shippingMethodId, Map<String, String> createBody) {

        if (isAttached())
            getModel().orderCreate(cartTag, receiverId, paymentMethodId, shippingMethodId, createBody);
    }

    @Override
    public void orderPaymentCalculate(String paymentPluginId, String orderSn) {

        if (isAttached())
            getModel().orderPaymentCalculate(paymentPluginId, orderSn);
    }

    @Override
    public void orderPaymentPlugins(String parameter) {

        if (isAttached())
            getModel().orderPaymentPlugins(parameter);
    }

    @Override
    public void orderReceiverList() {

        if (isAttached())
            getModel().orderReceiverList();
    }
}
