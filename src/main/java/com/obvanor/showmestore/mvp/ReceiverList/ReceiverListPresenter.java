/*
 * Guards each receiver address request with isAttached() before handing it to ReceiverListModel.
 * It also adds a no-argument list call that starts at the first page.
 */
package com.obvanor.showmestore.mvp.ReceiverList;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;
import com.obvanor.showmestore.net.vo.ReceiverVO;

public class ReceiverListPresenter extends BasePresenter<ReceiverListContract.view,ReceiverListModel> implements ReceiverListContract.presenter{
    @Override
    public void receiverDelete(int id) {
        if (isAttached()){
            getModel().receiverDelete(id);
        }
    }

    @Override
    public void receiverList(int page) {
        if (isAttached()){
            getModel().receiverList(page);
        }
    }
    /**
     * Convenience overload: receiverList() calls receiverList(1), which asks the model for page 1
     * if a view is attached.
     */
    public void receiverList(){
        receiverList(1);
    }


    @Override
    public void receiverSave(ReceiverVO receiverVO) {
        if (isAttached()){
            getModel().receiverSave(receiverVO);
        }
    }

    @Override
    public void receiverUpdate(ReceiverVO receiverVO) {
        if (isAttached()){
            getModel().receiverUpdate(receiverVO);
        }
    }

}
