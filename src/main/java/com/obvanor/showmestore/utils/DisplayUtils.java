package com.obvanor.showmestore.utils;

import android.content.Context;

/**
 * Unit conversion for the current screen density.
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
