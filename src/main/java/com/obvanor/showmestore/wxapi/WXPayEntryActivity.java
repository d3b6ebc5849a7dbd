package com.obvanor.showmestore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat pay result: WeChat calls <package>.wxapi.WXPayEntryActivity back after a PayReq.
 * A paid result is posted as the "wechatSuccess" event the pay and recharge screens wait for; a cancelled or
 * failed one only shows why, and the user stays on the screen that asked, as after a failed Alipay payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBusUtils.wechatSuccess(WXPayEntryActivity.class);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.getInstance(this).showToast("用户取消支付");
            } else {
                ToastUtils.getInstance(this).showToast("微信支付失败");
            }
        }
        finish();
    }
}
