/*
 * Sends payment check, pay and recharge requests through ShowMiNetManager and, on success, calls
 * the matching view method with no data. Each request passes getMvpView() to the network call, and
 * the view is looked up again inside onSuccess.
 */
package com.obvanor.showmestore.mvp.Payment;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;

public class PaymentModel extends BaseModel<PaymentContract.view> implements PaymentContract.presenter {

    @Override
    public void paymentCheck(String sn) {

        // The BaseResponse from the check is not read; any reply reaching onSuccess triggers
        // paymentCheckSuccess.
        ShowMiNetManager.paymentCheck(sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                getMvpView().paymentCheckSuccess();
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
    public void paymentPay(String id, String order_sn) {

        // id and order_sn are passed through in that order. The view is told only of success,
        // since onFail and onError make no call.
        ShowMiNetManager.paymentPay(id, order_sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                getMvpView().paymentPaySuccess();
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
    public void paymentRecharge(String id, double amount) {

        // amount is a double handed on unchanged, with no rounding or range check here.
        ShowMiNetManager.paymentRecharge(id, amount, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                getMvpView().paymentRechargeSuccess();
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
