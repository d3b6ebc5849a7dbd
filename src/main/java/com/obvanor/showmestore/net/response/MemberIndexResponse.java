/*
 * Extends BaseResponse with one MemberIndexData object in data, reached through a plain getter and
 * setter.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.MemberIndexData;

public class MemberIndexResponse extends BaseResponse {

    private MemberIndexData data;

    public MemberIndexData getData() {
        return data;
    }

    public void setData(MemberIndexData data) {
        this.data = data;
    }

}
