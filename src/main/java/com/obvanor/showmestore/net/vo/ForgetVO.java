/*
 * Bundles a mobile number, a new password and a code, all set together in the constructor. With no
 * setters, nothing changes them afterwards.
 */
package com.obvanor.showmestore.net.vo;

/**
 * Body of front/forget/reset.
 */
public class ForgetVO {

    private String mobile;

    private String password;

    private String code;

    public ForgetVO(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
