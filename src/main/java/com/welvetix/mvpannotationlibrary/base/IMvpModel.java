package com.welvetix.mvpannotationlibrary.base;

import android.app.Activity;

/**
 * Model bound to a view type V. onBind hands it the activity and view, and unBind is where
 * anything acquired in onBind is released.
 */
public interface IMvpModel<V extends IMvpView> {

    /**
     * 当ModelActivity 启动时调用
     * 或则 设置presenter的时候
     * 此时获得真正的View层接口对象和activity
     * 可以去获得参数
     *
     * @param activity activity
     * @param view     view
     */
    void onBind(Activity activity, V view);

    /**
     * 当ModelActivity 销毁时调用 且执行在super.onDestroy()之前
     * 或则 在presenter的检测到presenter被销毁
     * 可用来做资源的回收和注销等操作
     */
    void unBind();

    /**
     * 主要给Presenter调用显示attach activity时候的UI
     */
    void showUI();

    /**
     * 主要给Presenter调用取消attach activity时候的UI
     */
    void dismissUI();

    /**
     * 获取外部传入的view接口对象
     *
     * @return mView V是一个范型
     */
    V getMvpView();

    /**
     * 获取传入的activity
     *
     * @return mActivity
     */
    Activity getActivity();
}
