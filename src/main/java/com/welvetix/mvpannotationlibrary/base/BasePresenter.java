package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;

import com.welvetix.mvpannotationlibrary.utils.PresenterBinder;

/**
 * Base of every presenter. onAttached builds the model M named by the generic type argument and
 * binds it with the same activity and view; onDetached unbinds it.
 */
public class BasePresenter<V extends IMvpView, M extends IMvpModel<V>> implements IMvpPresenter<V, M> {

    private Activity activity;
    private V view;
    private M model;
    private boolean attached;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttached(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
        model = (M) PresenterBinder.newInstance(PresenterBinder.typeArgument(getClass(), BasePresenter.class, 1));
        model.onBind(activity, view);
        attached = true;
    }

    @Override
    public void onDetached() {
        attached = false;
        if (model != null) {
            model.unBind();
        }
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public V getMvpView() {
        return view;
    }
}
