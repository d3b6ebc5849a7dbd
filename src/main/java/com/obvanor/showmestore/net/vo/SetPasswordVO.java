package com.obvanor.showmestore.net.vo;

/**
 * Body of front/register/set_password: the account token given by the code check and the new password.
 */
public class SetPasswordVO {

    private String accountToken;

    private String password;

    public SetPasswordVO(String accountToken, String password) {
        this.accountToken = accountToken;
        this.password = password;
    }
}
