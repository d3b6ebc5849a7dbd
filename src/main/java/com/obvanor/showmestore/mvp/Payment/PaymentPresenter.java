/*
 * Forwards each payment request to PaymentModel only while isAttached() is true; otherwise the
 * call is dropped, with no request and no callback to the view.
 */
package com.obvanor.showmestore.mvp.Payment;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class PaymentPresenter extends BasePresenter<PaymentContract.view,PaymentModel> implements PaymentContract.presenter {


    @Override
    public void paymentCheck(String sn) {

        if (isAttached())
            getModel().paymentCheck(sn);
    }

    @Override
    public void paymentPay(String id, String order_sn) {

        if (isAttached())
            getModel().paymentPay(id, order_sn);
    }

    @Override
    public void paymentRecharge(String id, double amount) {

        if (isAttached())
            getModel().paymentRecharge(id, amount);
    }
}
