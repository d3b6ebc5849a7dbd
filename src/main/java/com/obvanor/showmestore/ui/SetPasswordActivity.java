/*
 * Collects a new password twice and keeps the save button enabled only while both fields report
 * filled through a shared GumiTextWatcher listener. Save compares the trimmed entries. If they
 * match, it sends the first one with the account token to the presenter's registerSetPassword. On
 * success it moves on to PerfectInfoActivity with "first" set to true. The title bar's right
 * button goes to the same screen without saving. The other register callbacks do nothing here.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Register.RegisterContract;
import com.obvanor.showmestore.mvp.Register.RegisterPresenter;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;
import com.obvanor.showmestore.utils.GumiTextWatcher;
import com.obvanor.showmestore.utils.GumiTokenUtils;

public class SetPasswordActivity extends BaseSMActivity<RegisterPresenter> implements RegisterContract.view {

    @BindView(R.id.tb_setpass)
    TitleBar     tbSetpass;
    @BindView(R.id.et_password_setpass)
    EditText     etPasswordSetpass;
    @BindView(R.id.et_confirmPass_setpass)
    EditText     etConfirmPassSetpass;
    @BindView(R.id.tv_save_setpass)
    TextView     tvSaveSetpass;

    /**
     * There is one flag per field, and the shared watcher listener updates them by the tags "pwd1"
     * and "pwd2".
     */
    private boolean isPwd1, isPwd2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initView() {
        tbSetpass.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbSetpass.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext();
            }
        });
    }

    @Override
    protected void initData() {
        // A single listener serves both fields, and the who tag says which flag to update. For
        // example, clearing the confirm field sets isPwd2 to false, so save is disabled and gets
        // the faded background until both fields are filled again.
        GumiTextWatcher.ChangedListener l = new GumiTextWatcher.ChangedListener() {
            @Override
            public void isFilled(String who, boolean filled) {
                if ("pwd1".equals(who)) {
                    isPwd1 = filled;
                }
                if ("pwd2".equals(who)) {
                    isPwd2 = filled;
                }

                if (isPwd1 && isPwd2) {
                    tvSaveSetpass.setEnabled(true);
                    tvSaveSetpass.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                } else {
                    tvSaveSetpass.setEnabled(false);
                    tvSaveSetpass.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                }
            }
        };

        etPasswordSetpass.addTextChangedListener(new GumiTextWatcher("pwd1", l));
        etConfirmPassSetpass.addTextChangedListener(new GumiTextWatcher("pwd2", l));
    }

    private void toNext() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", true);
        showNextActivity(PerfectInfoActivity.class, bundle);
    }

    @OnClick(R.id.tv_save_setpass)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_setpass:
                String pwd = etPasswordSetpass.getText().toString().trim();
                String pwd2 = etConfirmPassSetpass.getText().toString().trim();
                // Both values are trimmed before comparing, so "abc " and "abc" count as equal and
                // "abc" is sent.
                if (!pwd.equals(pwd2)) {
                    showToast("两次密码不相同！");
                    return;
                }
                // The password is sent together with the stored account token, and navigation
                // waits for the presenter's success callback.
                String token = GumiTokenUtils.getAccountToken();
                getPresenter().registerSetPassword(token, pwd);
                break;
        }
    }

    @Override
    public void registerSendCodeSuceess() {

    }

    @Override
    public void registerCheckCodeSuceess(RegisterCheckCodeResponse.DataBean dataBean) {

    }

    @Override
    public void registerCheckMobileSuceess() {

    }

    @Override
    public void registerSetPasswordSuceess() {
        // Reaching here after a successful save leads to the same next screen as the title bar's
        // skip button.
        toNext();
    }
}
