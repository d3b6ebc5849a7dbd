/*
 * Declares the deposit requests a screen can issue and the view callbacks that report each
 * success. DepositModel performs the requests and DepositPresenter gates them on view attachment.
 * Only the balance, log and recharge callbacks carry data.
 */
package com.obvanor.showmestore.mvp.Deposit;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.BalanceData;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.net.response.RechargeResponse;

public interface DepositContract {
    public interface presenter {
        /**
         * 获取可充值余额
         */
        public void depositCheckBalance();
        public void depositLog(int page);
        public void depositRecharge();
        public void depositCalculateFee(String payment_plugin_id, int amount);
        public void depositPay(String recharge_sn);
    }

    public interface view extends IMvpView {
        public void depositCheckBalanceSuccess(BalanceData data);
        public void depositLogSuccess(RechargeLogsData data);
        public void depositRechargeSuccess(RechargeResponse.DataBean data);
        /**
         * Takes no arguments, so the calculated fee itself is not delivered through this contract.
         */
        public void depositCalculateFeeSuccess();
        public void depositPaySuccess();

    }
}
