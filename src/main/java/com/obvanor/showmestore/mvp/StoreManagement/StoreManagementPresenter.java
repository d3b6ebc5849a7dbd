/*
 * Passes each account member request to the model only while isAttached() returns true. When it
 * returns false, the call starts no network request and produces no callback.
 */
package com.obvanor.showmestore.mvp.StoreManagement;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.obvanor.showmestore.net.vo.BranchVO;

public class StoreManagementPresenter extends BasePresenter<StoreManagementContract.view, StoreManagementModel> implements StoreManagementContract.presenter {
    @Override
    public void accountMemberList() {
        if (isAttached()) {
            getModel().accountMemberList();
        }
    }

    @Override
    public void accountMemberSave(BranchVO branch) {
        if (isAttached()) {
            getModel().accountMemberSave(branch);
        }
    }

    @Override
    public void accountMemberSelect(String memberId) {
        if (isAttached()) {
            getModel().accountMemberSelect(memberId);
        }
    }
}
