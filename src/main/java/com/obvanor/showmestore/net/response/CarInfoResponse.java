/*
 * Adds a single CarInfoData object as data to the fields BaseResponse provides.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CarInfoData;

public class CarInfoResponse extends BaseResponse{

    private CarInfoData data;

    public CarInfoData getData() {
        return data;
    }

    public void setData(CarInfoData data) {
        this.data = data;
    }


}
