/*
 * Passes the member index request to MyMemberModel only while a view is attached, and otherwise
 * does nothing.
 */
package com.obvanor.showmestore.mvp.MyMember;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class MyMemberPresenter extends BasePresenter<MyMemberContract.view, MyMemberModel> implements MyMemberContract.presenter {

    @Override
    public void memberIndex() {
        if (isAttached()) {
            getModel().memberIndex();
        }

    }
}
