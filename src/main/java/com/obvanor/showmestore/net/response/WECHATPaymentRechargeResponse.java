/*
 * Carries what the app needs to start a WeChat payment: data wraps body, and body holds seven
 * strings, each with a getter and a setter and no checks. The strings are passed on as received,
 * so none of them is parsed or validated here.
 */
package com.obvanor.showmestore.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of payment/pay or payment/recharge for WeChat: body holds the fields of the pay request.
 */
public class WECHATPaymentRechargeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * In the Alipay reply, body is one string, but here it is an object, so each payment type
         * needs its own response class.
         */
        private BodyBean body;

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public static class BodyBean {

            private String appid;

            private String partnerid;

            private String prepayid;

            private String noncestr;

            private String timestamp;

            /**
             * package is a reserved word in Java, so the field is named packageX, and
             * SerializedName maps the JSON key package onto it. If the field is renamed without
             * this annotation, it stays null.
             */
            @SerializedName("package")
            private String packageX;

            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
