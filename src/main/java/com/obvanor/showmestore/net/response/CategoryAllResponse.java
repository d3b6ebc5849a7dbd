/*
 * Extends BaseResponse with a CategoryAllData object, which itself holds the fresh and regular
 * category lists.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CategoryAllData;

public class CategoryAllResponse extends BaseResponse {

    private CategoryAllData data;

    public CategoryAllData getData() {
        return data;
    }

    public void setData(CategoryAllData data) {
        this.data = data;
    }

}
