/*
 * Pairs whatever BaseResponse holds with a data field of AccountListData items, read and written
 * through plain accessors.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.AccountListData;

import java.util.List;

public class AccountListResponse extends BaseResponse {
    private List<AccountListData> data;

    public List<AccountListData> getData() {
        return data;
    }

    public void setData(List<AccountListData> data) {
        this.data = data;
    }
}
