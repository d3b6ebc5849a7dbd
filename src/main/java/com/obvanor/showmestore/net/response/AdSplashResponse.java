/*
 * Holds the reply that carries a splash ad. Besides the code and msg it inherits, its data gives
 * two strings, path and url, each with a getter and a setter.
 */
package com.obvanor.showmestore.net.response;

public class AdSplashResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String path;

        private String url;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
