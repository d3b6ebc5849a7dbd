/*
 * Declares the receiver address operations (a paged list, save, update and delete) and the view
 * callback that each one triggers on success.
 */
package com.obvanor.showmestore.mvp.ReceiverList;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.ReceiverListData;
import com.obvanor.showmestore.net.vo.ReceiverVO;

public interface ReceiverListContract {

    interface view extends IMvpView{
        //收货地址列表
        void receiverListSuccess(ReceiverListData data);

        //添加收获地址
        void receiverSaveSuccess();

        //修改收货地址
        void receiverUpdateSuccess();

        //删除收货地址
        void receiverDeleteSuccess();
    }

    /**
     * receiverSave and receiverUpdate both take a whole ReceiverVO, while delete needs only an id.
     * The list is fetched one page at a time.
     */
    interface presenter{
        //收货地址列表
        void receiverList(int page);

        //添加收获地址
        void receiverSave(ReceiverVO receiverVO);

        //修改收货地址
        void receiverUpdate(ReceiverVO receiverVO);

        //删除收货地址
        void receiverDelete(int locationId);
    }


}
