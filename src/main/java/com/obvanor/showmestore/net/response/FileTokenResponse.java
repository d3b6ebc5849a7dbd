/*
 * Carries the inherited code and msg plus a nested DataBean of six plain strings, each with its
 * own getter and setter and no checks, so any of them stays null until it is set. The three
 * credential strings work as one set, and the remaining three say where an upload goes.
 */
package com.obvanor.showmestore.net.response;

/**
 * The STS credentials and the bucket and folder that photos are uploaded to.
 */
public class FileTokenResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accessKeyId;

        /**
         * This is a secret value, so it must stay out of logs and anything else the app shows or
         * stores.
         */
        private String accessKeySecret;

        /**
         * With STS credentials, the security token must be sent together with the key id and
         * secret; the key pair alone is not accepted.
         */
        private String securityToken;

        private String endpoint;

        private String bucket;

        private String dir;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }
    }
}
