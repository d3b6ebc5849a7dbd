/*
 * Forwards area lookups to AreaModel with the id unchanged, and only while isAttached() is true.
 */
package com.obvanor.showmestore.mvp.Area;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class AreaPresenter extends BasePresenter<AreaContract.view, AreaModel> implements AreaContract.presenter {
    @Override
    public void area(int id) {
        if(isAttached()){
            getModel().area(id);
        }
    }
}
