/*
 * Declares the two sides of the store-information screen. There are five request methods and five
 * view callbacks, and each request pairs with the callback of the same stem that reports its
 * success.
 */
package com.obvanor.showmestore.mvp.StoreInformation;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.MemberGetInfoData;

public interface StoreInformationContract {
    interface view extends IMvpView {
        /**
         * This is the only callback here that carries a payload; the other four report success
         * with no data.
         */
        void memberInfoSuccess(MemberGetInfoData data);

        void memberUpdataInfoSuccess();

        void memberAddressSuccess();

        void memberBusinessScopesSuccess();

        void memberReceivingTimeSuccess();
    }

    interface presenter {
        void memberInfo(String memberId);

        void memberUpdataInfo(String fieldName, String fieldValue);

        void memberAddress(String address, String address_memo, String longlat, int warehouse_id);

        void memberBusinessScopes(String business_scopes, boolean im_business_scopes);

        void memberReceivingTime(String receiving_time_start, String receiving_time_end);
    }
}
