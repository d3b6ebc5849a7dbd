/*
 * Holds the login reply. Next to the inherited code and msg, its data carries the account token
 * and the mobile number as strings, each with a getter and a setter and no checks.
 */
package com.obvanor.showmestore.net.response;

public class LoginResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accountToken;

        private String mobile;

        public String getAccountToken() {
            return accountToken;
        }

        public void setAccountToken(String accountToken) {
            this.accountToken = accountToken;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
