/*
 * Settings screen that shows the app version, the cache size and an update tip, and handles four
 * rows: account and security, clearing the cache, checking for updates and logging out. initData
 * fills the texts and builds one AppUpdataUtils with a result listener and a download listener,
 * and the update row later reuses that same object. The isClick field links the update row to the
 * result callback, so the extra toast and the update tip appear only for a check the user started.
 * Logging out goes through a full-screen confirm popup whose confirm button ends in exit.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.AppInfoUtils;
import com.obvanor.showmestore.utils.AppUpdataUtils;
import com.obvanor.showmestore.utils.CacheUtlis;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.FileUtils;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */

public class SettingActivity extends BaseSMActivity {

    @BindView(R.id.tb_setting)
    TitleBar tbSetting;
    @BindView(R.id.tv_cache_size_setting)
    TextView tvCacheSizeSetting;
    @BindView(R.id.tv_tip_setting)
    TextView tvTipSetting;
    @BindView(R.id.tv_version_setting)
    TextView tvVersionSetting;
    @BindView(R.id.tv_exitAccount_setting)
    TextView tvExitAccountSetting;

    /**
     * True only between a tap on the update row and the next success callback, which resets it;
     * the failure callback leaves it unchanged.
     */
    private boolean isClick = false;
    /**
     * Assigned once in checkAppUpdata; the update row calls checkUpdata on it, so it must be
     * assigned before that click.
     */
    private AppUpdataUtils updataUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tbSetting.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read from the shared static login flag when the view is set up, so the logout row keeps
        // this visibility while the screen stays open.
        if (Constants.IS_LOGIN) {
            tvExitAccountSetting.setVisibility(View.VISIBLE);
        } else {
            tvExitAccountSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        AppInfoUtils.setViewVersion(tvVersionSetting);
        tvCacheSizeSetting.setText(CacheUtlis.getCacheSizeStr(mContext));
        checkAppUpdata();
    }

    private void checkAppUpdata() {
        updataUtils = new AppUpdataUtils(mActivity, new AppUpdataUtils.updataListener() {
            @Override
            public void success(int code) {
                // -1 means no newer version is available
                if (code != -1) {
                    tvTipSetting.setVisibility(View.VISIBLE);
                } else {
                    tvTipSetting.setVisibility(View.GONE);
                }
                // For a check started from the update row, an up-to-date result (-1) adds a toast,
                // and showTip is called whatever the code.
                if (isClick) {
                    if (code == -1) {
                        showToast("已经是最新版本");
                    }
                    updataUtils.showTip();
                }
                isClick = false;
            }

            @Override
            public void failer(String error) {
                // A null or empty error falls back to the generic network failure message.
                if (error != null && !error.isEmpty()) {
                    showToast(error);
                } else {
                    showToast("网络连接失败");
                }
            }
        });
        updataUtils.setDownloadListener(new AppUpdataUtils.downloadListener() {
            @Override
            public void success(String filePath) {
                showToast("下载成功!");
                // After a successful download, the saved file path is passed to
                // FileUtils.openFile.
                FileUtils.openFile(mContext, filePath);
            }

            @Override
            public void download(int len, int all) {

            }

            @Override
            public void failer() {
                showToast("网络连接失败");
            }
        });
    }

    @OnClick({R.id.frame_accoungAndSecurity_setting, R.id.lin_cleanCache_setting,
            R.id.frame_update_setting, R.id.tv_exitAccount_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_accoungAndSecurity_setting:
                if (Constants.IS_LOGIN) {
                    showUniversal("webAccoungAndSecurity");
                } else {
                    showNextActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_cleanCache_setting:
                showDialog(DialogUtils.getMsgDialog("是否清除缓存?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cache is cleared first, then the size label is re-read 300 ms later
                        // through the label's own post queue. The loading dialog shows in between
                        // and is dismissed just before the new size is set.
                        CacheUtlis.clearCache(mContext);
                        showLoadingDialog();
                        tvCacheSizeSetting.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                tvCacheSizeSetting.setText(CacheUtlis.getCacheSizeStr(mContext));
                            }
                        }, 300);
                    }
                }));
                break;
            case R.id.frame_update_setting:
                // Set before checkUpdata so that the success callback treats this result as a user
                // request.
                isClick = true;
                updataUtils.checkUpdata();
                break;
            case R.id.tv_exitAccount_setting:
                showExitPopWindow();
                break;
        }
    }

    private void showExitPopWindow() {
        // Full-screen popup; bindView wires the confirm text to exit, and both the cancel text and
        // the background layout to closing.
        BasePopupWindow popupWindow = new BasePopupWindow(mActivity, R.layout.layout_exit_popwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setDoId(R.id.tv_exit_popwindow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable run = new Runnable() {
                            @Override
                            public void run() {
                                exit();
                            }
                        };
                        // exit is handed to dismiss as a Runnable instead of being called here
                        // directly.
                        dismiss(run);
                    }
                });
                setCancelId(R.id.tv_cancel_exitpopwindow, R.id.lin_bg_exitpopwindow);
            }
        };
        // Two animations: the panel lin_exitpopwindow uses the translate-down pair, and the
        // background lin_bg_exitpopwindow fades with the alpha pair.
        List<BasePopupWindow.AnimationHelper> list = new ArrayList<>();
        BasePopupWindow.AnimationHelper translate = new BasePopupWindow.AnimationHelper();
        translate.setRes(R.id.lin_exitpopwindow);
        translate.setIn(R.anim.activity_translate_down_in);
        translate.setOut(R.anim.activity_translate_down_out);
        list.add(translate);
        BasePopupWindow.AnimationHelper alpha = new BasePopupWindow.AnimationHelper();
        alpha.setRes(R.id.lin_bg_exitpopwindow);
        alpha.setIn(R.anim.activity_alpha_in);
        alpha.setOut(R.anim.activity_alpha_out);
        list.add(alpha);
        popupWindow.show(list);
    }

    private void exit() {
        showToast("退出成功");
        // The screen is finished first, then RxBusUtils.loginOut is called with this class.
        finish();
        RxBusUtils.loginOut(getClass());
    }
}
