/*
 * Issues the two warehouse requests through ShowMiNetManager and routes each result to its own
 * view callback. Both requests follow the same pattern: a successful response with non-null data
 * reaches the view. A failure message, an error, or null data produces no callback, so the view
 * gets no signal in those cases.
 */
package com.obvanor.showmestore.mvp.Warehouse;

import com.welvetix.mvpannotationlibrary.base.BaseModel;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.WarehouseCitiesResponse;
import com.obvanor.showmestore.net.response.WarehousesResponse;

public class WarehouseModel extends BaseModel<WarehouseContract.view> implements WarehouseContract.presenter {
    @Override
    public void warehouseCities() {
        ShowMiNetManager.warehouseCities(getMvpView(), new ShowMiNetManager.OnLinkListener<WarehouseCitiesResponse>() {
            @Override
            public void onSuccess(WarehouseCitiesResponse warehouseCitiesResponse) {
                // Null data is dropped here rather than passed on as an empty list.
                if(warehouseCitiesResponse.getData()!=null){
                    getMvpView().warehouseCitiesSuccess(warehouseCitiesResponse.getData());
                }
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onError(Throwable tr) {
            }
        });
    }

    @Override
    public void warehouseWarehouses(int warehouseCityId) {
        // The city id is handed on unchanged, and this method does not check its range.
        ShowMiNetManager.warehouseWarehouses(warehouseCityId, getMvpView(), new ShowMiNetManager.OnLinkListener<WarehousesResponse>() {
            @Override
            public void onSuccess(WarehousesResponse warehousesResponse) {
                if(warehousesResponse.getData()!=null){
                    getMvpView().warehouseWarehousesSuccess(warehousesResponse.getData());
                }
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onError(Throwable tr) {
            }
        });
    }
}
