/*
 * Declares the store-list screen's three requests (list, save and select), each with a view
 * callback; only the list callback carries data, a list of MemberListData.
 */
package com.obvanor.showmestore.mvp.StoreList;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.net.vo.BranchVO;

import java.util.List;

public interface StoreListContract {
    interface presenter {
        void memberList();
        void memberSave(BranchVO vo);
        void memberSelect(String memberId);
    }

    interface view extends IMvpView {
        void memberListSuccess(List<MemberListData> members);
        void memberSaveSuccess();
        void memberSelectSuccess();
    }
}
