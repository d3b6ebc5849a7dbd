/*
 * A menu screen with a title-bar back button and two tappable frames: one opens
 * RetrievePasswordActivity, the other opens a shared web page by its "webCommonProblem" key.
 * Without a presenter type argument it has no presenter calls, and initData does nothing.
 */
package com.obvanor.showmestore.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;

/*
 * 找回密码
 */
public class RetrievePassActivity extends BaseSMActivity {

    @BindView(R.id.tb_retrievepass)
    TitleBar tbRetrievepass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pass;
    }

    @Override
    protected void initView() {
        tbRetrievepass.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Both frames share this one handler, and it dispatches on the clicked view's id.
     */
    @OnClick({R.id.frame_retrievePass, R.id.frame_loginproblem_retrievepass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_retrievePass://找回密码
                showNextActivity(RetrievePasswordActivity.class);
                break;
            case R.id.frame_loginproblem_retrievepass://通用问题
                showUniversal("webCommonProblem");
                break;
        }
    }
}
