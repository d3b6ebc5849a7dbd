package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvetix.easydialoglibrary.DFragmentManager;
import com.welvetix.easydialoglibrary.base.BaseDFragment;
import com.welvetix.mvpannotationlibrary.utils.AppManager;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.mvpannotationlibrary.utils.PresenterBinder;
import com.welvetix.mvpannotationlibrary.utils.ToastUtils;

/**
 * Base of every screen. onCreate runs preCreate, sets the layout, binds the presenters (the
 * {@code @BindPresenters} list, {@code @BindPresenter} fields and the presenter P of the generic
 * type argument, each attached with this screen as its view), then init, initView and initData.
 * The presenters are detached in onDestroy before super.onDestroy().
 */
public abstract class BaseMvpActivity<P extends IMvpPresenter> extends AppCompatActivity implements IMvpView, IEvent {

    protected Activity mActivity;
    protected Context mContext;
    /** The intent's extras, or an empty bundle when it has none. */
    protected Bundle mBundle;
    /** Shows and closes this screen's dialogs. */
    protected DFragmentManager manager;
    private PresenterBinder binder;

    protected abstract int getLayoutId();

    /** Runs before super.onCreate and setContentView: window flags, orientation. */
    protected void preCreate() {
    }

    /** Runs after the layout is set and the presenters are bound, before initView. */
    protected void init() {
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        preCreate();
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        manager = new DFragmentManager(this, getSupportFragmentManager());
        setContentView(getLayoutId());
        binder = new PresenterBinder(this, BaseMvpActivity.class, this);
        init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.detach();
        }
        manager.dismissDialogAll();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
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
        ToastUtils.getInstance(this).showToast(msg);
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

    /** Opens the activity on top of this one. */
    @Override
    public void showNextActivity(Class<?> cls, Bundle bundle) {
        startActivity(EventIntents.intent(this, cls, bundle, false));
    }

    @Override
    public void toNextActivity(Class<?> cls) {
        toNextActivity(cls, null);
    }

    /**
     * Moves on to the activity and closes this one; when the activity is open further down, the
     * screens above it close and it comes back to the top.
     */
    @Override
    public void toNextActivity(Class<?> cls, Bundle bundle) {
        startActivity(EventIntents.intent(this, cls, bundle, true));
        finish();
    }
}
