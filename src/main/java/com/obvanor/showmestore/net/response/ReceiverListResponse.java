/*
 * Extends BaseResponse with one ReceiverListData object in data, held as a single object through
 * plain accessors.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.ReceiverListData;

public class ReceiverListResponse extends BaseResponse {


    private ReceiverListData data;

    public ReceiverListData getData() {
        return data;
    }

    public void setData(ReceiverListData data) {
        this.data = data;
    }

}
