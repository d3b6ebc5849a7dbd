/*
 * Maps each receiver address operation onto the matching ShowMiNetManager call and reports success
 * to the view. Every call passes the current view and an OnLinkListener, and only onSuccess calls
 * back into the view. The list request is the only one that inspects the payload; delete, save and
 * update discard the BaseResponse and send a bare success signal.
 */
package com.obvanor.showmestore.mvp.ReceiverList;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.ReceiverListResponse;
import com.obvanor.showmestore.net.vo.ReceiverVO;

public class ReceiverListModel extends BaseModel<ReceiverListContract.view> implements ReceiverListContract.presenter{
    @Override
    public void receiverDelete(int id) {
        ShowMiNetManager.receiverDelete(id, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().receiverDeleteSuccess();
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
    public void receiverList(int page) {
        // page is passed straight through. ReceiverListPresenter.receiverList() supplies 1 when no
        // page is given.
        ShowMiNetManager.receiverList(page, getMvpView(), new ShowMiNetManager.OnLinkListener<ReceiverListResponse>() {
            @Override
            public void onSuccess(ReceiverListResponse receiverListResponse) {
                // A response with null data produces no callback at all. The view is therefore
                // never handed null, but it also gets no signal that this request finished.
                if (receiverListResponse.getData() != null){
                    getMvpView().receiverListSuccess(receiverListResponse.getData());
                }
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
    public void receiverSave(ReceiverVO receiverVO) {
        // The ReceiverVO is passed as given. Only the choice of ShowMiNetManager method separates
        // a new address from an edit, since save and update take the same argument.
        ShowMiNetManager.receiverSave(receiverVO, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().receiverSaveSuccess();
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
    public void receiverUpdate(ReceiverVO receiverVO) {
        // Has the same shape as receiverSave. The success callback carries no data, so the view
        // would need to request the list again to show the change.
        ShowMiNetManager.receiverUpdate(receiverVO, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().receiverUpdateSuccess();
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
