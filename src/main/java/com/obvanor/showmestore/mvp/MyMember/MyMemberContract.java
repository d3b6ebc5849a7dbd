/*
 * Declares the member page's single request and its two outcomes: one carries the member index
 * data, the other signals that it could not be loaded.
 */
package com.obvanor.showmestore.mvp.MyMember;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.MemberIndexData;

public interface MyMemberContract {

    interface view extends IMvpView {
        void memberIndexSuccess(MemberIndexData dataBean);

        void memberIndexFail();

    }

    interface presenter {

        void memberIndex();
    }
}
