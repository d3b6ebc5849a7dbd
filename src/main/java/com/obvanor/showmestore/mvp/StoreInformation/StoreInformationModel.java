/*
 * Carries out the five store-information requests by handing each one to ShowMiNetManager,
 * together with the current view and an anonymous listener. The presenter calls in here after its
 * attached check; on success the listener turns the response into the matching view callback. Only
 * memberInfo forwards response data; the other four callbacks take no arguments and discard the
 * BaseResponse. The onFail and onError handlers make no view call, so the view hears back only
 * through onSuccess.
 */
package com.obvanor.showmestore.mvp.StoreInformation;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.MemberGetInfoResponse;

public class StoreInformationModel extends BaseModel<StoreInformationContract.view> implements StoreInformationContract.presenter {
    @Override
    public void memberInfo(String memberId) {
        // The view passed here is whatever getMvpView() returns at call time, while the listener
        // calls getMvpView() again when the response arrives.
        ShowMiNetManager.memberInfo(memberId, getMvpView(), new ShowMiNetManager.OnLinkListener<MemberGetInfoResponse>() {
            @Override
            public void onSuccess(MemberGetInfoResponse memberGetInfoResponse) {
                // getData() is forwarded without a null check, so a null from the response reaches
                // memberInfoSuccess as is.
                getMvpView().memberInfoSuccess(memberGetInfoResponse.getData());
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void memberUpdataInfo(String fieldName, String fieldValue) {
        // Sends a single field per request as a name and value pair; both strings go through
        // unchanged.
        ShowMiNetManager.memberUpdataInfo(fieldName, fieldValue, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberUpdataInfoSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void memberAddress(String address, String address_memo, String longlat, int warehouse_id) {
        // All four address values, including the int warehouse_id, are forwarded as given with no
        // validation here.
        ShowMiNetManager.memberAddress(address, address_memo, longlat, warehouse_id, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberAddressSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void memberBusinessScopes(String business_scopes, boolean im_business_scopes) {
        ShowMiNetManager.memberBusinessScopes(business_scopes, im_business_scopes, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberBusinessScopesSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void memberReceivingTime(String receiving_time_start, String receiving_time_end) {
        // Start and end times are passed as strings in the caller's format, and no ordering
        // between them is checked here.
        ShowMiNetManager.memberReceivingTime(receiving_time_start, receiving_time_end, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberReceivingTimeSuccess();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
