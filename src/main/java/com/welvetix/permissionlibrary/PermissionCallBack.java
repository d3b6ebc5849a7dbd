package com.welvetix.permissionlibrary;

/**
 * Every callback gets the requestCode of the request it answers, so one callback object can serve
 * several requests.
 */
public interface PermissionCallBack {

    /**
     * 成功
     *
     * @param requestCode 请求码
     */
    void onSuccess(int requestCode);

    /**
     * 失败
     *
     * @param requestCode 请求码
     */
    void onFail(int requestCode);

    /**
     * 重试
     *
     * @param requestCode 请求码
     */
    void onRetry(int requestCode);

    /**
     * setting
     *
     * @param requestCode 请求码
     */
    void onSetting(int requestCode);
}
