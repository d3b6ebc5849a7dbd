/*
 * Runs each cart operation as a ShowMiNetManager request and maps a successful reply onto the
 * matching CartContract.view callback. Every method follows the same shape: pass the arguments and
 * getMvpView() to the network call, then on success notify the view. Write operations ignore the
 * BaseResponse body and report success with no data, while cartInfo and cartList forward getData()
 * unchanged. In every method onFail and onError are empty, so a failed or errored request produces
 * no view callback at all.
 */
package com.obvanor.showmestore.mvp.Cart;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CarInfoResponse;
import com.obvanor.showmestore.net.response.CartListResponse;

public class CartModel extends BaseModel<CartContract.view> implements CartContract.presenter {
    /**
     * Sends item id and quantity num; on success the view gets cartAddSuccess and nothing from the
     * response.
     */
    @Override
    public void cartAdd(int id, int num) {
        ShowMiNetManager.cartAdd(id, num, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartAddSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * cartClean and cartClear hit separate ShowMiNetManager methods and report through separate
     * callbacks, cartCleanSuccess and cartClearSuccess.
     */
    @Override
    public void cartClean() {
        ShowMiNetManager.cartClean(getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartCleanSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void cartClear() {
        ShowMiNetManager.cartClear(getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartClearSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Unlike the write calls, passes the response's getData() to the view with no null check, so
     * null data arrives as a null CarInfoData.
     */
    @Override
    public void cartInfo() {
        ShowMiNetManager.cartInfo(getMvpView(), new ShowMiNetManager.OnLinkListener<CarInfoResponse>() {
            @Override
            public void onSuccess(CarInfoResponse carInfoResponse) {
                getMvpView().cartInfoSuccess(carInfoResponse.getData());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Same as cartInfo: getData() goes to cartListSuccess unchanged, null included.
     */
    @Override
    public void cartList() {
        ShowMiNetManager.cartList(getMvpView(), new ShowMiNetManager.OnLinkListener<CartListResponse>() {
            @Override
            public void onSuccess(CartListResponse cartListResponse) {
                getMvpView().cartListSuccess(cartListResponse.getData());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Sends skuId and newNum to the server; success reports through cartChangeSuccess, the only
     * operation here that uses that callback.
     */
    @Override
    public void cartModify(int skuId, int newNum) {
        ShowMiNetManager.cartModify(skuId, newNum, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartChangeSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Removes by id; success reports through cartDelectSuccess.
     */
    @Override
    public void cartRemove(int id) {
        ShowMiNetManager.cartRemove(id, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartDelectSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Also reports through cartDelectSuccess, the same callback as cartRemove, so the view cannot
     * tell a subtract from a removal.
     */
    @Override
    public void cartSubtract(int skuId) {
        ShowMiNetManager.cartSubtract(skuId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().cartDelectSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
