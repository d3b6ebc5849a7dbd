/*
 * Fragment counterpart of BaseSMActivity: during init it runs the rxInit hook, prepares a
 * transparent, undimmed loading dialog that showProgressUI shows and hides, and binds ButterKnife
 * to the fragment's view. It also carries the same helpers for opening WebActivity with a URL.
 */
package com.obvanor.showmestore.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.mvpannotationlibrary.base.BaseMvpFragment;
import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.obvanor.showmestore.ui.WebActivity;
import com.obvanor.showmestore.utils.Constants;

public abstract class BaseSMFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected NormalDFragment loadingDialog;

    @Override
    protected void init() {
        super.init();
        rxInit();
        setLoadingDialog();
        // Binds against mView, the fragment's inflated root, because a fragment does not own a
        // view hierarchy the way an activity does; rxInit therefore runs before any bound field is
        // set.
        ButterKnife.bind(this, mView);
    }

    protected void rxInit() {

    }

    private void setLoadingDialog() {
        loadingDialog = manager.getMiddleLoadingDialog();
        loadingDialog.setTransparent(true);
        loadingDialog.setDimAmout(0f);
    }

    protected void showUniversal(String url) {
        Bundle bundle = new Bundle();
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
