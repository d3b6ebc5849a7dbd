/*
 * Requests one page of bought items through ShowMiNetManager and passes the response data straight
 * to boughtListSuccess.
 */
package com.obvanor.showmestore.mvp.Bought;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.ProductTagResponse;

public class BoughtModel extends BaseModel<BoughtContract.view> implements BoughtContract.presenter {

    @Override
    public void boughtList(int page, int pageSize) {
        ShowMiNetManager.boughtList(page, pageSize, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductTagResponse>() {
            @Override
            public void onSuccess(ProductTagResponse success) {
                // getData is passed on without a null check, so null data reaches the view as a
                // null page.
                getMvpView().boughtListSuccess(success.getData());
            }

            // A failed or errored request ends here with no view callback.
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
