package com.obvanor.showmestore.net.response;

/**
 * The reply of payment/pay or payment/recharge for Alipay: body is the signed order string.
 */
public class ALIPaymentRechargeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
