/*
 * Forwards each registration step to RegisterModel only while a view is attached. A step started
 * after the view detaches is skipped and produces no callback.
 */
package com.obvanor.showmestore.mvp.Register;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterContract.view, RegisterModel> implements RegisterContract.presenter {
    @Override
    public void registerCheckCode(String mobile, String code) {
        // Mobile and code are passed through as given, with no validation at the presenter level.
        if (isAttached()){
            getModel().registerCheckCode(mobile,code);
        }
    }

    @Override
    public void registerCheckMobile(String mobile) {
        if (isAttached()){
            getModel().registerCheckMobile(mobile);
        }
    }

    @Override
    public void registerSendCode(String mobile) {
        if (isAttached()){
            getModel().registerSendCode(mobile);
        }
    }

    @Override
    public void registerSetPassword(String accountToken, String password) {
        if (isAttached()){
            getModel().registerSetPassword(accountToken, password);
        }
    }
}
