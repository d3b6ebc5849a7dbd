/*
 * Declares the warehouse lookup contract in two steps: the presenter side fetches cities, then
 * warehouses for a city id, and the view side receives each list through its own callback.
 */
package com.obvanor.showmestore.mvp.Warehouse;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.data.WarehouseCitiesData;
import com.obvanor.showmestore.net.data.WarehouseItemData;

import java.util.List;

public interface WarehouseContract {
    public interface view extends IMvpView{
        void warehouseCitiesSuccess(List<WarehouseCitiesData> list);

        void warehouseWarehousesSuccess(List<WarehouseItemData> warehouseList);
    }

    public interface presenter{
        void warehouseCities();

        void warehouseWarehouses(int warehouseCityId);
    }
}
