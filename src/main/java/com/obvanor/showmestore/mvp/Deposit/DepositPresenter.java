/*
 * Forwards each deposit request to DepositModel only while a view is attached. A request issued
 * with no view is dropped, not answered.
 */
package com.obvanor.showmestore.mvp.Deposit;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class DepositPresenter extends BasePresenter<DepositContract.view, DepositModel> implements DepositContract.presenter {

    @Override
    public void depositCalculateFee(String payment_plugin_id, int amount) {
        // The check covers only the moment of the call, not the later reply, which DepositModel
        // handles.
        if(isAttached())
            getModel().depositCalculateFee(payment_plugin_id, amount);
    }

    @Override
    public void depositCheckBalance() {
        if(isAttached())
            getModel().depositCheckBalance();
    }

    @Override
    public void depositLog(int page_number) {
        if(isAttached())
            getModel().depositLog(page_number);
    }

    @Override
    public void depositPay(String recharge_sn) {
        if(isAttached())
            getModel().depositPay(recharge_sn);
    }

    @Override
    public void depositRecharge() {
        if(isAttached())
            getModel().depositRecharge();
    }
}
