package com.obvanor.showmestore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, opened by the Application.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences preferences;

    public static void create(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Stores value under key; null removes it.
     */
    public static void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
