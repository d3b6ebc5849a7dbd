package com.welvetix.statusbarlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the status bar (from API 21) and chooses dark or light status bar icons (from API 23).
 */
public class StatusBarUtils {

    private static final String BAR_TAG = "StatusBarUtils.bar";

    /**
     * @param darkIcons dark icons and text, for a light bar colour
     * @param color     the bar colour
     */
    public static void statusBarMode(Activity activity, boolean darkIcons, int color) {
        statusBarMode(activity, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Sets the bar colour (0 gives a transparent bar) and drops a drawable set before. */
    public static void statusBarMode(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            View bar = decor.findViewWithTag(BAR_TAG);
            if (bar != null) {
                decor.removeView(bar);
            }
        }
    }

    /** Paints the bar with a drawable (a gradient, say) laid under a transparent status bar. */
    public static void statusBarMode(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarMode(activity, Color.TRANSPARENT);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View bar = new View(activity);
            bar.setTag(BAR_TAG);
            bar.setBackground(drawable);
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
    }

    /** Whether the content view leaves room for the status bar. */
    public static void setContentViewFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fits);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
