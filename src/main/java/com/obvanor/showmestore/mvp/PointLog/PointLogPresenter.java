/*
 * Forwards the paged point log request to the model only while a view is attached; calls made
 * while detached are dropped.
 */
package com.obvanor.showmestore.mvp.PointLog;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public  class PointLogPresenter extends BasePresenter<PointLogContract.view, PointLogModel> implements PointLogContract.presenter{

    @Override
    public void pointLogList(int pageNumber, int pageSize) {
        if (isAttached()){
            getModel().pointLogList(pageNumber, pageSize);
        }
    }

}
