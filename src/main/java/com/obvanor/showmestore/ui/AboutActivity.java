/*
 * Shows the about screen: app version, an update-available tip, a support phone number, terms and
 * update-log pages, and two hidden rows for copying the login token and switching the server base
 * URL. initView fills the static text, then initData builds an AppUpdataUtils whose callbacks
 * drive the tip and, after a user tap, the update prompt; the isClick flag is the state shared
 * between the click handler and that callback. The environment popup keeps its choice in
 * one-element arrays until Save writes Constants.BASE_URL, persists it, logs the user out and
 * opens MainActivity.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.AppInfoUtils;
import com.obvanor.showmestore.utils.AppUpdataUtils;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.FileUtils;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于显米页面
 */
public class AboutActivity extends BaseSMActivity {

    @BindView(R.id.tb_about)
    TitleBar tbAbout;
    @BindView(R.id.tv_version_about)
    TextView tvVersionAbout;
    @BindView(R.id.tv_changeVersion_about)
    TextView tvChangeVersion;
    @BindView(R.id.tv_tip_about)
    TextView tvTipAbout;
    @BindView(R.id.tv_tel_about)
    TextView tvTelAbout;
    @BindView(R.id.tv_token_about)
    TextView tvToken;
    @BindView(R.id.lin_service_about)
    LinearLayout linServiceAbout;
    @BindView(R.id.lin_checkUpdata_about)
    LinearLayout linCheckUpdataAbout;

    /**
     * Set true just before a user-started update check and cleared in the success callback, so the
     * toast and update prompt appear only for a callback that follows a tap.
     */
    private boolean isClick;
    /**
     * Created in checkAppUpdata; the update row's click handler calls it directly, so initData
     * must have run before that row is tapped.
     */
    private AppUpdataUtils updataUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tbAbout.setLeftOnClickListener(new View.OnClickListener() {//点击返回退出当前页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AppInfoUtils.setViewVersion(tvVersionAbout);//将当前版本名称设置到versionTV中

        // The token text is built only when logged in; when logged out the view is disabled, and a
        // disabled view gets no clicks, so the copy branch in onClick is not reached.
        if (Constants.IS_LOGIN) {//用户已登录情况下，展示token 可以复制
            tvToken.setText("点击复制Token：" + GumiTokenUtils.getxToken());
            tvToken.setEnabled(true);
        } else {
            tvToken.setText("Token：用户未登录");
            tvToken.setEnabled(false);
        }

        // Both rows are hidden after setup, so the token text and the environment switch are
        // prepared here but not shown on screen.
        tvChangeVersion.setVisibility(View.GONE);
        tvToken.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        checkAppUpdata();
    }


    /**
     * 检查软件更新
     */
    private void checkAppUpdata() {
        updataUtils = new AppUpdataUtils(mActivity, new AppUpdataUtils.updataListener() {//检查应用程序更新
            @Override
            public void success(int state) {//state 为 -1 表示当前已是最新版本
                // Any state other than -1 counts as an update being available, so the tip is
                // shown; -1 hides it again.
                if (state != -1) {
                    tvTipAbout.setVisibility(View.VISIBLE);
                } else {
                    tvTipAbout.setVisibility(View.GONE);
                }

                // Only a tap sets isClick, so the toast and showTip run just for user checks;
                // showTip is called for every state, -1 included. Example: tap, then state -1
                // gives the up-to-date toast, then showTip, then isClick back to false.
                if (isClick) {//点击后
                    if (state == -1) showToast("已经是最新版本");
                    updataUtils.showTip();//显示更新提示框

                }
                isClick = false;
            }

            @Override
            public void failer(String message) {
                // Falls back to a generic network-failure toast when the message is null or empty.
                if (message != null && !message.isEmpty()) showToast(message);
                else showToast("网络连接失败");
            }
        });
        // Toasts on download success and hands the file path to FileUtils.openFile to start the
        // install; progress updates are ignored.
        updataUtils.setDownloadListener(new AppUpdataUtils.downloadListener() {//当应用下载成功回调
            @Override
            public void download(int schedule, int foreSchedule) {//应用下载进度

            }

            @Override
            public void success(String filePath) {//应用下载成功
                showToast("下载成功!");
                FileUtils.openFile(mContext,filePath);//APP下载成功，打开安装
            }

            @Override
            public void failer() {
                showToast("网络连接失败");
            }
        });
    }

    /**
     * One handler for all six clickable views, dispatched on view id.
     */
    @OnClick({R.id.tv_tel_about, R.id.lin_service_about, R.id.lin_checkUpdata_about, R.id.lin_versionLog_about, R.id.tv_changeVersion_about, R.id.tv_token_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tel_about://拨打电话给客服
                // ACTION_DIAL fills the dialer with the trimmed number shown in tvTelAbout without
                // placing the call; the new-task flag starts it in a new task.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelAbout.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OpenActivityUtils.openActivity(mActivity, intent);
                break;
            case R.id.lin_service_about:
                showUniversalHasWbe("terms_service.html");//显示条款内容
                break;
            case R.id.lin_checkUpdata_about:
                // The flag is set before checkUpdata so that the success callback, whether it runs
                // during the call or later, already sees the tap.
                isClick = true;
                updataUtils.checkUpdata();//检查App更新
                break;
            case R.id.lin_versionLog_about:
                showUniversalHasWbe("Aupdate_log.html");//显示更新日志
                break;
            case R.id.tv_changeVersion_about:
                showChangeVersionPopWindow();//显示地址切换弹窗
                break;
            case R.id.tv_token_about:
                //Token 复制到剪贴板
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The token is read again at click time rather than taken from the view text; the
                // label is only the clip's description.
                ClipData clipData = ClipData.newPlainText("Simple test", GumiTokenUtils.getxToken());
                clipboardManager.setPrimaryClip(clipData);
                showToast("Token已复制到粘贴板");
                break;
        }
    }

    /**
     * 切换环境
     */
    private void showChangeVersionPopWindow() {
        //根据不同的环境选择来选择url
        final String[] baseurl = {"http://v1.shop.example/"};//默认是正式环境
        // baseurl and isLine are one-element arrays because the anonymous listeners below may only
        // capture effectively final locals yet must change these values; isLine true means a fixed
        // URL is chosen, false means Save builds it from the input box.
        final boolean[] isLine = {true};
        // The popup fills the screen; its views exist only inside bindView, so every listener is
        // wired there.
        BasePopupWindow popupWindow = new BasePopupWindow(mActivity, R.layout.layout_changeversion_popwindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
            /**对自定义弹窗的控件进行初始化
             * 使用控件点击事件前，提前绑定控件
             */
            @Override
            public void bindView(Activity activity, View root) {
                setCancelId(R.id.lin_dismiss_change);
                final EditText editText = (EditText) root.findViewById(R.id.et_version_changeversion);
                TextView tvSave = (TextView) root.findViewById(R.id.tv_save_changeversion);
                final ImageView ivLine = (ImageView) root.findViewById(R.id.iv_line_change);
                final ImageView ivLine2 = (ImageView) root.findViewById(R.id.iv_line2_change);
                final ImageView ivLocal = (ImageView) root.findViewById(R.id.iv_local_change);

                //线上环境
                setDoId(R.id.lin_onLine_changeversion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking online restores the default URL, so switching to another option
                        // and back leaves no stale value.
                        isLine[0] = true;
                        baseurl[0] = "http://v1.shop.example/";
                        // The three ImageViews act as a radio group: store_xz marks the chosen
                        // option and store_wxz the other two.
                        ivLine.setImageResource(R.mipmap.store_xz);
                        ivLine2.setImageResource(R.mipmap.store_wxz);
                        ivLocal.setImageResource(R.mipmap.store_wxz);
                    }
                });
                //测试环境
                setDoId(R.id.lin_onLine2_changeversion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLine[0] = true;
                        // The test option differs from online only in its URL and which image is
                        // marked.
                        baseurl[0] = "http://demo-v1.shop.example/";
                        ivLine.setImageResource(R.mipmap.store_wxz);
                        ivLine2.setImageResource(R.mipmap.store_xz);
                        ivLocal.setImageResource(R.mipmap.store_wxz);
                    }
                });

                //本地环境
                setDoId(R.id.lin_onLocal_changeversion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Local leaves baseurl unchanged and only clears isLine; Save then
                        // replaces the URL from the input box.
                        isLine[0] = false;
                        ivLine.setImageResource(R.mipmap.store_wxz);
                        ivLine2.setImageResource(R.mipmap.store_wxz);
                        ivLocal.setImageResource(R.mipmap.store_xz);
                    }
                });
                //点击保存，切换网络环境
                setDoId(R.id.tv_save_changeversion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For local, an empty box gives a fixed LAN default; otherwise the trimmed
                        // input goes between a 192.168. prefix and a :8080/ suffix, so it should
                        // supply the last two octets, e.g. typing 1.20.
                        if (!isLine[0]) {
                            //如果本地环境下的输入框是空的，就默认到局域网的测试环境
                            //否则使用 192.168.输入内容:8080/
                            if (TextUtils.isEmpty(editText.getText().toString().trim()))
                                baseurl[0] = "http://192.168.1.144:8080/";
                            else
                                baseurl[0] = "http://192.168." + editText.getText().toString().trim() + ":8080/";
                        }
                        // The new URL is set in memory for this run and also saved under the
                        // baseurl key in SharedPreferences.
                        Constants.BASE_URL = baseurl[0];
                        SharedPreferencesUtil.setString("baseurl", baseurl[0]);
                        //提示重新登录
                        AboutActivity.this.showToast("请重新登录!");
                        //清除用户登录的信息,跳转到主页
                        RxBusUtils.loginOut(getClass());
                        // After the RxBusUtils logout the user is sent to MainActivity, then the
                        // popup is dismissed.
                        AboutActivity.this.showNextActivity(MainActivity.class);
                        dismiss();
                    }
                });
            }
        };
        // Each helper pairs a view id with in and out animation resources: the dismiss area gets
        // the alpha pair, lin_count_change the translate-down pair, and show receives the list.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_change);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_count_change);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper1);
        popupWindow.show(helpers);
    }

}
