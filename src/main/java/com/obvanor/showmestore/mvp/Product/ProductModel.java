/*
 * Issues each product request through the shared network manager and routes the response to the
 * matching view callback. Every method passes the current view and an anonymous listener. Only
 * onSuccess does anything, because onFail and onError have empty bodies. Some callbacks check the
 * data for null and others pass it on as it is, so the list, Sn and tag handlers in the view must
 * accept null.
 */
package com.obvanor.showmestore.mvp.Product;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.HotSearchResponse;
import com.obvanor.showmestore.net.response.ProductDetailResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.net.response.ProductTagResponse;

import java.util.Map;

public class ProductModel extends BaseModel<ProductContract.view> implements ProductContract.presenter {

    @Override
    public void productDetail(int productId) {
        ShowMiNetManager.productDetail(productId, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse productDetailResponse) {
                // When the detail data is null there is no callback at all, unlike productSn
                // below, which delivers null.
                if (productDetailResponse.getData() != null) {
                    getMvpView().productDetailSuccess(productDetailResponse.getData());
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productHits(int productId) {
        ShowMiNetManager.productHits(productId, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A hit has no payload to read, so success is signalled without looking at the
                // response body.
                getMvpView().productHitsSuccess();
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productHotSearch() {
        ShowMiNetManager.productHotSearch(getMvpView(), new ShowMiNetManager.OnLinkListener<HotSearchResponse>() {
            @Override
            public void onSuccess(HotSearchResponse hotSearchResponse) {
                // The hot-search payload is a single String, and a null one is skipped.
                if (hotSearchResponse.getData() != null) {
                    getMvpView().productHotSearchSuccess(hotSearchResponse.getData());
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productList(int productCategoryId, Map<String, String> map, int pageNumber, int pageSize) {
        ShowMiNetManager.productList(productCategoryId, map, pageNumber, pageSize, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse productListResponse) {
                // There is no null check here: productListSuccess receives whatever getData
                // returns, including null.
                getMvpView().productListSuccess(productListResponse.getData());
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productSearch(String keyword, Map<String, String> map, int pageNumber, int pageSize) {
        // The search reuses the tag response type, so its data arrives as a PageBean and feeds
        // productSearchSuccess rather than the list callback.
        ShowMiNetManager.productSearch(keyword, map, pageNumber, pageSize, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductTagResponse>() {
            @Override
            public void onSuccess(ProductTagResponse productTagResponse) {
                // A null page is skipped for search only. The tag request below forwards the same
                // type without this check.
                if (productTagResponse.getData() != null) {
                    getMvpView().productSearchSuccess(productTagResponse.getData());
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productSn(String productSn) {
        ShowMiNetManager.productSn(productSn, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse productDetailResponse) {
                // Unlike productDetail, the Sn lookup forwards the data even when it is null.
                getMvpView().productSnSuccess(productDetailResponse.getData());
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void productTag(int productTagId, Map<String, String> map, int pageNumber, int pageSize) {
        ShowMiNetManager.productTag(productTagId, map, pageNumber, pageSize, getMvpView(), new ShowMiNetManager.OnLinkListener<ProductTagResponse>() {
            @Override
            public void onSuccess(ProductTagResponse productTagResponse) {
                // Tag results are forwarded without a null check.
                getMvpView().productTagSuccess(productTagResponse.getData());
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
