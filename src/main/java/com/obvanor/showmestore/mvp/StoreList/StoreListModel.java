/*
 * Runs the store-list requests through ShowMiNetManager, passing the current view and a listener
 * whose onSuccess invokes the view's matching callback. memberList hands the response data to the
 * view, while save and select report success without data. Nothing reaches the view from onFail or
 * onError.
 */
package com.obvanor.showmestore.mvp.StoreList;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.MemberListResponse;
import com.obvanor.showmestore.net.vo.BranchVO;

public class StoreListModel extends BaseModel<StoreListContract.view> implements StoreListContract.presenter {

    @Override
    public void memberList() {
        ShowMiNetManager.memberList(getMvpView(), new ShowMiNetManager.OnLinkListener<MemberListResponse>() {
            @Override
            public void onSuccess(MemberListResponse memberListResponse) {
                // The data list is forwarded without a null check, unlike the account list in
                // StoreManagementModel, so a null from getData() reaches memberListSuccess as is.
                getMvpView().memberListSuccess(memberListResponse.getData());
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
    public void memberSave(BranchVO vo) {
        // The BranchVO is passed through as given; the response body is not read, and only the
        // arrival of onSuccess matters.
        ShowMiNetManager.memberSave(vo, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberSaveSuccess();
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
    public void memberSelect(String memberId) {
        ShowMiNetManager.memberSelect(memberId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().memberSelectSuccess();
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
