/*
 * Extends BaseResponse with one RechargeLogsData object in data, held as a single object through
 * plain accessors.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.RechargeLogsData;

public class RechargeLogsResponse extends BaseResponse {


    private RechargeLogsData data;

    public RechargeLogsData getData() {
        return data;
    }

    public void setData(RechargeLogsData data) {
        this.data = data;
    }

}
