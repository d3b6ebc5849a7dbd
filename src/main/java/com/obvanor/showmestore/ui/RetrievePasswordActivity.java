/*
 * Resets a forgotten password: the user enters a phone number, requests a code, enters the code
 * and the new password twice, then saves. One GumiTextWatcher per field reports that field's fill
 * state to a shared listener, which keeps four flags and enables saving only when all four are
 * set. Requesting a code checks the number's length before calling the presenter; the success
 * callback disables the code button and starts a 60-second countdown on it. Saving checks the
 * password's length and match before forgetReset, and success also asks AppManager to finish
 * RetrievePassActivity.
 */
package com.obvanor.showmestore.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.AppManager;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.ForgetReset.ForgetResetContract;
import com.obvanor.showmestore.mvp.ForgetReset.ForgetResetPresenter;
import com.obvanor.showmestore.utils.GumiTextWatcher;
import com.obvanor.showmestore.utils.StringUtils;

/*
 * 找回密码
 */
public class RetrievePasswordActivity extends BaseSMActivity<ForgetResetPresenter> implements ForgetResetContract.view {
    @BindView(R.id.tb_retrievePassword)
    TitleBar tbRetrievePassword;
    @BindView(R.id.et_phone_retrievePassword)
    EditText etPhoneRetrievePassword;
    @BindView(R.id.tv_getVcode_retrievePassword)
    TextView tvGetVcodeRetrievePassword;
    @BindView(R.id.et_vcode_retrievePassword)
    EditText etVcodeRetrievePassword;
    @BindView(R.id.et_newpassword_retrievePassword)
    EditText etNewpasswordRetrievePassword;
    @BindView(R.id.et_confirmPass_retrievePassword)
    EditText etConfirmPassRetrievePassword;
    @BindView(R.id.tv_save_retrievePassword)
    TextView tvSaveRetrievePassword;

    private CountDownTimer timer;
    /**
     * There is one flag per input field, set only by the shared listener. All start false, so save
     * begins disabled.
     */
    private boolean isPhone, isVcode, isPass, isPass2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initView() {
        tbRetrievePassword.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The countdown runs on the get-code button itself, e.g. 42500 ms left shows "42秒";
        // onFinish restores the button's normal label and makes it tappable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVcodeRetrievePassword.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                timer.cancel();
                tvGetVcodeRetrievePassword.setEnabled(true);
                tvGetVcodeRetrievePassword.setTextColor(getResources().getColor(R.color.colorTheme));
                tvGetVcodeRetrievePassword.setText(R.string.getVerification);
            }
        };
        // The who string identifies the reporting field and must match the keys passed to the
        // watchers below; an unknown key leaves every flag unchanged.
        GumiTextWatcher.ChangedListener changedListener = new GumiTextWatcher.ChangedListener() {
            @Override
            public void isFilled(String who, boolean filled) {
                if ("isPhone".equals(who)) {
                    isPhone = filled;
                }
                if ("isVcode".equals(who)) {
                    isVcode = filled;
                }
                if ("isPass".equals(who)) {
                    isPass = filled;
                }
                if ("isPass2".equals(who)) {
                    isPass2 = filled;
                }

                // Re-evaluated after every report, so emptying any one field disables save again.
                if (isPhone && isVcode && isPass && isPass2) {
                    tvSaveRetrievePassword.setEnabled(true);
                    tvSaveRetrievePassword.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                } else {
                    tvSaveRetrievePassword.setEnabled(false);
                    tvSaveRetrievePassword.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                }
            }
        };
        etPhoneRetrievePassword.addTextChangedListener(new GumiTextWatcher("isPhone", changedListener));
        etVcodeRetrievePassword.addTextChangedListener(new GumiTextWatcher("isVcode", changedListener));
        etNewpasswordRetrievePassword.addTextChangedListener(new GumiTextWatcher("isPass", changedListener));
        etConfirmPassRetrievePassword.addTextChangedListener(new GumiTextWatcher("isPass2", changedListener));
    }

    @OnClick({R.id.tv_getVcode_retrievePassword, R.id.tv_save_retrievePassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getVcode_retrievePassword://获取忘记密码验证码
                // Only the length is checked, e.g. 10 characters are rejected and 11 or more are
                // accepted.
                if (etPhoneRetrievePassword.getText().toString().length() < 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                getPresenter().forgetSendCode(StringUtils.getTextViewText(etPhoneRetrievePassword));
                break;
            case R.id.tv_save_retrievePassword:
                showToast("保存");
                String pass = StringUtils.getTextViewText(etNewpasswordRetrievePassword);
                String pass2 = StringUtils.getTextViewText(etConfirmPassRetrievePassword);
                // Length is checked before match, e.g. "12345" fails on length alone, while
                // "123456" against "123457" fails as a mismatch.
                if (pass.length() < 6) {
                    showToast("密码不能少于6位！");
                    return;
                }
                if (!pass.equals(pass2)) {
                    showToast("两次密码不一样！");
                    return;
                }
                // Arguments go in the order phone, new password, code.
                getPresenter().forgetReset(StringUtils.getTextViewText(etPhoneRetrievePassword),
                        pass,
                        StringUtils.getTextViewText(etVcodeRetrievePassword));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so no tick touches the views after the activity is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void error(Throwable throwable) {
    }

    @Override
    public void forgetResetSuccess() {
        showToast("修改成功");
        // Both screens of the reset flow are finished.
        AppManager.getInstance().finishActivity(RetrievePassActivity.class);
        finish();
    }

    @Override
    public void forgetSendCodeSuccess() {
        showToast("验证码已发送");
        // The button stays disabled and grey until the timer's onFinish re-enables it.
        tvGetVcodeRetrievePassword.setTextColor(getResources().getColor(R.color.color_666666));
        tvGetVcodeRetrievePassword.setEnabled(false);
        timer.start();
    }
}
