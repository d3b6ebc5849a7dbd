/*
 * Forwards the account-list request to the model only while a view is attached; otherwise the call
 * does nothing.
 */
package com.obvanor.showmestore.mvp.PersonnelManagement;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class PersonnelManagementPresenter extends BasePresenter<PersonnelManagementContract.view, PersonnelManagementModel> implements PersonnelManagementContract.presenter {

    @Override
    public void accountList() {
        if (isAttached()) {
            getModel().accountList();
        }
    }
}
