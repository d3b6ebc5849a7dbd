/*
 * Declares three payment requests and their success-only view callbacks, each request answered by
 * the view method of matching name.
 */
package com.obvanor.showmestore.mvp.Payment;

import com.welvetix.mvpannotationlibrary.base.IMvpView;

public interface PaymentContract {

    interface view extends IMvpView{

        void paymentCheckSuccess();
        void paymentPaySuccess();
        void paymentRechargeSuccess();
    }

    interface presenter {


        void paymentCheck(String sn);

        void paymentPay(String id, String order_sn);

        void paymentRecharge(String id, double amount);
    }
}
