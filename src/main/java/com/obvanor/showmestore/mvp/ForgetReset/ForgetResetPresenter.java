/*
 * Forwards both reset-flow requests to ForgetResetModel only while a view is attached. It adds no
 * checks on mobile, password or code.
 */
package com.obvanor.showmestore.mvp.ForgetReset;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class ForgetResetPresenter extends BasePresenter<ForgetResetContract.view, ForgetResetModel> implements ForgetResetContract.presenter {

    @Override
    public void forgetReset(String mobile, String pwd, String code) {
        // With no view attached, the reset request is dropped without any callback.
        if(isAttached())
            getModel().forgetReset(mobile, pwd, code);
    }

    @Override
    public void forgetSendCode(String mobile) {
        if(isAttached())
            getModel().forgetSendCode(mobile);
    }
}
