/*
 * Declares the account-level store-management requests (listing, saving a BranchVO and selecting
 * by member id), each paired with a success callback on the view. The list callback delivers
 * MemberListData items.
 */
package com.obvanor.showmestore.mvp.StoreManagement;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.net.vo.BranchVO;

import java.util.List;

public interface StoreManagementContract {
    interface view extends IMvpView {
        void accountMemberListSuccess(List<MemberListData> members);
        void accountMemberSaveSuccess();
        void accountMemberSelectSuccess();
    }

    interface presenter {
        void accountMemberList();
        void accountMemberSave(BranchVO branch);
        void accountMemberSelect(String memberId);

    }
}
