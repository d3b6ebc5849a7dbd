/*
 * Guards each store-information request behind isAttached() and delegates it to the model. It also
 * adds two shorter overloads that fill in a fixed argument.
 */
package com.obvanor.showmestore.mvp.StoreInformation;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class StoreInformationPresenter extends BasePresenter<StoreInformationContract.view, StoreInformationModel> implements StoreInformationContract.presenter {
    @Override
    public void memberInfo(String memberId) {
        // When isAttached() is false the request is dropped silently, with no network call and no
        // view callback.
        if (isAttached()) {
            getModel().memberInfo(memberId);
        }
    }

    /**
     * Delegates with an empty memberId, so this form goes through the same attached check as the
     * one-argument form.
     */
    public void memberInfo() {
        memberInfo("");
    }

    @Override
    public void memberUpdataInfo(String fieldName, String fieldValue) {
        if (isAttached()) {
            getModel().memberUpdataInfo(fieldName, fieldValue);
        }
    }

    @Override
    public void memberAddress(String address, String address_memo, String longlat, int warehouse_id) {
        if (isAttached()) {
            getModel().memberAddress(address, address_memo, longlat, warehouse_id);
        }
    }

    @Override
    public void memberBusinessScopes(String business_scopes, boolean im_business_scopes) {
        if (isAttached()) {
            getModel().memberBusinessScopes(business_scopes, im_business_scopes);
        }
    }

    /**
     * Sends the scopes with im_business_scopes fixed to false; callers that need true use the
     * two-argument form.
     */
    public void memberBusinessScopes(String business_scopes) {
        memberBusinessScopes(business_scopes, false);
    }

    @Override
    public void memberReceivingTime(String receiving_time_start, String receiving_time_end) {
        if (isAttached()) {
            getModel().memberReceivingTime(receiving_time_start, receiving_time_end);
        }
    }
}
