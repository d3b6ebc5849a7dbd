/*
 * Drives a two-step sign-up screen that reuses one input field and one action button for both
 * steps. In the first step the field holds a phone number. The button is enabled only when the
 * field is non-empty and the agreement icon is toggled on, and a tap asks the presenter to check
 * the number; that check's success callback then asks for a code to be sent. When sending
 * succeeds, getCodeSuccess switches the screen to the code step: it sets getOrcommit, masks the
 * number, clears the field, hides the agreement row and starts a 60-second resend countdown. In
 * the code step the same button submits the number and code, and a successful check stores the
 * returned token and opens the password screen.
 */
package com.obvanor.showmestore.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Register.RegisterContract;
import com.obvanor.showmestore.mvp.Register.RegisterPresenter;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.StringUtils;

/*
 * 注册
 */
public class RegisterActivity extends BaseSMActivity<RegisterPresenter> implements RegisterContract.view {

    @BindView(R.id.tb_register)
    TitleBar tbRegister;
    @BindView(R.id.iv_logo_register)
    ImageView ivLogoRegister;
    @BindView(R.id.tv_phone_register)
    TextView tvPhoneRegister;
    @BindView(R.id.lin_phone_register)
    LinearLayout linPhoneRegister;
    @BindView(R.id.lin_agreement_register)
    LinearLayout linAgreement;
    /**
     * False while the field holds the phone number and true once a code has been sent; onClick
     * reads it to choose between checking the number and submitting the code. Only getCodeSuccess
     * sets it, and nothing in this class sets it back to false.
     */
    private boolean getOrcommit;//标记是下一步还是提交
    @BindView(R.id.iv_phoneOrVcode_register)
    ImageView ivPhoneOrVcodeRegister;
    @BindView(R.id.et_phoneOrVcoder_register)
    EditText etPhoneOrVcoderRegister;
    @BindView(R.id.tv_sendAgain_register)
    TextView tvSendAgainRegister;
    @BindView(R.id.tv_getVcode_register)
    TextView tvGetVcodeRegister;

    /**
     * Captured from the field when the number is checked, then reused for sending, resending,
     * masking and submitting, because afterwards the field is cleared and holds the code instead.
     */
    private String phoneNumber;//注册手机号码
    CountDownTimer timer;
    @BindView(R.id.iv_agreement_register)
    ImageView ivAgreement;
    /**
     * isAgree and isNull are the only inputs to isEnableGetVcode; isNull starts true, so the
     * button stays disabled until something is typed.
     */
    private boolean isAgree = false;
    private boolean isNull = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        tbRegister.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // 60000 ms in 1000 ms ticks, so the resend label counts whole seconds; integer division
        // drops the remainder, e.g. 42500 ms left shows "42秒". The timer is started only from
        // getCodeSuccess, and onFinish makes resend tappable again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendAgainRegister.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tvSendAgainRegister.setEnabled(true);
                tvSendAgainRegister.setText("重新发送");
                tvSendAgainRegister.setTextColor(getResources().getColor(R.color.colorTheme));
                timer.cancel();
            }
        };
        etPhoneOrVcoderRegister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed from the whole text on every edit, so both the number step and the
                // code step gate the button on a non-empty field.
                if (TextUtils.isEmpty(editable.toString())) {
                    isNull = true;
                } else {
                    isNull = false;
                }
                isEnableGetVcode();
            }
        });
    }

    /**
     * 用户名和协议选择不为空时可以获取验证码
     */
    private void isEnableGetVcode() {
        // Both conditions must hold; otherwise the button is disabled and gets the other
        // background.
        if (!isNull && isAgree) {
            tvGetVcodeRegister.setEnabled(true);
            tvGetVcodeRegister.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
        } else {
            tvGetVcodeRegister.setEnabled(false);
            tvGetVcodeRegister.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
        }
    }


    /**
     * A single handler for the four views; the bindings forward all four clicks here.
     */
    @OnClick({R.id.tv_getVcode_register, R.id.tv_sendAgain_register, R.id.iv_agreement_register, R.id.tv_agreement_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sendAgain_register://重新发送
                sendCode();
                break;
            case R.id.tv_getVcode_register://获取验证码
                // In the code step the stored phoneNumber is sent with the code read from the
                // field. In the number step the trimmed text becomes phoneNumber and is only
                // checked here, because registerCheckMobileSuceess is what sends the code.
                if (getOrcommit) {
                    getPresenter().registerCheckCode(phoneNumber, StringUtils.getTextViewText(etPhoneOrVcoderRegister));
                } else {
                    phoneNumber = etPhoneOrVcoderRegister.getText().toString().trim();
                    getPresenter().registerCheckMobile(phoneNumber);
                }
                break;
            case R.id.iv_agreement_register://协议图标
                // Flips the agreement flag and its icon, then re-evaluates the button so that
                // unticking disables it at once.
                if (isAgree) {
                    isAgree = false;
                    ivAgreement.setImageResource(R.mipmap.store_wxz);
                } else {
                    isAgree = true;
                    ivAgreement.setImageResource(R.mipmap.store_xz);
                }
                isEnableGetVcode();
                break;
            case R.id.tv_agreement_register://协议
                showUniversalHasWbe("terms_service.html");
                break;
        }
    }


    /**
     * Uses the stored phoneNumber rather than the field, so resending still works after the field
     * has been cleared for the code.
     */
    private void sendCode() {
        getPresenter().registerSendCode(phoneNumber);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so no tick touches the views after the activity is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }

    /**
     * 获取验证码成功
     */
    private void getCodeSuccess() {
        showToast("验证码发送成功");
        getOrcommit = true;
        tvSendAgainRegister.setVisibility(View.VISIBLE);
        // Resend stays grey and disabled until the timer's onFinish enables it.
        tvSendAgainRegister.setTextColor(getResources().getColor(R.color.colorGray));
        tvSendAgainRegister.setEnabled(false);
        ivLogoRegister.setVisibility(View.GONE);
        linPhoneRegister.setVisibility(View.VISIBLE);
        // Keeps characters 0–2 and 7–10 and masks the middle, e.g. "13812345678" becomes
        // "138****5678"; this relies on phoneNumber having at least 11 characters.
        tvPhoneRegister.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        ivPhoneOrVcodeRegister.setImageResource(R.mipmap.login_vcode_icon);
        etPhoneOrVcoderRegister.setHint(R.string.inputVerification);
        // Clearing the field fires afterTextChanged, which sets isNull and disables the button
        // until a code is typed. isAgree stays true because the agreement row is now hidden.
        etPhoneOrVcoderRegister.setText("");
        tvGetVcodeRegister.setText(R.string.commit);
        linAgreement.setVisibility(View.GONE);
        GumiTokenUtils.savePhone(phoneNumber);
        timer.start();
    }


    @Override
    public void registerCheckCodeSuceess(RegisterCheckCodeResponse.DataBean data) {
        // The token is stored before the next screen opens.
        GumiTokenUtils.setAccountToken(data.getAccountToken());
        showNextActivity(SetPasswordActivity.class);
    }

    @Override
    public void registerCheckMobileSuceess() {
        // A successful number check leads straight into sending the code.
        sendCode();
    }

    @Override
    public void registerSendCodeSuceess() {
        // Only a successful send moves the screen into the code step.
        getCodeSuccess();
    }

    @Override
    public void registerSetPasswordSuceess() {
    }
}
