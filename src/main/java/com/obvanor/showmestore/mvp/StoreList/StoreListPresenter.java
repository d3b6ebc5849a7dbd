/*
 * Forwards each store-list request to the model only while isAttached() is true. Calls made while
 * it is false are dropped with no error and no callback.
 */
package com.obvanor.showmestore.mvp.StoreList;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.obvanor.showmestore.net.vo.BranchVO;

public class StoreListPresenter extends BasePresenter<StoreListContract.view, StoreListModel> implements StoreListContract.presenter {

    @Override
    public void memberList() {
        if (isAttached()){
            getModel().memberList();
        }
    }

    @Override
    public void memberSave(BranchVO vo) {
        if (isAttached()){
            getModel().memberSave(vo);
        }
    }

    @Override
    public void memberSelect(String memberId) {
        if (isAttached()){
            getModel().memberSelect(memberId);
        }
    }
}
