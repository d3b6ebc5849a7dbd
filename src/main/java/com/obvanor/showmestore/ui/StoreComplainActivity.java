/*
 * Store appeal screen that shows a store's name and ID from the launch bundle and offers three
 * actions: opening the appeal process page, dialing customer service and logging out. Logging out
 * uses a full-screen confirm popup built the same way as in SettingActivity. Here, though, exit
 * opens MainActivity instead of finishing this screen.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺申诉
 */

public class StoreComplainActivity extends BaseSMActivity {

    /**
     * Customer service number, sent to the dialer as a tel: URI.
     */
    private static final String PHONE = "400-0000-000";

    @BindView(R.id.tb_complain)
    TitleBar tbComplain;
    @BindView(R.id.tv_storeid_complain)
    TextView tvStoreid;
    @BindView(R.id.tv_storename_complain)
    TextView tvStorename;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_complain;
    }

    @Override
    protected void initView() {
        tbComplain.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both keys are read from mBundle; a missing storeId shows as ID：null through string
        // concatenation.
        String storeId = mBundle.getString("storeId");
        String storeName = mBundle.getString("storeName");
        tvStorename.setText(storeName);
        tvStoreid.setText("ID：" + storeId);
    }

    @OnClick({R.id.tv_complainprocess_complain, R.id.tv_kefu_complain, R.id.tv_logout_complain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complainprocess_complain:
                showUniversal("webAppealProcess");
                break;
            case R.id.tv_kefu_complain:
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OpenActivityUtils.openActivity(mActivity, intent);
                break;
            case R.id.tv_logout_complain:
                showExitPopWindow();
                break;
        }
    }

    private void showExitPopWindow() {
        // The popup fills the screen. Confirm passes exit to dismiss, while the cancel text and
        // the background layout close it.
        BasePopupWindow popupWindow = new BasePopupWindow(mActivity,
                R.layout.layout_exit_popwindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) {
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
                        // exit is passed to dismiss as a Runnable rather than run directly.
                        dismiss(run);
                    }
                });
                setCancelId(R.id.tv_cancel_exitpopwindow, R.id.lin_bg_exitpopwindow);
            }
        };
        // The panel slides with the translate-down pair while the background fades with the alpha
        // pair.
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
        // MainActivity is opened before RxBusUtils.loginOut is told which class started the
        // logout.
        showNextActivity(MainActivity.class);
        RxBusUtils.loginOut(getClass());
    }

}
