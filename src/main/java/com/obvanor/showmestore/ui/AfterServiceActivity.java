/*
 * Shows the after-sales menu with a back button and three clickable rows. A single click handler
 * switches on the view id: one row opens ApplyReturnGoodsActivity, one opens AfterRecordActivity,
 * and one passes the key "webRefundPolicy" to the base class's showUniversal.
 */
package com.obvanor.showmestore.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;

public class AfterServiceActivity extends BaseSMActivity{
    @BindView(R.id.titleBar_afterservice)
    TitleBar titleBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_service;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AfterServiceActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Butterknife routes clicks on all three ids to this one method, so any new row needs its id
     * both here and in the switch.
     */
    @OnClick({R.id.lin_thtk_afterservice, R.id.lin_shjl_afterservice,R.id.lin_thzc_afterservice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_thtk_afterservice:
                showNextActivity(ApplyReturnGoodsActivity.class);
                break;
            case R.id.lin_shjl_afterservice:
                showNextActivity(AfterRecordActivity.class);
                break;
            case R.id.lin_thzc_afterservice:
                showUniversal("webRefundPolicy");
                break;
            default:
                break;
        }
    }
}
