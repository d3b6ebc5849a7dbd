/*
 * Sends the favorite list, add and delete requests through ShowMiNetManager and turns each success
 * into the matching view callback. Each method passes the current view and an OnLinkListener to
 * the network call and returns nothing. Only onSuccess calls back into the view, so results reach
 * the view through the listener rather than through a return value.
 */
package com.obvanor.showmestore.mvp.ProductFavorite;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CollectionProductRespon;

public class ProductFavoriteModel  extends BaseModel<ProductFavoriteContract.view> implements ProductFavoriteContract.presenter{
    @Override
    public void productFavoriteList() {
        // getMvpView() is called again inside onSuccess rather than stored beforehand, so the
        // callback uses whatever that method returns when the response is handled.
        ShowMiNetManager.productFavoriteList(getMvpView(),new ShowMiNetManager.OnLinkListener<CollectionProductRespon>() {
            @Override
            public void onSuccess(CollectionProductRespon collectionProductRespon) {
                // The list is passed on exactly as getData() returns it, with no null check.
                getMvpView().productFavoriteListSuccess(collectionProductRespon.getData());
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void productFavoriteAdd(int productId) {
        // productId is forwarded unchanged. The add callback carries no data, so the view has to
        // refresh its own state if it needs the updated list.
        ShowMiNetManager.productFavoriteAdd(productId,getMvpView(),new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().productFavoriteAddSuccess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void productFavoriteDelete(int productId) {
        // Works like productFavoriteAdd but calls the delete endpoint. The BaseResponse body is
        // ignored and only the success signal is passed on.
        ShowMiNetManager.productFavoriteDelete(productId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMvpView().productFavoriteDeleteSuccess();
            }

            @Override
            public void onFail(String errorMessage) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
