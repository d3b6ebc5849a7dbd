package com.obvanor.showmestore.utils;

/**
 * The tokens and the phone number of the logged-in user, kept in the preferences.
 */
public class GumiTokenUtils {

    private static final String X_TOKEN = "X_TOKEN";
    private static final String ACCOUNT_TOKEN = "ACCOUNT_TOKEN";
    private static final String PHONE = "PHONE";

    /**
     * The member session token, sent as x-token on every request but the account ones.
     */
    public static String getxToken() {
        return SharedPreferencesUtil.getString(X_TOKEN);
    }

    public static void setxToken(String token) {
        SharedPreferencesUtil.setString(X_TOKEN, token);
    }

    /**
     * The token of the logged-in account, sent on account/member/list, save and select.
     */
    public static String getAccountToken() {
        return SharedPreferencesUtil.getString(ACCOUNT_TOKEN);
    }

    public static void setAccountToken(String token) {
        SharedPreferencesUtil.setString(ACCOUNT_TOKEN, token);
    }

    public static String getPhone() {
        return SharedPreferencesUtil.getString(PHONE);
    }

    public static void savePhone(String phone) {
        SharedPreferencesUtil.setString(PHONE, phone);
    }
}
