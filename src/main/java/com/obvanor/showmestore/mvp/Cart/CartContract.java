/*
 * Declares the cart operations the presenter side offers and the view callbacks that report their
 * results.
 */
package com.obvanor.showmestore.mvp.Cart;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.CarInfoData;
import com.obvanor.showmestore.net.data.CartListData;

public interface CartContract {
    interface presenter {
        void cartAdd(int id, int num);

        void cartClean();

        void cartClear();

        void cartInfo();

        void cartList();

        void cartModify(int skuId, int newNum);

        void cartRemove(int id);

        void cartSubtract(int skuId);
    }

    interface view extends IMvpView {

        /**
         * The success callbacks for add, clean, clear, modify and remove carry no data; the new
         * cart state comes only from cartInfoSuccess or cartListSuccess.
         */
        void cartAddSuccess();

        void cartCleanSuccess();

        void cartClearSuccess();

        void cartInfoSuccess(CarInfoData carInfoData);

        void cartListSuccess(CartListData cartListData);

        void cartChangeSuccess();

        /**
         * CartModel reports both cartRemove and cartSubtract through this one callback, so it does
         * not say which happened.
         */
        void cartDelectSuccess();
    }
}
