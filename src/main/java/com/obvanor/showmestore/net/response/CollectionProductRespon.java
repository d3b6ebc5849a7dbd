/*
 * Extends BaseResponse with an ArrayList of CollectionProductData in data; the getter returns the
 * stored list itself, so changes made through it affect this response.
 */
package com.obvanor.showmestore.net.response;

import com.obvanor.showmestore.net.data.CollectionProductData;

import java.util.ArrayList;

public class CollectionProductRespon extends BaseResponse {
        private ArrayList<CollectionProductData> data;

        public ArrayList<CollectionProductData> getData() {
                return data;
        }

        public void setData(ArrayList<CollectionProductData> data) {
                this.data = data;
        }
}
