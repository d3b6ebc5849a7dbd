/*
 * Shows the user's account balance and leads to the balance-details and recharge screens. Each
 * onResume asks the deposit presenter to check the balance, and depositCheckBalanceSuccess writes
 * the formatted amount into tvBalance, so the figure is current after returning from a recharge.
 * The other deposit contract callbacks are empty here.
 */
package com.obvanor.showmestore.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Deposit.DepositContract;
import com.obvanor.showmestore.mvp.Deposit.DepositPresenter;
import com.obvanor.showmestore.net.data.BalanceData;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.net.response.RechargeResponse;
import com.obvanor.showmestore.utils.StringUtils;

/****
 * 余额界面
 */
public class BalanceActivity extends BaseSMActivity<DepositPresenter> implements DepositContract.view {

    @BindView(R.id.titleBar_balance)
    TitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Button that opens RechargeActivity.
     */
    @BindView(R.id.tv_recharge_balance)
    TextView tvRecharge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    /**
     * Empty because all listeners are attached in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        // Querying here rather than once at setup refreshes the balance whenever the screen
        // returns to the front, for example after a top-up in RechargeActivity.
        super.onResume();
        getPresenter().depositCheckBalance();
    }

    @Override
    protected void initData() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //余额明细
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(RechargeDetailsActivity.class);
            }
        });
        //充值
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextActivity(RechargeActivity.class);
            }
        });
    }

    @Override
    public void depositCheckBalanceSuccess(BalanceData data) {
        // The raw balance is passed through StringUtils.DoubleFormat before display, so its
        // formatting rules decide what the user sees.
        tvBalance.setText(StringUtils.DoubleFormat(data.getBalance()));
    }

    /**
     * Unused callbacks of the deposit contract; this screen only needs the balance result.
     */
    @Override
    public void depositCalculateFeeSuccess() {

    }

    @Override
    public void depositLogSuccess(RechargeLogsData data) {

    }

    @Override
    public void depositRechargeSuccess(RechargeResponse.DataBean data) {

    }

    @Override
    public void depositPaySuccess() {

    }
}
