/*
 * Declares the login screen's two success callbacks and its three login requests, which LoginModel
 * and LoginPresenter both implement, so the two classes expose the same calls.
 */
package com.obvanor.showmestore.mvp.Login;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.LoginResponse;

public interface LoginContract {

    interface view extends IMvpView {
        void loginSuccess(LoginResponse.DataBean dataBean);

        void loginSendSuccess();

    }


    interface presenter {

        void login(String account, String password);

        void loginCheckCode(String mobile, String code);

        void loginSendCode(String mobile);


    }
}
