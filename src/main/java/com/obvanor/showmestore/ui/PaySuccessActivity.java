/*
 * Shows the payment-complete screen, tells other screens to refresh the cart and the personal
 * view, and offers ways to leave. The back and home actions go to MainActivity, the orders action
 * to MyOrderActivity, and the title bar's right button calls showUniversal with
 * "webCustomerService".
 */
package com.obvanor.showmestore.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.RxBusUtils;

public class PaySuccessActivity extends BaseSMActivity {
    @BindView(R.id.tb_paysuccess)
    TitleBar tbPaysuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initView() {
        // The title bar's back goes to MainActivity instead of returning to the payment screen.
        tbPaysuccess.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaySuccessActivity.this.toNextActivity(MainActivity.class);
            }
        });
        tbPaysuccess.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUniversal("webCustomerService");
            }
        });
    }

    @Override
    protected void initData() {
        // Asks other screens to refresh after the payment, passing this class.
        RxBusUtils.updataCartList(PaySuccessActivity.class);
        RxBusUtils.updataPersonalView(PaySuccessActivity.class);
    }

    @OnClick({R.id.tv_gohome_paysuccess, R.id.tv_goorder_paysuccess})
    public void onClick(View view) {
        // The home and order buttons each open one screen. No other id is bound here.
        switch (view.getId()) {
            case R.id.tv_gohome_paysuccess:
                toNextActivity(MainActivity.class);
                break;
            case R.id.tv_goorder_paysuccess:
                toNextActivity(MyOrderActivity.class);
                break;
        }
    }
}
