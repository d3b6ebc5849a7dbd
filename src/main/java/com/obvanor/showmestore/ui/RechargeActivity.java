/*
 * Lets the user enter a top-up amount, pick WeChat or Alipay, and start the payment. On start,
 * depositRecharge is requested, and depositRechargeSuccess preselects the channel that the
 * response names as default by calling select, which sets keySn. Tapping recharge sends keySn and
 * the amount to paymentRecharge. paymentRechargeSuccess then parses the JSON saved under
 * "SAVE_PAY_RECHARGE" for that channel and hands it to wechatPaying or aliPaying, which run on
 * payService. Both channels end in payhandler on the main thread, where a success opens
 * RechargeSuccessActivity.
 */
package com.obvanor.showmestore.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.alipayapi.PayResult;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Deposit.DepositContract;
import com.obvanor.showmestore.mvp.Deposit.DepositPresenter;
import com.obvanor.showmestore.mvp.Payment.PaymentContract;
import com.obvanor.showmestore.mvp.Payment.PaymentPresenter;
import com.obvanor.showmestore.net.data.BalanceData;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.net.response.ALIPaymentRechargeResponse;
import com.obvanor.showmestore.net.response.RechargeResponse;
import com.obvanor.showmestore.net.response.WECHATPaymentRechargeResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 充值
 */
@BindPresenters({DepositPresenter.class, PaymentPresenter.class})
public class RechargeActivity extends BaseSMActivity<DepositPresenter> implements DepositContract.view, PaymentContract.view {
    @BindView(R.id.titleBar_recharge)
    TitleBar titleBar;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.iv_weichat_recharge)
    ImageView ivWeichat;
    @BindView(R.id.iv_zhifubao_recharge)
    ImageView ivZhifubao;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindPresenter
    DepositPresenter depositPresenter;
    @BindPresenter
    PaymentPresenter paymentPresenter;
    private IWXAPI wxApi;//微信支付
    // Channel id sent to paymentRecharge and tested in paymentRechargeSuccess; only select writes
    // it, so it is null until the default-plugin response arrives or the user taps a channel.
    private String keySn;
    // Subscription made in rxInit and disposed in onDestroy.
    private Disposable wechatResult;
    // Two worker threads, so the WeChat request send and the blocking Alipay call stay off the
    // main thread; onDestroy stops them with shutdownNow.
    ExecutorService payService = new ScheduledThreadPoolExecutor(2);//开辟多线程池进行支付宝或者微信支付

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void rxInit() {
        // A WeChat result never returns to this activity directly. Only the "wechatSuccess" bus
        // string is acted on, and it is sent to payhandler as WECHAT_FLAG so both channels share one
        // success path.
        wechatResult = RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("wechatSuccess")) {
                    payhandler.sendEmptyMessage(Constants.WECHAT_FLAG);// 微信支付成功
                }
            }
        });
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
        depositPresenter.depositRecharge();
        Constants.isWechatResult = false;
        // The recharge button is enabled only for text that parses to a number above zero: "" and
        // "0" disable it, while "12.5" enables it and switches to the active background.
        etBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvRecharge.setEnabled(false);
                    tvRecharge.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                } else {
                    double amount;
                    try {
                        amount = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // 输入尚不是合法数字（如只有"."）时按无效金额处理
                        amount = 0;
                    }
                    if (amount > 0) {
                        tvRecharge.setEnabled(true);
                        tvRecharge.setBackgroundResource(R.drawable.solidshape_800dp_4d912a);
                    } else {
                        tvRecharge.setEnabled(false);
                        tvRecharge.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                    }
                }
            }
        });
    }

    @OnClick({R.id.lin_selWeichat_recharge, R.id.lin_selzhifubao_recharge, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选中微信支付
            case R.id.lin_selWeichat_recharge:
                select("wechatMobilePaymentPlugin");
                break;
            // 选中支付宝支付
            case R.id.lin_selzhifubao_recharge:
                select("alipayMobilePaymentPlugin");
                break;
            // 立即充值
            case R.id.tv_recharge:
                // The button is enabled only while the text parses to a positive number, so
                // parseDouble succeeds here; keySn must already have been set by select.
                paymentPresenter.paymentRecharge(keySn, Double.parseDouble(etBalance.getText().toString()));//支付
                break;
            default:
                break;
        }
    }

    private void success() {
        toNextActivity(RechargeSuccessActivity.class);
    }

    // Both icons are set on each call, so only one channel ever shows store_xz; a key matching
    // neither case changes nothing, and keySn keeps its old value.
    private void select(String key) {
        switch (key) {
            case "wechatMobilePaymentPlugin":
                ivWeichat.setImageResource(R.mipmap.store_xz);
                ivZhifubao.setImageResource(R.mipmap.store_wxz);
                keySn = "wechatMobilePaymentPlugin";
                break;
            case "alipayMobilePaymentPlugin":
                ivWeichat.setImageResource(R.mipmap.store_wxz);
                ivZhifubao.setImageResource(R.mipmap.store_xz);
                keySn = "alipayMobilePaymentPlugin";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed top-up screen no longer answers a later top-up's WeChat result.
        wechatResult.dispose();
        // Drops queued ALIPAY_FLAG/WECHAT_FLAG messages so a late payment result can't open the
        // success screen after this activity is gone.
        if (payhandler != null) {
            payhandler.removeMessages(0);
            payhandler.removeCallbacksAndMessages(null);
        }
        // shutdownNow drops queued payment tasks and interrupts running ones, such as a pending
        // payV2 call.
        if (payService != null)
            payService.shutdownNow();
    }


    // Built without a Looper while the activity is constructed, so messages run on the main
    // thread. ALIPAY_FLAG carries the Alipay result map and WECHAT_FLAG marks WeChat success.
    private Handler payhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.WECHAT_FLAG:
                    showToast("微信支付成功");
                    success();
                    break;
                case Constants.ALIPAY_FLAG:
                    // msg.obj is the result map that aliPaying puts in from payV2.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, Constants.ALIPAY_SUCCESS)) {
                        showToast("支付宝支付成功");
                        success();
                    } else if (TextUtils.equals(resultStatus, Constants.ALIPAY_CANCEL)) {
                        showToast("用户取消支付");
                    } else {
                        // 其余状态均按支付失败提示
                        if (!TextUtils.isEmpty(resultInfo)) {
                            showToast("支付宝支付失败: " + resultInfo);
                        } else {
                            showToast("支付宝支付失败");
                        }

                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 微信支付
     */
    private void wechatPaying(final WECHATPaymentRechargeResponse.DataBean data) {
        // The app id comes from the server response on each payment; it is registered and also
        // copied into the shared Constants.WECHAT_APP_ID before the request is sent.
        wxApi = WXAPIFactory.createWXAPI(mContext, data.getBody().getAppid(), false);// 初始化api
        wxApi.registerApp(data.getBody().getAppid());
        Constants.WECHAT_APP_ID = data.getBody().getAppid();
        payService.execute(new Runnable() {
            @Override
            public void run() {
                // PayReq is filled field by field from the signed response body and sent
                // unchanged; the outcome is seen only through the "wechatSuccess" bus string
                // handled in rxInit.
                PayReq req = new PayReq();
                req.appId = data.getBody().getAppid();
                req.partnerId = data.getBody().getPartnerid();
                req.prepayId = data.getBody().getPrepayid();
                req.nonceStr = data.getBody().getNoncestr();
                req.timeStamp = data.getBody().getTimestamp();
                req.packageValue = data.getBody().getPackageX();
                req.sign = data.getBody().getSign();
                wxApi.sendReq(req);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPaying(final ALIPaymentRechargeResponse.DataBean data) {
        // payV2 blocks until the Alipay flow ends, so it runs on the pool thread. The result is
        // handed to the main-thread handler as ALIPAY_FLAG.
        payService.execute(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象,调用 PayTask 的支付接口，获取支付结果
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(data.getBody(), true);
                // The map cannot be delivered from this pool thread directly, so it travels as a
                // Message to payhandler, which was built on the main thread.
                Message msg = new Message();
                msg.what = Constants.ALIPAY_FLAG;
                msg.obj = result;
                payhandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void depositRechargeSuccess(RechargeResponse.DataBean data) {
        // Only the exact id "wechatMobilePaymentPlugin" selects WeChat; any other default id falls
        // back to Alipay.
        String payId = data.getDefaultPaymentPlugin().getId();
        if (payId.equals("wechatMobilePaymentPlugin")) {
            select("wechatMobilePaymentPlugin");
        } else {
            select("alipayMobilePaymentPlugin");
        }
    }

    @Override
    public void depositCheckBalanceSuccess(BalanceData data) {

    }

    @Override
    public void depositCalculateFeeSuccess() {

    }

    @Override
    public void depositPaySuccess() {

    }

    @Override
    public void depositLogSuccess(RechargeLogsData data) {

    }

    @Override
    public void paymentCheckSuccess() {

    }

    @Override
    public void paymentPaySuccess() {

    }

    @Override
    public void paymentRechargeSuccess() {
        // Both channels read the same saved JSON, and keySn decides which response class parses
        // it; when data is null, no payment is started and nothing is shown.
        String json = SharedPreferencesUtil.getString("SAVE_PAY_RECHARGE");
        if (keySn.equals("wechatMobilePaymentPlugin")) {
            WECHATPaymentRechargeResponse response = new Gson().fromJson(json, WECHATPaymentRechargeResponse.class);
            if (response.getData() != null) {
                wechatPaying(response.getData());
            }
        } else {
            ALIPaymentRechargeResponse response = new Gson().fromJson(json, ALIPaymentRechargeResponse.class);
            if (response.getData() != null) {
                aliPaying(response.getData());
            }
        }
    }
}
