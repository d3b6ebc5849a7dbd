/*
 * Runs the payment screen for one order, whose number comes from the launch bundle as "sn". The
 * screen first loads the order's payment plugins and then the account balance, and only after that
 * shows the pay options and the pay button. Tapping pay takes one of two paths. The balance path
 * goes straight through depositPay. The WeChat and Alipay paths call paymentPay, then read a
 * stored response and hand it to the matching SDK on a worker thread. Two self-reposting handlers
 * run from start to destroy, polling the order's pending state and the order lock. The SDK results
 * and the poll each reach success(), which opens PaySuccessActivity with the same bundle.
 */
package com.obvanor.showmestore.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementContract;
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementPresenter;
import com.obvanor.showmestore.mvp.Payment.PaymentContract;
import com.obvanor.showmestore.mvp.Payment.PaymentPresenter;
import com.obvanor.showmestore.net.data.BalanceData;
import com.obvanor.showmestore.net.data.OrderCalculateData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.net.response.ALIPaymentRechargeResponse;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.net.response.RechargeResponse;
import com.obvanor.showmestore.net.response.WECHATPaymentRechargeResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Implements three view contracts, so the bound presenters call back into the success and fail
 * methods below; callbacks this screen does not use are left empty.
 */
@BindPresenters({OrderSettlementPresenter.class, PaymentPresenter.class, DepositPresenter.class})
public class PayMethodActivity extends BaseSMActivity implements OrderSettlementContract.view, PaymentContract.view, DepositContract.view {
    @BindPresenter
    OrderSettlementPresenter orderSettlementPresenter;
    @BindPresenter
    PaymentPresenter paymentPresenter;
    @BindPresenter
    DepositPresenter depositPresenter;
    @BindView(R.id.tb_paymethod)
    TitleBar tbPaymethod;
    @BindView(R.id.tv_price_paymethod)
    TextView tvPricePaymethod;//价格
    @BindView(R.id.lin_selBalance_paymethod)
    LinearLayout linSelBalance;//余额支付
    @BindView(R.id.iv_balance_paymethod)
    ImageView ivBalancePaymethod;//余额选择
    @BindView(R.id.tv_balance_paymethod)
    TextView tvBalance;//余额
    @BindView(R.id.lin_selWeichat_paymethod)
    LinearLayout linSelWeichatPaymethod;//微信支付
    @BindView(R.id.iv_weichat_paymethod)
    ImageView ivWeichatPaymethod;//微信选择
    @BindView(R.id.lin_selzhifubao_paymethod)
    LinearLayout linSelzhifubaoPaymethod;//支付宝支付
    @BindView(R.id.iv_zhifubao_paymethod)
    ImageView ivZhifubaoPaymethod;//支付宝选择
    @BindView(R.id.tv_pay_paymethod)
    TextView tvPayPaymethod;//支付

    // Created on each WeChat payment in wechatPaying and used on a payService thread to send the
    // request.
    private IWXAPI wxApi;
    private Disposable wechatResult;
    // Two worker threads for the blocking SDK calls. onDestroy shuts them down with shutdownNow.
    ExecutorService payService = new ScheduledThreadPoolExecutor(2);
    // Id of the selected plugin, starting as WeChat. select() changes it, onClick passes it to the
    // payment call, and paymentPaySuccess uses it to pick the response type.
    private String keySn = "wechatMobilePaymentPlugin";
    // Order number from the bundle. Every presenter call and both polling loops send it.
    private String sn = "";
    // A pending-payment poll result counts as completion only while this is true. It is set to
    // true when the plugin list loads and to false when it fails.
    private boolean isSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymethod;
    }

    // Poll intervals in milliseconds: the pending-payment check repeats every 5000 ms and the lock
    // request every 14000 ms.
    private static final int CHECK_TIME1 = 5000;
    private static final int CHECK_TIME2 = 14000;

    @Override
    protected void rxInit() {
        // The WeChat result arrives as an RxBus string on the main thread, not as a return value.
        // Message WECHAT_FLAG sends it through payhandler, the same handler that shows the Alipay
        // result.
        wechatResult = RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("wechatSuccess")) {
                    payhandler.sendEmptyMessage(Constants.WECHAT_FLAG);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Every option row and the pay button start hidden. depositCheckBalanceSuccess reveals
        // them once the balance is known.
        linSelBalance.setVisibility(View.GONE);
        linSelWeichatPaymethod.setVisibility(View.GONE);
        linSelzhifubaoPaymethod.setVisibility(View.GONE);
        tvPayPaymethod.setVisibility(View.GONE);

        // The title bar's back button asks for confirmation instead of closing at once, the same
        // as the hardware back key.
        tbPaymethod.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing "sn" entry falls back to "", which the next check treats as a broken order and
        // closes the screen.
        sn = mBundle.getString("sn", "");
        if (sn.isEmpty()) {
            showToast("订单出错");
            finish();
        } else {
            // Shared static flag, reset for this new payment before anything else starts.
            Constants.isWechatResult = false;
            orderSettlementPresenter.orderPaymentPlugins(sn);
            // Starts both polling loops at once. Each handler reposts itself after every run, so
            // they continue until onDestroy clears their queues.
            handler.sendEmptyMessage(0);
            handler2.sendEmptyMessage(0);
            // Asks other screens, through RxBusUtils, to refresh the order count and the cart
            // list.
            RxBusUtils.updataOrderNum(PayMethodActivity.class);
            RxBusUtils.updataCartList(PayMethodActivity.class);
        }
    }

    @OnClick({R.id.tv_pay_paymethod, R.id.lin_selWeichat_paymethod, R.id.lin_selzhifubao_paymethod, R.id.lin_selBalance_paymethod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_paymethod:
                // Balance payment goes to the deposit presenter with the order number only. Every
                // other plugin id goes to the payment presenter together with the id.
                if (keySn.equals("balancePaymentPlugin")) {
                    depositPresenter.depositPay(sn);
                } else {
                    paymentPresenter.paymentPay(keySn, sn);
                }
                break;
            case R.id.lin_selWeichat_paymethod:
                select("wechatMobilePaymentPlugin");
                break;
            case R.id.lin_selzhifubao_paymethod:
                select("alipayMobilePaymentPlugin");
                break;
            case R.id.lin_selBalance_paymethod:
                select("balancePaymentPlugin");
                break;
        }
    }

    // Closes the screen only if the user confirms in the dialog. Dismissing it keeps the payment
    // screen open.
    private void showTipDialog() {
        showDialog(DialogUtils.getMsgDialog("是否取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }));
    }

    private void success() {
        // Passes the same bundle on, so the success screen receives the same "sn".
        toNextActivity(PaySuccessActivity.class, mBundle);
    }

    // Works like a radio group: the chosen row gets the store_xz icon and the other two get
    // store_wxz. A key matching no case leaves both the icons and keySn unchanged.
    private void select(String key) {
        switch (key) {
            case "wechatMobilePaymentPlugin"://微信
                ivWeichatPaymethod.setImageResource(R.mipmap.store_xz);
                ivZhifubaoPaymethod.setImageResource(R.mipmap.store_wxz);
                ivBalancePaymethod.setImageResource(R.mipmap.store_wxz);
                keySn = "wechatMobilePaymentPlugin";
                break;
            case "alipayMobilePaymentPlugin"://阿里
                ivZhifubaoPaymethod.setImageResource(R.mipmap.store_xz);
                ivWeichatPaymethod.setImageResource(R.mipmap.store_wxz);
                ivBalancePaymethod.setImageResource(R.mipmap.store_wxz);
                keySn = "alipayMobilePaymentPlugin";
                break;
            case "balancePaymentPlugin"://余额
                ivBalancePaymethod.setImageResource(R.mipmap.store_xz);
                ivWeichatPaymethod.setImageResource(R.mipmap.store_wxz);
                ivZhifubaoPaymethod.setImageResource(R.mipmap.store_wxz);
                keySn = "balancePaymentPlugin";
                break;
        }
    }

    private void wechatPaying(WECHATPaymentRechargeResponse.DataBean data) {
        // The app id from the server response is used to create and register the API, and it is
        // also stored in Constants.WECHAT_APP_ID.
        wxApi = WXAPIFactory.createWXAPI(mContext, data.getBody().getAppid(), false);
        wxApi.registerApp(data.getBody().getAppid());
        Constants.WECHAT_APP_ID = data.getBody().getAppid();

        // The request fields are copied from the response body on a payService thread. The outcome
        // comes back later through the RxBus subscription set up in rxInit, not from sendReq.
        payService.execute(new Runnable() {
            @Override
            public void run() {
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

    // payV2 blocks until the user leaves the Alipay flow, so it runs on payService. The result map
    // goes back to the main thread as message ALIPAY_FLAG.
    private void aliPaying(ALIPaymentRechargeResponse.DataBean data) {
        payService.execute(new Runnable() {
            @Override
            public void run() {
                // The PayTask is built with the activity, so payV2 is called on a worker thread
                // while the activity is still open.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(data.getBody(), true);
                // The result map is passed as msg.obj and cast back to Map<String, String> in
                // payhandler.
                Message msg = new Message();
                msg.what = Constants.ALIPAY_FLAG;
                msg.obj = result;
                payhandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed pay screen no longer answers a later payment's WeChat result.
        wechatResult.dispose();
        // Clearing every handler queue stops both polling loops. Without it, each would keep
        // reposting and calling presenters after the screen is gone.
        if (payhandler != null) {
            payhandler.removeMessages(0);
            payhandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
        }
        if (handler2 != null) {
            handler2.removeMessages(0);
            handler2.removeCallbacksAndMessages(null);
        }
        if (payService != null) {
            // shutdownNow interrupts any payment thread still running, so a late Alipay result is
            // not posted back.
            payService.shutdownNow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, returning true, and shows the same confirm dialog as the title
        // bar. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTipDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsData data) {
        // Marks the plugin list as loaded, which lets the pending-payment poll count as
        // completion.
        isSuccess=true;
        // Asks for the balance. depositCheckBalanceSuccess then compares it against the price text
        // set on the next line.
        depositPresenter.depositCheckBalance();
        tvPricePaymethod.setText(StringUtils.DoubleFormat(data.getAmount()));
        // The server's default plugin picks the first selection. Any id other than WeChat or
        // Alipay, for example an unknown one, selects balance.
        if (data.getDefaultPaymentPlugin().getId().equals("wechatMobilePaymentPlugin")) {
            select("wechatMobilePaymentPlugin");
        } else if (data.getDefaultPaymentPlugin().getId().equals("alipayMobilePaymentPlugin")) {
            select("alipayMobilePaymentPlugin");
        } else {
            select("balancePaymentPlugin");
        }
    }

    @Override
    public void orderPaymentCalculateSuccess() {

    }

    @Override
    public void orderPaymentPluginsFail(String err) {
        isSuccess=false;
    }

    @Override
    public void paymentPaySuccess() {
        // Reads the text stored under "SAVE_PAY_RECHARGE" and parses it with Gson as the response
        // type for the selected plugin. Any keySn other than WeChat, including balance, takes the
        // Alipay branch.
        String data = SharedPreferencesUtil.getString("SAVE_PAY_RECHARGE");
        if (keySn.equals("wechatMobilePaymentPlugin")) {
            WECHATPaymentRechargeResponse wechatResponse = new Gson().fromJson(data, WECHATPaymentRechargeResponse.class);
            // A response without data starts no SDK call, so the user stays on this screen.
            if (wechatResponse.getData() != null) {
                wechatPaying(wechatResponse.getData());
            }
        } else {
            ALIPaymentRechargeResponse aliResponse = new Gson().fromJson(data, ALIPaymentRechargeResponse.class);
            if (aliResponse.getData() != null) {
                aliPaying(aliResponse.getData());
            }
        }
    }

    @Override
    public void paymentRechargeSuccess() {

    }

    @Override
    public void paymentCheckSuccess() {

    }

    @Override
    public void depositPaySuccess() {
        // Balance payment completes on the server, so its success goes straight to the success
        // screen with no SDK step.
        showToast("余额支付成功");
        success();
    }

    @Override
    public void depositRechargeSuccess(RechargeResponse.DataBean data) {
    }

    @Override
    public void depositCheckBalanceSuccess(BalanceData data) {
        // Only this balance callback reveals the WeChat row, the Alipay row and the pay button.
        linSelWeichatPaymethod.setVisibility(View.VISIBLE);
        linSelzhifubaoPaymethod.setVisibility(View.VISIBLE);
        tvPayPaymethod.setVisibility(View.VISIBLE);
        tvBalance.setText(StringUtils.DoubleFormat(data.getBalance()));
        // The balance is compared with the price parsed back from tvPricePaymethod, so that text
        // must hold a plain number. For example, a balance of 50.00 and a price of "49.90" shows
        // the balance row. A price of "80.00" hides it, and if balance was selected, the selection
        // moves to WeChat.
        if (data.getBalance() >= Double.valueOf(tvPricePaymethod.getText().toString())) {
            linSelBalance.setVisibility(View.VISIBLE);
        } else {
            linSelBalance.setVisibility(View.GONE);
            if (keySn.equals("balancePaymentPlugin")) {
                select("wechatMobilePaymentPlugin");
            }
        }
    }

    @Override
    public void depositLogSuccess(RechargeLogsData data) {

    }

    @Override
    public void depositCalculateFeeSuccess() {

    }

    // Runs on the main thread. Message ALIPAY_FLAG carries the Alipay result map, and WECHAT_FLAG
    // signals WeChat success. Only 9000 opens the success screen. A cancel or failure leaves the
    // user here to try again.
    private Handler payhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.ALIPAY_FLAG:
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
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (!TextUtils.isEmpty(resultInfo)) {
                            showToast("支付宝支付失败: " + resultInfo);
                        } else {
                            showToast("支付宝支付失败");
                        }
                    }
                    break;
                case Constants.WECHAT_FLAG:
                    showToast("微信支付成功");
                    success();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean dataBean) {

    }

    @Override
    public void orderReceiverListSuccess() {

    }

    @Override
    public void orderCalculateSuccess(OrderCalculateData data) {

    }

    @Override
    public void orderCheckCouponSuccess(boolean err) {

    }

    @Override
    public void orderCheckoutSuccess(OrderCheckoutData data) {

    }

    @Override
    public void orderScquireLockSuccess() {

    }

    // Pending-payment poll: each message asks the presenter for the order state and queues the
    // next check CHECK_TIME1 later. orderCheckPendingPaymentSuccess receives the answer.
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            orderSettlementPresenter.orderCheckPendingPayment(sn);
            handler.sendEmptyMessageDelayed(0, CHECK_TIME1);
            return false;
        }
    });

    // Lock poll: each message requests the order lock and queues the next request CHECK_TIME2
    // later. The result reaches orderScquireLockSuccess, which does nothing on this screen.
    private Handler handler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            orderSettlementPresenter.orderScquireLock(sn);
            handler2.sendEmptyMessageDelayed(0, CHECK_TIME2);
            return false;
        }
    });

    // Once the plugin list has loaded, a false value (no longer pending) is treated as paid.
    @Override
    public void orderCheckPendingPaymentSuccess(boolean data) {
        if (!data && isSuccess) {
            showToast("支付完成");
            success();
        }
    }
}
