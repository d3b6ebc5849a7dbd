package com.obvanor.showmestore.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The app's notifications: the update-download progress and result, and the hot-fix notice. All
 * go through one channel, created with the manager.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "showmestore";

    public static NotificationManager getSystemService(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "首米网", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    private static Notification.Builder builder(Context context) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setSmallIcon(context.getApplicationInfo().icon).setWhen(System.currentTimeMillis());
    }

    /** The hot-fix notice: the patch is in and takes effect on the next start. */
    public static Notification.Builder createMsgBuilder(Context context) {
        return builder(context).setContentTitle("首米网").setContentText("更新已完成，重启应用后生效").setAutoCancel(true);
    }

    /** The download in progress; the caller updates its text and progress. */
    public static Notification.Builder createDownLoadingBuilder(Context context, String title) {
        return builder(context).setContentTitle(title).setContentText("已下载0%").setProgress(100, 0, false).setOngoing(true);
    }

    public static Notification.Builder createDownLoadBuilder(Context context, boolean success) {
        return builder(context).setContentTitle("首米网").setContentText(success ? "下载完成" : "下载失败").setAutoCancel(true);
    }
}
