/*
 * Runs each deposit request through ShowMiNetManager and reports success to the view held by
 * BaseModel. The balance, log and recharge replies pass their data part to the view. The fee and
 * payment replies signal success only. Calls arrive here from DepositPresenter only while a view
 * is attached. Each listener fetches the view again when its reply comes back.
 */
package com.obvanor.showmestore.mvp.Deposit;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BalanceResponse;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.RechargeLogsResponse;
import com.obvanor.showmestore.net.response.RechargeResponse;

public class DepositModel extends BaseModel<DepositContract.view> implements DepositContract.presenter {


    @Override
    public void depositCalculateFee(String payment_plugin_id, int amount) {
        ShowMiNetManager.depositCalculateFee(payment_plugin_id, amount, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The reply body is not forwarded; the view learns only that the fee call
                // succeeded.
                getMvpView().depositCalculateFeeSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void depositCheckBalance() {
        ShowMiNetManager.depositCheckBalance(getMvpView(), new ShowMiNetManager.OnLinkListener<BalanceResponse>() {
            @Override
            public void onSuccess(BalanceResponse data) {
                // Unlike depositLog, the data part goes to the view without a null check.
                // depositCheckBalanceSuccess must therefore accept whatever getData() returns.
                getMvpView().depositCheckBalanceSuccess(data.getData());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void depositLog(int page_number) {
        // The page number goes straight to the net call, with no bounds or default applied here.
        ShowMiNetManager.depositLog(page_number, getMvpView(), new ShowMiNetManager.OnLinkListener<RechargeLogsResponse>() {
            @Override
            public void onSuccess(RechargeLogsResponse data) {
                // A null data part ends the call without any view callback.
                if(data.getData() != null) {
                    getMvpView().depositLogSuccess(data.getData());
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void depositPay(String recharge_sn) {
        // The serial string is passed to the net layer unchanged, and success is reported without
        // the reply body.
        ShowMiNetManager.depositPay(recharge_sn, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                getMvpView().depositPaySuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void depositRecharge() {
        ShowMiNetManager.depositRecharge(getMvpView(), new ShowMiNetManager.OnLinkListener<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse data) {
                // The data part is forwarded without a null check, as in depositCheckBalance.
                getMvpView().depositRechargeSuccess(data.getData());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
