package com.obvanor.showmestore.mvp.Product;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.net.response.ProductListResponse;

import java.util.Map;

/**
 * productListSuccess, productSnSuccess and productTagSuccess can receive null because the model
 * forwards their data unchecked. The other success callbacks only ever get non-null data.
 */
public interface ProductContract {
    /**
     * 商品UI回调
     */
    interface view extends IMvpView {

        /**
         * 商品详情请求
         *
         * @param productDetailData 返回的数据
         */
        void productDetailSuccess(ProductDetailData productDetailData);

        /**
         * Carries no data: the model calls it on any success without reading the response.
         */
        void productHitsSuccess();

        /**
         * 商品热搜请求
         *
         * @param hotSearch 返回的数据
         */
        void productHotSearchSuccess(String hotSearch);

        /**
         * 商品列表请求
         *
         * @param page 返回的数据
         */
        void productListSuccess(ProductListResponse.DataBean page);

        /**
         * 关键字搜索请求
         *
         * @param page 返回的数据
         */
        void productSearchSuccess(ProductListResponse.DataBean.PageBean page);

        /**
         * 根据Sn查找商品请求
         *
         * @param productDetailData 返回的数据
         */
        void productSnSuccess(ProductDetailData productDetailData);

        /**
         * 标签商品搜索请求
         *
         * @param page 返回的数据
         */
        void productTagSuccess(ProductListResponse.DataBean.PageBean page);

    }

    /**
     * 商品请求
     */
    interface presenter {

        /**
         * 获取商品详情
         *
         * @param productId 商品的id
         */
        void productDetail(int productId);

        /**
         * 商品点击次数加
         *
         * @param productId 商品id
         */
        void productHits(int productId);

        /**
         * 获取商品热搜
         */
        void productHotSearch();

        /**
         * @param productCategoryId 商品分类的id
         * @param orderBy           排序
         * @param pageNumber        页码
         * @param pageSize          页面大小
         */
        void productList(int productCategoryId, Map<String, String> orderBy, int pageNumber, int pageSize);

        /**
         * 搜索商品
         *
         * @param keyword    关键字
         * @param orderType  排序
         * @param pageNumber 页码
         * @param pageSize   页面大小
         */
        void productSearch(String keyword, Map<String, String> orderType, int pageNumber, int pageSize);

        /**
         * 根据商品Sn查找商品详情
         *
         * @param sn Sn码
         */
        void productSn(String sn);

        /**
         * 获取标签商品
         *
         * @param productTagId 标签id
         * @param orderType    排序
         * @param pageNumber   页码
         * @param pageSize     页面大小
         */
        void productTag(int productTagId, Map<String, String> orderType, int pageNumber, int pageSize);

    }
}
