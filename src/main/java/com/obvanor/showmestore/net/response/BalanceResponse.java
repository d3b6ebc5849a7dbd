/*
 * Wraps a reply whose data is a single BalanceData object, next to the code and msg inherited from
 * BaseResponse.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.BalanceData;

public class BalanceResponse extends BaseResponse {

    private BalanceData data;

    public BalanceData getData() {
        return data;
    }

    public void setData(BalanceData data) {
        this.data = data;
    }
}
