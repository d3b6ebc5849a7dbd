/*
 * Confirmation screen shown after a top-up succeeds; its back arrow closes it, and data setup
 * calls RxBusUtils.updataPersonalView with RechargeActivity.class.
 */
package com.obvanor.showmestore.ui;

import android.view.View;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.RxBusUtils;

/**
 * 充值成功
 */

public class RechargeSuccessActivity extends BaseSMActivity {
    @BindView(R.id.titleBar_rechargesuccess)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rechargesuccess;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs each time this screen is set up, so every successful top-up sends the call once.
        RxBusUtils.updataPersonalView(RechargeActivity.class);
    }
}
