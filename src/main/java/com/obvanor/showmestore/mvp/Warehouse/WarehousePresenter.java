/*
 * Forwards both warehouse requests to the model only while a view is attached; a call made after
 * detaching is ignored and triggers no request.
 */
package com.obvanor.showmestore.mvp.Warehouse;

import com.welvetix.mvpannotationlibrary.base.BasePresenter;

public class WarehousePresenter extends BasePresenter<WarehouseContract.view,WarehouseModel> implements WarehouseContract.presenter {

    @Override
    public void warehouseCities() {
        if(isAttached()){
            getModel().warehouseCities();
        }
    }

    @Override
    public void warehouseWarehouses(int warehouseCityId) {
        if(isAttached()){
            getModel().warehouseWarehouses(warehouseCityId);
        }
    }
}
