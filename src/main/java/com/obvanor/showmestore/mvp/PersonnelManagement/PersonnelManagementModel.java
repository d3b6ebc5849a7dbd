/*
 * Fetches the account list through the shared network manager and hands the result to the attached
 * view. The view is passed to the manager together with a listener, and only onSuccess reaches the
 * view.
 */
package com.obvanor.showmestore.mvp.PersonnelManagement;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.AccountListResponse;

public class PersonnelManagementModel extends BaseModel<PersonnelManagementContract.view> implements PersonnelManagementContract.presenter {
    @Override
    public void accountList() {
        ShowMiNetManager.accountList(getMvpView(), new ShowMiNetManager.OnLinkListener<AccountListResponse>() {
            @Override
            public void onSuccess(AccountListResponse response) {
                // A null payload is dropped, so the view is called back only with a non-null list.
                if (response.getData() != null) {
                    getMvpView().accountListSuccess(response.getData());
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
}
