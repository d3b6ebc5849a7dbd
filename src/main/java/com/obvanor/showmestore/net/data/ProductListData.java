/*
 * Namespace for two filter types that extend the filter beans of ProductListResponse.DataBean; the
 * brand type adds nothing, and the attribute type adds a read-only propertyIndex.
 */
package com.obvanor.showmestore.net.data;

import com.obvanor.showmestore.net.response.ProductListResponse;

public class ProductListData {

    public static class DataBean {

        public static class FilterBrandsBean extends ProductListResponse.DataBean.FilterBrandsBean {
        }

        public static class FilterAttributesBean extends ProductListResponse.DataBean.FilterAttributesBean {
            private int propertyIndex;

            public int getPropertyIndex() {
                return propertyIndex;
            }
        }
    }
}
