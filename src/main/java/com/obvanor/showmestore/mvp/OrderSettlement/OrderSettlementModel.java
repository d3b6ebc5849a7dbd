/*
 * Issues each order-settlement request through ShowMiNetManager and turns a successful reply into
 * a call on the attached view. Every method passes getMvpView() along with an anonymous
 * OnLinkListener, whose onSuccess unwraps the response, where it has data, and invokes the
 * matching view callback. Most onFail handlers make no call, so for those requests the view hears
 * only about success. Coupon checking and payment-plugin loading also report failure, and onError
 * makes no call in any method.
 */
package com.obvanor.showmestore.mvp.OrderSettlement;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.OrderCalculateResponse;
import com.obvanor.showmestore.net.response.OrderCheckPendingPaymentResponse;
import com.obvanor.showmestore.net.response.OrderCheckoutResponse;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.net.response.OrderPaymentPluginsResponse;

import java.util.Map;

/**
 * Implements the presenter interface itself so that OrderSettlementPresenter can delegate
 * one-to-one. The view called back is whatever getMvpView() returns at the moment each reply
 * arrives.
 */
public class OrderSettlementModel extends BaseModel<OrderSettlementContract.view> implements OrderSettlementContract.presenter {

    @Override
    public void orderScquireLock(String orderSn) {
        ShowMiNetManager.orderScquireLock(orderSn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                // The BaseResponse body is not inspected; reaching onSuccess is the whole signal.
                getMvpView().orderScquireLockSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderCalculate(Map<String, String> body) {

        ShowMiNetManager.orderCalculate(body, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderCalculateResponse>() {
            @Override
            public void onSuccess(OrderCalculateResponse response) {

                // A reply with null data is dropped without any view callback, so the screen is
                // not updated for it.
                if (response.getData() != null)
                    getMvpView().orderCalculateSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderCheckCoupon(String coupon) {

        ShowMiNetManager.orderCheckCoupon(coupon, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                // Coupon validity is carried by the boolean: onSuccess gives true, onFail gives
                // false, and onError gives no answer, so a view waiting on the result hears
                // nothing after an error.
                getMvpView().orderCheckCouponSuccess(true);
            }

            @Override
            public void onFail(String message) {

                getMvpView().orderCheckCouponSuccess(false);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderCheckPendingPayment(String orderSn) {

        ShowMiNetManager.orderCheckPendingPayment(orderSn, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderCheckPendingPaymentResponse>() {
            @Override
            public void onSuccess(OrderCheckPendingPaymentResponse response) {

                // The boolean data field of the reply is passed straight through as isPending,
                // unlike the object-valued replies, which are null-checked.
                getMvpView().orderCheckPendingPaymentSuccess(response.isData());
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderCheckout() {

        ShowMiNetManager.orderCheckout(getMvpView(), new ShowMiNetManager.OnLinkListener<OrderCheckoutResponse>() {
            @Override
            public void onSuccess(OrderCheckoutResponse response) {

                // Uses the same null guard as orderCalculate: a checkout reply without data
                // produces no callback.
                if (response.getData() != null)
                    getMvpView().orderCheckoutSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderCreate(String cartTag, int receiverId, int paymentMethodId, int shippingMethodId, Map<String, String> createBody) {

        // The four plain arguments and createBody are handed to ShowMiNetManager unchanged;
        // building the body map is the caller's job.
        ShowMiNetManager.orderCreate(cartTag, receiverId, paymentMethodId, shippingMethodId, createBody, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderCreateResponse>() {
            @Override
            public void onSuccess(OrderCreateResponse response) {

                // Unlike calculate, checkout and payment plugins, getDataBean() is passed without
                // a null check, so orderCreateSuccess can receive null.
                getMvpView().orderCreateSuccess(response.getDataBean());
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderPaymentCalculate(String paymentPluginId, String orderSn) {

        ShowMiNetManager.orderPaymentCalculate(paymentPluginId, orderSn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                // As with orderScquireLock, success carries no data to the view.
                getMvpView().orderPaymentCalculateSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderPaymentPlugins(String parameter) {

        ShowMiNetManager.orderPaymentPlugins(parameter, getMvpView(), new ShowMiNetManager.OnLinkListener<OrderPaymentPluginsResponse>() {
            @Override
            public void onSuccess(OrderPaymentPluginsResponse response) {

                // Null data gives no success callback, while onFail forwards the server message to
                // orderPaymentPluginsFail, the contract's only failure callback.
                if (response.getData() != null)
                    getMvpView().orderPaymentPluginsSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {

                getMvpView().orderPaymentPluginsFail(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void orderReceiverList() {

        ShowMiNetManager.orderReceiverList(getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                // The body of the BaseResponse is not passed on; the view only learns that the
                // request succeeded.
                getMvpView().orderReceiverListSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
