/*
 * Pairs order-settlement request methods with view callbacks: a presenter-side call such as
 * orderCalculate is answered, once its request succeeds, by the matching view method such as
 * orderCalculateSuccess. Both OrderSettlementModel and OrderSettlementPresenter implement the
 * presenter interface, so the presenter can forward each call unchanged.
 */
package com.obvanor.showmestore.mvp.OrderSettlement;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.OrderCalculateData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;
import com.obvanor.showmestore.net.response.OrderCreateResponse;

import java.util.Map;

public interface OrderSettlementContract {

    /**
     * Only orderPaymentPlugins has a separate failure callback, and orderCheckCouponSuccess
     * reports failure through a false argument; every other request reports success only.
     */
    interface view extends IMvpView{

        void orderScquireLockSuccess();
        void orderCalculateSuccess(OrderCalculateData calculateData);
        void orderCheckCouponSuccess(boolean isUse);
        void orderCheckPendingPaymentSuccess(boolean isPending);
        void orderCheckoutSuccess(OrderCheckoutData checkoutData);
        void orderCreateSuccess(OrderCreateResponse.DataBean data);
        void orderPaymentCalculateSuccess();
        void orderPaymentPluginsSuccess(OrderPaymentPluginsData pluginsData);
        void orderPaymentPluginsFail(String message);
        void orderReceiverListSuccess();

    }

    interface presenter {

        void orderScquireLock(String orderSn);
        void orderCalculate(Map<String, String> calculateBody);
        void orderCheckCoupon(String coupon);
        void orderCheckPendingPayment(String orderSn);
        void orderCheckout();
        void orderCreate(String cartTag, int receiverId, int paymentMethodId, int shippingMethodId, Map<String, String> createBody);
        void orderPaymentCalculate(String paymentPluginId, String orderSn);
        void orderPaymentPlugins(String order_sn);
        void orderReceiverList();

    }


}
