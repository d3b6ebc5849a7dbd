/*
 * Forwards each login request to LoginModel only while a view is attached; a call made while
 * detached is dropped without reaching the network.
 */
package com.obvanor.showmestore.mvp.Login;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.view, LoginModel> implements LoginContract.presenter {


    @Override
    public void login(String account, String password) {

        if (isAttached()) {
            getModel().login(account, password);
        }
    }

    @Override
    public void loginCheckCode(String mobile, String code) {
        if (isAttached()) {
            getModel().loginCheckCode(mobile, code);
        }
    }

    @Override
    public void loginSendCode(String mobile) {
        // Sending a code has the same guard, so no code is requested while no view is attached.
        if (isAttached()) {
            getModel().loginSendCode(mobile);
        }
    }

}
