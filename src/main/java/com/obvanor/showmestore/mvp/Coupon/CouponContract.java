/*
 * Pairs the coupon requests a screen can make with the callbacks that report their results.
 * CouponModel and CouponPresenter both implement the request side. The view side hears back only
 * after a request succeeds.
 */
package com.obvanor.showmestore.mvp.Coupon;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.CouponCodeListData;
import com.obvanor.showmestore.net.response.CouponCodeResponse;

import java.util.Map;

public interface CouponContract {
    public interface presenter {
        public void couponCodeExchangeList(int page);
        public void couponCodeExchange(int coupon_code_id);
        public void couponCodeList(Map<String, String> map, int page, int size);
    }

    public interface view extends IMvpView {

        public void couponCodeExchangeListSuccess(CouponCodeResponse.DataBean data);

        public void couponCodeExchangeSuccess();

        public void couponCodeListSuccess(CouponCodeListData data);
    }
}
