/*
 * Fetches the member index through ShowMiNetManager and reports back to the view. It passes the
 * data on success, and calls memberIndexFail when the data is null or the request fails.
 */
package com.obvanor.showmestore.mvp.MyMember;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.MemberIndexResponse;

public class MyMemberModel extends BaseModel<MyMemberContract.view> implements MyMemberContract.presenter {

    @Override
    public void memberIndex() {
        ShowMiNetManager.memberIndex(getMvpView(), new ShowMiNetManager.OnLinkListener<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse memberIndexResponse) {
                // A successful reply without data is handled as a failure, so the view still gets
                // an answer.
                if (memberIndexResponse.getData() != null) {
                    getMvpView().memberIndexSuccess(memberIndexResponse.getData());
                } else {
                    getMvpView().memberIndexFail();
                }
            }

            @Override
            public void onFail(String e) {
                // The failure message is not passed on; the view only learns that loading failed.
                getMvpView().memberIndexFail();

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
