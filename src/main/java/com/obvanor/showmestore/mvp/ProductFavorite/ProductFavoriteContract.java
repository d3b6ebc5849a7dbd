/*
 * Declares the contract between a favorites screen and its logic: the view gets the favorites list
 * or a success signal, and the presenter side lists favorites or adds and deletes them by product
 * id.
 */
package com.obvanor.showmestore.mvp.ProductFavorite;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.CollectionProductData;

import java.util.ArrayList;

public interface ProductFavoriteContract {
    interface view extends IMvpView{
        //我的收藏列表
        void productFavoriteListSuccess(ArrayList<CollectionProductData> collectionProductRespon);
        //新增收藏
        void productFavoriteAddSuccess();
        //取消收藏
        void productFavoriteDeleteSuccess();
    }

    /**
     * Both the presenter and the model implement this interface, so their signatures stay the same
     * and the presenter can forward each call unchanged.
     */
    interface presenter {
        //我的收藏列表
        void productFavoriteList();
        //新增收藏
        void productFavoriteAdd(int productId);
        //取消收藏
        void productFavoriteDelete(int productId);
    }
}
