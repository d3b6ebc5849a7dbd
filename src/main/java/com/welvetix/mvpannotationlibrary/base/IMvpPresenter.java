package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;

/**
 * M must be a model of the same view type V, so getModel returns a model that works on this
 * presenter's own view interface.
 */
public interface IMvpPresenter<V extends IMvpView, M extends IMvpModel<V>> {


    /**
     * 当ModelActivity 启动时调用
     * 或则 设置presenter的时候
     * 此时获得真正的Model层接口对象和activity
     * 可以去获得参数
     *
     * @param activity
     * @param view
     */
    void onAttached(Activity activity, V view);

    /**
     * 当ModelActivity 销毁时调用 且执行在super.onDestroy()之前
     * 或则 在presenter的检测到presenter被销毁
     * 可用来做资源的回收和注销等操作
     */
    void onDetached();

    /**
     * 查看是否被绑定
     *
     * @return
     */
    boolean isAttached();

    /**
     * 获取Model的接口对象
     *
     * @return mvpModel
     */
    M getModel();

    /**
     * 获取传入的activity
     *
     * @return mActivity
     */
    Activity getActivity();
    /**
     * 获取外部传入的view接口对象
     *
     * @return mView V是一个范型
     */
    V getMvpView();
}
