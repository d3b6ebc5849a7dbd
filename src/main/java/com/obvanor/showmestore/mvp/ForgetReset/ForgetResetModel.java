/*
 * Sends the reset-flow requests through ShowMiNetManager and tells the view when each succeeds.
 * The reset call packs its three strings into a ForgetVO, while the send-code call passes the
 * mobile alone. Neither success callback carries reply data. Failures produce no view callback.
 */
package com.obvanor.showmestore.mvp.ForgetReset;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.vo.ForgetVO;

public class ForgetResetModel extends BaseModel<ForgetResetContract.view> implements ForgetResetContract.presenter {

    @Override
    public void forgetReset(String mobile, String pwd, String code) {
        // The arguments go into ForgetVO in mobile, password, code order. Reordering them would
        // put values in the wrong fields of the request.
        ShowMiNetManager.forgetReset(new ForgetVO(mobile, pwd, code), getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                getMvpView().forgetResetSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void forgetSendCode(String mobile) {
        ShowMiNetManager.forgetSendCode(mobile, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Only success is reported; the reply body is not read.
                getMvpView().forgetSendCodeSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
