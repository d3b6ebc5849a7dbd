/*
 * Holds the reply to a registration code check. Its data carries the accountToken string, which
 * SetPasswordVO takes as its first argument in the next step.
 */
package com.obvanor.showmestore.net.response;

public class RegisterCheckCodeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accountToken;

        public String getAccountToken() {
            return accountToken;
        }

        public void setAccountToken(String accountToken) {
            this.accountToken = accountToken;
        }
    }
}
