/*
 * Extends BaseResponse with data typed as the List interface of MemberListData, so any List
 * implementation can be set.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.MemberListData;

import java.util.List;

public class MemberListResponse extends BaseResponse {

    private List<MemberListData> data;

    public List<MemberListData> getData() {
        return data;
    }

    public void setData(List<MemberListData> data) {
        this.data = data;
    }


}
