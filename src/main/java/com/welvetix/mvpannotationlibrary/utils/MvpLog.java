/*
 * Static wrappers over android.util.Log at debug, info and error level; each message passes
 * through String.valueOf, so a null message is logged as the text null.
 */
package com.welvetix.mvpannotationlibrary.utils;

import android.util.Log;

/**
 * Log helper of the MVP layer; the one-argument forms log under the tag "MvpLog".
 */
public class MvpLog {

    private static final String TAG = "MvpLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The first argument here is the message, not a tag; the tag stays MvpLog and the throwable's
     * stack trace follows.
     */
    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, String.valueOf(msg), throwable);
    }
}
