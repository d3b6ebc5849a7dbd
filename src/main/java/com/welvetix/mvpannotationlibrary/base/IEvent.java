package com.welvetix.mvpannotationlibrary.base;

import android.os.Bundle;

import com.welvetix.easydialoglibrary.base.BaseDFragment;

/**
 * Screen-level actions a presenter can call: toasts, BaseDFragment dialogs and navigation. Each
 * navigation method has an overload that also takes a Bundle for the next activity.
 */
public interface IEvent {

    /**
     * 显示Toast
     *
     * @param msg msg
     */
    void showToast(String msg);

    /**
     * 显示dialog
     *
     * @param df df
     */
    void showDialog(BaseDFragment df);

    /**
     * 只显示dialog
     *
     * @param df df
     */
    void showOnlyDialog(BaseDFragment df);

    /**
     * 取消dialog
     *
     * @param df df
     */
    void dismissDialog(BaseDFragment df);

    /**
     * 取消所有dialog
     */
    void dismissDialogAll();

    /**
     * 去下一个activity
     * 这种方式和startActivity差不多 有传入bundle
     *
     * @param cls cls
     */
    void showNextActivity(Class<?> cls);

    /**
     * 去下一个activity
     * 这种方式和startActivity差不多 有传入bundle
     *
     * @param cls cls
     */
    void showNextActivity(Class<?> cls, Bundle bundle);

    /**
     * 去下一个activity
     * 这种方式不会传入bundle
     *
     * @param cls cls
     */
    void toNextActivity(Class<?> cls);

    /**
     * 去下一个activity
     * 这种方式可以传入bundle
     * 跨页面
     *
     * @param cls cls
     */
    void toNextActivity(Class<?> cls, Bundle bundle);
}
