/*
 * Declares two reset-flow requests: one sends a code to a mobile number, the other resets the
 * password using the mobile, new password and code. Each has a success callback without data.
 */
package com.obvanor.showmestore.mvp.ForgetReset;

import com.welvetix.mvpannotationlibrary.base.IMvpView;

public interface ForgetResetContract {
    public interface presenter {
        public void forgetReset(String mobile, String pwd, String code);
        public void forgetSendCode(String mobile);
    }

    public interface view extends IMvpView {
        public void forgetResetSuccess();
        public void forgetSendCodeSuccess();
    }
}
