/*
 * Checks that the view is attached before delegating each coupon request to CouponModel. It also
 * adds shortcuts that build the filter map for the list call.
 */
package com.obvanor.showmestore.mvp.Coupon;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CouponPresenter extends BasePresenter<CouponContract.view, CouponModel> implements CouponContract.presenter {


    @Override
    public void couponCodeExchangeList(int page) {
        // A call made while no view is attached is dropped, not queued.
        if(isAttached())
            getModel().couponCodeExchangeList(page);
    }

    @Override
    public void couponCodeExchange(int coupon_code_id) {
        if(isAttached())
            getModel().couponCodeExchange(coupon_code_id);
    }

    @Override
    public void couponCodeList(Map<String, String> params, int page, int page_size) {
        if(isAttached())
            getModel().couponCodeList(params, page, page_size);
    }

    public void couponCodeList(String status, int page){
        // Builds a one-entry filter map. For example, couponCodeList("s", 2) sends status=s with
        // page 2 and size 50.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        couponCodeList(params, page, 50);
    }

    public void couponCodeList(String status){
        // Defaults to page 1, so couponCodeList(s) becomes a list request for page 1 with size 50.
        couponCodeList(status, 1);
    }

}
