/*
 * Sends each login request through ShowMiNetManager, passing along the current view, and turns a
 * successful reply into a view callback. Password login and code login both end in loginSuccess
 * with the reply's data, while sending a code ends in loginSendSuccess. The view is fetched with
 * getMvpView() inside each callback and is never kept in a field. LoginPresenter calls these
 * methods only while a view is attached.
 */
package com.obvanor.showmestore.mvp.Login;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.LoginResponse;

public class LoginModel extends BaseModel<LoginContract.view> implements LoginContract.presenter {


    @Override
    public void login(String account, String password) {
        ShowMiNetManager.login(account, password, getMvpView(), new ShowMiNetManager.OnLinkListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The view is told only when the reply carries data, so a reply with null data
                // gives no callback.
                if(loginResponse.getData() != null){
                    getMvpView().loginSuccess(loginResponse.getData());

                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    @Override
    public void loginCheckCode(String mobile, String code) {
        ShowMiNetManager.loginCheckCode(mobile, code, getMvpView(), new ShowMiNetManager.OnLinkListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // The null-data rule matches password login, and both paths report through
                // loginSuccess, so the view cannot tell which kind of login succeeded.
                if (loginResponse.getData() != null) {
                    getMvpView().loginSuccess(loginResponse.getData());

                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    @Override
    public void loginSendCode(String mobile) {
        ShowMiNetManager.loginSendCode(mobile, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse loginResponse) {
                // No data is read from the reply, and reaching onSuccess counts as the code having
                // been sent.
                getMvpView().loginSendSuccess();
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

}
