/*
 * Forwards version-check requests to the model only while a view is attached; otherwise the call
 * does nothing.
 */
package com.obvanor.showmestore.mvp.Version;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class VersionPresenter extends BasePresenter<VersionContract.view,VersionModel> implements VersionContract.presenter {
    @Override
    public void versionCheck() {
        if(isAttached()){
            getModel().versionCheck();
        }
    }
}
