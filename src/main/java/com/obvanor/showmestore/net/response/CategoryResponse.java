/*
 * Extends BaseResponse with data as a concrete ArrayList of CategoryChildrenItemData, so callers
 * get ArrayList methods without casting; the list is stored and returned as given.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CategoryChildrenItemData;

import java.util.ArrayList;

public class CategoryResponse extends BaseResponse {


    private ArrayList<CategoryChildrenItemData> data;


    public ArrayList<CategoryChildrenItemData> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryChildrenItemData> data) {
        this.data = data;
    }
}
