package com.welvetix.mvpannotationlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts through one Toast, so a new message replaces the one still on screen.
 */
public class ToastUtils {

    private static ToastUtils instance;
    private Context context;
    private Toast toast;

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
