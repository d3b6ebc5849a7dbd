/*
 * Declares four registration steps (checking a mobile number, sending a code, checking the code
 * and setting a password), each with a matching success callback on the view.
 */
package com.obvanor.showmestore.mvp.Register;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;

public interface RegisterContract {
    interface view extends IMvpView{
//        验证手机号
        void registerCheckMobileSuceess();

//        验证验证码
        void registerCheckCodeSuceess(RegisterCheckCodeResponse.DataBean data);

//        设置密码
        void registerSetPasswordSuceess();

//        发送验证码
        void registerSendCodeSuceess();
    }

    /**
     * Only registerCheckCode hands data back to the view. registerSetPassword needs an
     * accountToken, which the caller must already hold when it makes that call.
     */
    interface presenter{
//        验证手机号
        void registerCheckMobile(String mobile);

//        验证验证码
        void registerCheckCode(String mobile, String code);

//        设置密码
        void registerSetPassword(String accountToken, String password);

//        发送验证码
        void registerSendCode(String mobile);
    }
}
