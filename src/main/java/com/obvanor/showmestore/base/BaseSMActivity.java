/*
 * Common activity base on top of the MVP library: it locks portrait orientation, styles the status
 * bar, shows an offline overlay, prepares a loading dialog that showProgressUI toggles, and binds
 * ButterKnife views during init. When the network comes back, the overlay is removed and the
 * screen's view and data setup runs again. Helpers open WebActivity with a URL, optionally
 * prefixed with the API base or a fixed page host.
 */
package com.obvanor.showmestore.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.mvpannotationlibrary.base.BaseMvpActivity;
import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.welvetix.statusbarlibrary.StatusBarUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ui.WebActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.NetworkUtils;

public abstract class BaseSMActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    protected NormalDFragment loadingDialog;
    protected View networkView;
    protected ViewGroup decorView;

    @Override
    protected void preCreate() {
        super.preCreate();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void init() {
        // rxInit and checkNet run before ButterKnife.bind, so subclass overrides of rxInit cannot
        // use bound views yet.
        super.init();
        setStatusbar();
        rxInit();
        checkNet();
        setLoadingDialog();
        ButterKnife.bind(this);
    }

    private void setLoadingDialog() {
        // Transparent with zero dim, so the loading indicator shows without darkening the screen.
        loadingDialog = manager.getMiddleLoadingDialog();
        loadingDialog.setTransparent(true);
        loadingDialog.setDimAmout(0f);
    }

    protected void setStatusbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.statusBarMode(this
                    , true
                    , getResources().getColor(R.color.colorWhite));
        } else {
            StatusBarUtils.statusBarMode(this
                    , true
                    , getResources().getColor(R.color.colorTitle));
        }
        StatusBarUtils.setContentViewFitsSystemWindows(this, true);
    }

    protected void rxInit() {

    }

    protected void checkNet() {
        // While offline, the overlay is added to the decor view only once, guarded by networkView;
        // repeated checks only toast again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络已断开，请重试...");
            if (networkView == null) {
                decorView = (ViewGroup) getWindow().getDecorView();
                networkView = LayoutInflater.from(this).inflate(R.layout.view_null_network, null);
                TextView tv = networkView.findViewById(R.id.tv_refresh_nullnetwork);
                networkView.setEnabled(false);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping refresh re-runs the check, which removes the overlay once the
                        // network is back.
                        checkNet();
                    }
                });
                decorView.addView(networkView);
                // Global flag other code can read to tell that the offline overlay is up.
                Constants.IS_NOT_NET = true;
            }
        } else {
            // decorView is set only when the overlay has been shown, so a check that finds the
            // network up on first run skips the reload.
            if (decorView != null) {
                decorView.removeView(networkView);
                networkView = null;
                Constants.IS_NOT_NET = false;
                // After recovery, initView, initData and onResume are called directly so the setup
                // steps that ran while offline run again.
                initView();
                initData();
                onResume();
            }
        }
    }

    protected void showUniversal(String url) {
        Bundle bundle = new Bundle();
        // WebActivity reads the URL under the key "webType".
        bundle.putString("webType", url);
        showNextActivity(WebActivity.class, bundle);
    }

    protected void showUniversalHasBase(String url) {
        showUniversal(Constants.BASE_URL + url);
    }

    protected void showUniversalHasWbe(String url) {
        showUniversal("http://page.store.example/" + url);
    }

    @Override
    public void showProgressUI(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    protected void showLoadingDialog() {
        showOnlyDialog(loadingDialog);
    }

    protected void dismissLoadingDialog() {
        dismissDialog(loadingDialog);
    }

}
