/*
 * Extends BaseResponse with one MemberGetInfoData object in data, reached through a plain getter
 * and setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.MemberGetInfoData;

public class MemberGetInfoResponse extends BaseResponse {

    private MemberGetInfoData data;

    public MemberGetInfoData getData() {
        return data;
    }

    public void setData(MemberGetInfoData data) {
        this.data = data;
    }


}
