/*
 * Exposes the eight cart operations to the view layer and forwards each, with its arguments
 * unchanged, to CartModel. Each method checks isAttached() first, so a call made while not
 * attached is dropped without any request or callback. Results come back to the view through
 * CartModel, not through this class.
 */
package com.obvanor.showmestore.mvp.Cart;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class CartPresenter extends BasePresenter<CartContract.view, CartModel> implements CartContract.presenter {
    @Override
    public void cartAdd(int id, int num) {
        if (isAttached()) {
            getModel().cartAdd(id, num);
        }
    }

    @Override
    public void cartClean() {
        if (isAttached()) {
            getModel().cartClean();
        }
    }

    @Override
    public void cartClear() {
        if (isAttached()) {
            getModel().cartClear();
        }
    }

    @Override
    public void cartInfo() {
        if (isAttached()) {
            getModel().cartInfo();
        }
    }

    @Override
    public void cartList() {
        if (isAttached()) {
            getModel().cartList();
        }
    }

    @Override
    public void cartModify(int skuId, int newNum) {
        if (isAttached()) {
            getModel().cartModify(skuId, newNum);
        }
    }

    @Override
    public void cartRemove(int id) {
        if (isAttached()) {
            getModel().cartRemove(id);
        }
    }

    /**
     * Forwarded like the others; its result arrives as cartDelectSuccess, the same as cartRemove.
     */
    @Override
    public void cartSubtract(int skuId) {
        if (isAttached()) {
            getModel().cartSubtract(skuId);
        }
    }
}
