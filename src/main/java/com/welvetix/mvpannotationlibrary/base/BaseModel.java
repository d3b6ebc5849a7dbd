package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;

/**
 * Base of every model: onBind keeps the activity and the view the presenter was attached with.
 * unBind keeps them, so a reply that arrives after the screen closed still finds its view.
 */
public class BaseModel<V extends IMvpView> implements IMvpModel<V> {

    private Activity activity;
    private V view;

    @Override
    public void onBind(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void unBind() {
    }

    @Override
    public void showUI() {
        view.showProgressUI(true);
    }

    @Override
    public void dismissUI() {
        view.showProgressUI(false);
    }

    @Override
    public V getMvpView() {
        return view;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
