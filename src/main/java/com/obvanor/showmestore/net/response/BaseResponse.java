package com.obvanor.showmestore.net.response;

/**
 * Every reply of the server: code 0 is success, msg the server's message.
 */
public class BaseResponse {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
