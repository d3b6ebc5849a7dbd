/*
 * Sends the file policy and file token requests through ShowMiNetManager with the given type. Each
 * reports success to the view held by BaseModel. The policy reply's body is discarded, while the
 * token reply's data part is handed to the view. Failures produce no view callback.
 */
package com.obvanor.showmestore.mvp.File;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.FileTokenResponse;

public class FileModel extends BaseModel<FileContract.view> implements FileContract.presenter {


    @Override
    public void filePolicy(int type) {
        ShowMiNetManager.filePolicy(type, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The view is told only that the policy call succeeded; nothing from the reply is
                // passed on.
                getMvpView().filePolicySuccess();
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
    public void fileToken(int type) {
        ShowMiNetManager.fileToken(type, getMvpView(), new ShowMiNetManager.OnLinkListener<FileTokenResponse>() {
            @Override
            public void onSuccess(FileTokenResponse data) {
                // The data part is forwarded without a null check, so fileTokenSuccess receives
                // whatever getData() returns.
                getMvpView().fileTokenSuccess(data.getData());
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
