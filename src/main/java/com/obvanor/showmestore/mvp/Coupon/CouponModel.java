/*
 * Sends each coupon request through ShowMiNetManager and hands the reply's payload to the view
 * that BaseModel holds. CouponPresenter forwards calls here only while its view is attached. Each
 * listener calls getMvpView() again when the reply arrives. Only success results reach the view,
 * because the fail and error callbacks forward nothing.
 */
package com.obvanor.showmestore.mvp.Coupon;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CouponCodeListResponse;
import com.obvanor.showmestore.net.response.CouponCodeResponse;

import java.util.Map;

public class CouponModel extends BaseModel<CouponContract.view> implements CouponContract.presenter {


    @Override
    public void couponCodeExchangeList(int page) {
        ShowMiNetManager.couponCodeExchangeList(page, getMvpView(), new ShowMiNetManager.OnLinkListener<CouponCodeResponse>() {
            @Override
            public void onSuccess(CouponCodeResponse data) {
                // A successful reply whose data part is null is dropped, so
                // couponCodeExchangeListSuccess is never called with null.
                if (data.getData() != null) {
                    getMvpView().couponCodeExchangeListSuccess(data.getData());
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void couponCodeExchange(int coupon_code_id) {
        ShowMiNetManager.couponCodeExchange(coupon_code_id, getMvpView(), new ShowMiNetManager.OnLinkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The exchange reply body is not passed on; the view is told only that the
                // exchange succeeded.
                getMvpView().couponCodeExchangeSuccess();
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void couponCodeList(Map<String, String> params, int page, int page_size) {
        // Filter map, page and page size pass through unchanged. The presenter's status-only
        // shortcuts supply a size of 50.
        ShowMiNetManager.couponCodeList(params, page, page_size, getMvpView(), new ShowMiNetManager.OnLinkListener<CouponCodeListResponse>() {
            @Override
            public void onSuccess(CouponCodeListResponse data) {
                if(data.getData() != null) {
                    // A null data part ends the call with no view callback, as in
                    // couponCodeExchangeList.
                    getMvpView().couponCodeListSuccess(data.getData());
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
