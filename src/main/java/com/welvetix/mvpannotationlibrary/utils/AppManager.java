package com.welvetix.mvpannotationlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities: BaseMvpActivity adds each one when created and removes it when
 * destroyed, so any screen can close another by its class.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
