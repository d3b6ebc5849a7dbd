/*
 * Turns each registration request into a ShowMiNetManager call and relays success to the view.
 * Each method hands the current view and an OnLinkListener to the network call and does nothing
 * else, and only onSuccess calls back into the view. The code here enforces no order among the
 * four steps, so whatever drives them decides the sequence.
 */
package com.obvanor.showmestore.mvp.Register;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;

public class RegisterModel extends BaseModel<RegisterContract.view> implements RegisterContract.presenter{
    @Override
    public void registerCheckCode(String mobile, String code) {
        // Unlike the other three, this listener is typed to RegisterCheckCodeResponse so that its
        // DataBean can be passed on. The parameter named baseResponse is that typed response.
        ShowMiNetManager.registerCheckCode(mobile, code, getMvpView(), new ShowMiNetManager.OnLinkListener<RegisterCheckCodeResponse>() {
            @Override
            public void onSuccess(RegisterCheckCodeResponse baseResponse) {
                // getData() is forwarded without a null check.
                getMvpView().registerCheckCodeSuceess(baseResponse.getData());
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void registerCheckMobile(String mobile) {
        // The mobile is sent unchanged, with no trimming or format check in this class.
        ShowMiNetManager.registerCheckMobile(mobile, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().registerCheckMobileSuceess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void registerSendCode(String mobile) {
        // Each call issues a new send request for the mobile. Nothing here tracks earlier sends,
        // so repeated calls are not deduplicated.
        ShowMiNetManager.registerSendCode(mobile, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().registerSendCodeSuceess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void registerSetPassword(String accountToken, String password) {
        // accountToken and password are forwarded as given; the password is not checked or altered
        // before it leaves this class.
        ShowMiNetManager.registerSetPassword(accountToken, password, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().registerSetPasswordSuceess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
