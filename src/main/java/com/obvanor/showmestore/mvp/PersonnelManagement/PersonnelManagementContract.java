/*
 * Pairs the account-list request with the view callback that receives the list of account entries
 * once the request succeeds.
 */
package com.obvanor.showmestore.mvp.PersonnelManagement;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.AccountListData;

import java.util.List;

public interface PersonnelManagementContract {

    interface view extends IMvpView{

        /**
         * 账号列表请求
         * @param list 返回的数据
         */
        void accountListSuccess(List<AccountListData> list);

    }

    interface presenter{

        /**
         * 获取账号列表
         */
        void accountList();
    }

}
