package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvetix.easydialoglibrary.DFragmentManager;
import com.welvetix.easydialoglibrary.base.BaseDFragment;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.mvpannotationlibrary.utils.PresenterBinder;
import com.welvetix.mvpannotationlibrary.utils.ToastUtils;

/**
 * Fragment counterpart of BaseMvpActivity. onCreateView inflates getLayoutId() into mView;
 * onViewCreated binds the presenters (attached with the host activity and this fragment as their
 * view), then runs init, initView and initData. The presenters are detached in onDestroyView.
 */
public abstract class BaseMvpFragment<P extends IMvpPresenter> extends Fragment implements IMvpView, IEvent {

    protected Activity mActivity;
    protected Context mContext;
    /** The fragment's arguments, or an empty bundle when it has none. */
    protected Bundle mBundle;
    /** The fragment's root view. */
    protected View mView;
    /** Shows and closes this fragment's dialogs. */
    protected DFragmentManager manager;
    private PresenterBinder binder;

    protected abstract int getLayoutId();

    /** Runs after the view is created and the presenters are bound, before initView. */
    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments() != null ? getArguments() : new Bundle();
        manager = new DFragmentManager(mContext, getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder = new PresenterBinder(this, BaseMvpFragment.class, mActivity);
        init();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (binder != null) {
            binder.detach();
        }
        manager.dismissDialogAll();
        super.onDestroyView();
    }

    /** The presenter named by the generic type argument P, or null when P names none. */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        return (P) binder.getPresenter();
    }

    @Override
    public void error(Throwable throwable) {
        MvpLog.e(getClass().getSimpleName(), throwable);
    }

    /** Shows the message as a toast. */
    @Override
    public void fail(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance(mContext).showToast(msg);
    }

    @Override
    public void showDialog(BaseDFragment df) {
        manager.showDialog(df);
    }

    @Override
    public void showOnlyDialog(BaseDFragment df) {
        manager.showOnlyDialog(df);
    }

    @Override
    public void dismissDialog(BaseDFragment df) {
        manager.dismissDialog(df);
    }

    @Override
    public void dismissDialogAll() {
        manager.dismissDialogAll();
    }

    @Override
    public void showNextActivity(Class<?> cls) {
        showNextActivity(cls, null);
    }

    @Override
    public void showNextActivity(Class<?> cls, Bundle bundle) {
        startActivity(EventIntents.intent(mActivity, cls, bundle, false));
    }

    @Override
    public void toNextActivity(Class<?> cls) {
        toNextActivity(cls, null);
    }

    /** As BaseMvpActivity.toNextActivity: moves on and closes the host activity. */
    @Override
    public void toNextActivity(Class<?> cls, Bundle bundle) {
        startActivity(EventIntents.intent(mActivity, cls, bundle, true));
        mActivity.finish();
    }
}
