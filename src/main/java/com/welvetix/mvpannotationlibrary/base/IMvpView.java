package com.welvetix.mvpannotationlibrary.base;

/**
 * error takes raw exceptions; fail takes a message string meant for display.
 */
public interface IMvpView {


    /**
     * modelview异常
     *
     * @param throwable
     */
    void error(Throwable throwable);

    /**
     * modelview请求接口时网络异常，或则逻辑上的异常
     * 全在这里显示
     * 参数为string
     *
     * @param message
     */
    void fail(String message);

    /**
     * 显示进度UI
     *
     * @param isShow
     */
    void showProgressUI(boolean isShow);
}
