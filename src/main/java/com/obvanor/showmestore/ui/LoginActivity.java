/*
 * Login screen that signs a user in with phone plus password or phone plus SMS code, with the mode
 * held in the selected state of tvLogintypeLogin. initData watches both input fields and enables
 * the login button only when both report filled, and button clicks go through onViewClicked to
 * LoginPresenter calls. The presenter replies through the contract callbacks: loginSuccess stores
 * the token and phone, then asks StoreManagementPresenter for the account's member list, and
 * accountMemberListSuccess picks the next screen by whether that list is empty. A successful code
 * request starts a countdown that disables the get-code button, and onDestroy cancels it.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Login.LoginContract;
import com.obvanor.showmestore.mvp.Login.LoginPresenter;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementContract;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementPresenter;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.net.response.LoginResponse;
import com.obvanor.showmestore.utils.GumiTextWatcher;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.List;

@BindPresenters({LoginPresenter.class, StoreManagementPresenter.class})
public class LoginActivity extends BaseSMActivity implements LoginContract.view, StoreManagementContract.view {
    @BindView(R.id.tb_login)
    TitleBar tbLogin;
    @BindView(R.id.et_phoneNumber_login)
    EditText etPhoneNumberLogin;
    @BindView(R.id.iv_passOrvcode_login)
    ImageView ivPassOrvcode;
    @BindView(R.id.et_passOrvcode_login)
    EditText etPassOrvcodeLogin;
    @BindView(R.id.iv_passVisibility_login)
    ImageView ivPassVisibilityLogin;
    @BindView(R.id.tv_getVcode_login)
    TextView tvGetVcodeLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_logintype_login)
    TextView tvLogintypeLogin;
    @BindView(R.id.scorllview_login)
    ScrollView scorllviewLogin;

    @BindPresenter
    LoginPresenter loginPresenter;
    @BindPresenter
    StoreManagementPresenter storeManagementPresenter;

    // Latest filled state reported for the phone field and for the password-or-code field; both
    // start false, so the login button begins disabled.
    private boolean isPhone, isPwd;
    // Countdown for the get-code button, replaced on each successful send and cancelled in
    // onDestroy.
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tbLogin.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // One listener serves both fields: the tag given to each GumiTextWatcher, "phone" or
        // "pwd", selects which flag to update, and the button's background and enabled state are
        // then recomputed from both flags together.
        GumiTextWatcher.ChangedListener changedListener = new GumiTextWatcher.ChangedListener() {
            @Override
            public void isFilled(String who, boolean filled) {
                if ("phone".equals(who)) {
                    isPhone = filled;
                }
                if ("pwd".equals(who)) {
                    isPwd = filled;
                }
                if (isPhone && isPwd) {
                    tvLogin.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                    tvLogin.setEnabled(false);
                }
            }
        };
        etPhoneNumberLogin.addTextChangedListener(new GumiTextWatcher("phone", changedListener));
        etPassOrvcodeLogin.addTextChangedListener(new GumiTextWatcher("pwd", changedListener));

        // Prefills the phone field with the account saved on the last login attempt; setText
        // notifies the phone watcher just as typing would.
        String lastAccount = SharedPreferencesUtil.getString("MENBER_LAST_ACCOUNT");
        if (!TextUtils.isEmpty(lastAccount)) {
            etPhoneNumberLogin.setText(lastAccount);
        }

    }

    @Override
    public void error(Throwable throwable) {
        // Every presenter failure shows the same network-error toast, whatever the throwable is.
        showToast("网络异常，请检查网络！");
    }

    @OnClick({R.id.tv_getVcode_login, R.id.tv_retrievePass_login,
            R.id.tv_login, R.id.tv_logintype_login, R.id.tv_register_login, R.id.iv_passVisibility_login
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVcode_login:
                // Only the length is checked: "1380000" (7 characters) shows the toast and sends
                // nothing, while any text of 11 or more characters is sent.
                if (etPhoneNumberLogin.getText().toString().length() < 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                loginPresenter.loginSendCode(StringUtils.getTextViewText(etPhoneNumberLogin));
                break;
            case R.id.iv_passVisibility_login:
                // The eye icon's selected state records whether the text is shown: selected means
                // visible, so a click switches to masked input, and the reverse; the selection
                // call puts the cursor back after the last character once the input type changes.
                if (ivPassVisibilityLogin.isSelected()) {
                    etPassOrvcodeLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassOrvcodeLogin.setSelection(etPassOrvcodeLogin.getText().toString().length());
                    ivPassVisibilityLogin.setImageResource(R.mipmap.login_eye);
                    ivPassVisibilityLogin.setSelected(false);
                } else {
                    etPassOrvcodeLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassOrvcodeLogin.setSelection(etPassOrvcodeLogin.getText().toString().length());
                    ivPassVisibilityLogin.setImageResource(R.mipmap.login_eye_pre);
                    ivPassVisibilityLogin.setSelected(true);
                }
                break;
            case R.id.tv_retrievePass_login:
                showNextActivity(RetrievePassActivity.class);
                break;
            case R.id.tv_register_login:
                showNextActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                String phone = StringUtils.getTextViewText(etPhoneNumberLogin);
                // The phone is saved before the request is sent, so the next visit prefills it
                // even if this login fails.
                SharedPreferencesUtil.setString("MENBER_LAST_ACCOUNT", phone);
                // A selected login-type toggle means code mode, so the second field holds the SMS
                // code; otherwise it holds the password, which is stored under LOGIN_PWD with the
                // phone under LOGIN_USER before calling login.
                if (tvLogintypeLogin.isSelected()) {
                    String vcode = StringUtils.getTextViewText(etPassOrvcodeLogin);
                    loginPresenter.loginCheckCode(phone, vcode);
                } else {
                    String pwd = StringUtils.getTextViewText(etPassOrvcodeLogin);
                    SharedPreferencesUtil.setString("LOGIN_USER", phone);
                    SharedPreferencesUtil.setString("LOGIN_PWD", pwd);
                    loginPresenter.login(phone, pwd);
                }
                break;
            case R.id.tv_logintype_login:
                checkType();
                break;
        }
    }

    // Flips between the two modes, where the current selected state is the mode being left.
    // Leaving code mode restores the password form: at most 20 characters, masked, eye shown,
    // get-code hidden. Leaving password mode sets up the code form: at most 6 numeric characters,
    // eye hidden, get-code shown. The field is cleared first so text never carries across modes,
    // and clearing also reports the pwd field as not filled.
    private void checkType() {
        etPassOrvcodeLogin.setText("");
        if (tvLogintypeLogin.isSelected()) {
            etPassOrvcodeLogin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            scorllviewLogin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_left_in));
            etPassOrvcodeLogin.setHint(R.string.inputPass);
            ivPassOrvcode.setImageResource(R.mipmap.login_pass_icon);
            etPassOrvcodeLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPassVisibilityLogin.setVisibility(View.VISIBLE);
            tvGetVcodeLogin.setVisibility(View.GONE);
            tvLogintypeLogin.setText(R.string.userSMSVcodeLogin);
            tvLogintypeLogin.setSelected(false);
        } else {
            etPassOrvcodeLogin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            scorllviewLogin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_right_in));
            etPassOrvcodeLogin.setHint(R.string.inputVerification);
            ivPassOrvcode.setImageResource(R.mipmap.login_vcode_icon);
            etPassOrvcodeLogin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            ivPassVisibilityLogin.setVisibility(View.GONE);
            tvGetVcodeLogin.setVisibility(View.VISIBLE);
            tvLogintypeLogin.setText(R.string.userPassLogin);
            tvLogintypeLogin.setSelected(true);
        }
    }

    @Override
    public void loginSuccess(LoginResponse.DataBean dataBean) {
        // Stores the account token and phone, then moves on to the member list request; the next
        // screen is chosen only in accountMemberListSuccess.
        GumiTokenUtils.setAccountToken(dataBean.getAccountToken());
        GumiTokenUtils.savePhone(dataBean.getMobile());
        storeManagementPresenter.accountMemberList();
    }

    @Override
    public void loginSendSuccess() {
        showToast("验证码发送成功！");
        tvGetVcodeLogin.setTextColor(getResources().getColor(R.color.color_666666));
        tvGetVcodeLogin.setEnabled(false);

        // Runs 59 seconds with one-second ticks, showing whole seconds left: integer division
        // truncates, so a tick arriving at 58999 ms shows 58秒. onFinish restores the theme colour
        // and the get-code text and enables the button again.
        timer = new CountDownTimer(59 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVcodeLogin.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tvGetVcodeLogin.setTextColor(getResources().getColor(R.color.colorTheme));
                tvGetVcodeLogin.setText(R.string.getVerification);
                tvGetVcodeLogin.setEnabled(true);
                timer.cancel();
            }
        };
        timer.start();
    }

    // Repeats the steps of loginSendSuccess: toast, disable the get-code button and start a new
    // 59-second countdown stored in timer.
    public void getCodeSuccess() {
        showToast("验证码发送成功！");
        tvGetVcodeLogin.setTextColor(getResources().getColor(R.color.color_666666));
        tvGetVcodeLogin.setEnabled(false);

        timer = new CountDownTimer(59 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVcodeLogin.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tvGetVcodeLogin.setTextColor(getResources().getColor(R.color.colorTheme));
                tvGetVcodeLogin.setText(R.string.getVerification);
                tvGetVcodeLogin.setEnabled(true);
                timer.cancel();
            }
        };
        timer.start();
    }

    // Left empty: saving a member leads to no action on this screen.
    @Override
    public void accountMemberSaveSuccess() {
    }

    @Override
    public void accountMemberListSuccess(List<MemberListData> datas) {
        // A non-empty member list leads to store selection; an empty one opens PerfectInfoActivity
        // with first set to true so the user completes registration.
        if (datas.size() > 0) {
            // 选择门店
            showNextActivity(SelectStoreActivity.class);
        } else {
            // 完善注册信息
            Bundle bundle = new Bundle();
            bundle.putBoolean("first", true);
            showNextActivity(PerfectInfoActivity.class, bundle);
        }
    }

    @Override
    public void accountMemberSelectSuccess() {
    }

    @Override
    protected void onDestroy() {
        // timer stays null until a code has been sent; cancelling it stops pending ticks from
        // writing to the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
