/*
 * Executes the three account member requests through ShowMiNetManager, each with the current view
 * and a listener that maps success onto the view's matching callback. Listing forwards the data
 * only when it is non-null, while save and select ignore the response body. The onFail and onError
 * handlers leave the view untouched.
 */
package com.obvanor.showmestore.mvp.StoreManagement;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.MemberListResponse;
import com.obvanor.showmestore.net.vo.BranchVO;

public class StoreManagementModel extends BaseModel<StoreManagementContract.view> implements StoreManagementContract.presenter {
    @Override
    public void accountMemberList() {
        ShowMiNetManager.accountMemberList(getMvpView(), new ShowMiNetManager.OnLinkListener<MemberListResponse>() {
            @Override
            public void onSuccess(MemberListResponse baseResponse) {
                // A null data list skips accountMemberListSuccess entirely, so the view gets no
                // callback; an empty but non-null list still goes through.
                if (baseResponse.getData() != null) {
                    getMvpView().accountMemberListSuccess(baseResponse.getData());
                }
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
    public void accountMemberSave(BranchVO branch) {
        // The branch object is forwarded unchanged, and success is reported without any response
        // data.
        ShowMiNetManager.accountMemberSave(branch, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().accountMemberSaveSuccess();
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
    public void accountMemberSelect(String memberId) {
        // memberId goes through as given, with no empty or null check here.
        ShowMiNetManager.accountMemberSelect(memberId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().accountMemberSelectSuccess();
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
