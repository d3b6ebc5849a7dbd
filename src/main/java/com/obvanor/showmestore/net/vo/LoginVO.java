/*
 * Takes the mobile number and password in the constructor. With no getters or setters, both stay
 * as given.
 */
package com.obvanor.showmestore.net.vo;

/**
 * Body of front/login.
 */
public class LoginVO {

    private String mobile;

    private String password;

    public LoginVO(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
