/*
 * Holds a reply whose data object carries one string, sn, which can only be read.
 */
package com.obvanor.showmestore.net.response;

import com.google.gson.annotations.SerializedName;

public class OrderCreateResponse extends BaseResponse {
    /**
     * The JSON key data is read into dataBean, because the field's name differs from the key.
     */
    @SerializedName("data")
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }
}
