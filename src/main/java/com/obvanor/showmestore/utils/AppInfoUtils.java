package com.obvanor.showmestore.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

/**
 * The app's version name (from its manifest), as text for a view or for comparison with the
 * server's release.
 */
public class AppInfoUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Shows the version as "V1.52". */
    public static void setViewVersion(TextView textView) {
        textView.setText("V" + getVersion(textView.getContext()));
    }
}
