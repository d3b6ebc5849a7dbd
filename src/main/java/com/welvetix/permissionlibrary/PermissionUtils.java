package com.welvetix.permissionlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. requestPermissions returns true when every permission asked for is
 * granted already; otherwise it asks the user and returns false, and the activity's
 * onRequestPermissionsResult passes the answer to requestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * Permission group codes, in the order of Android's dangerous permission groups:
     * 0 calendar, 1 camera, 2 contacts, 3 location, 4 microphone, 5 phone, 6 sensors, 7 sms,
     * 8 storage.
     */
    private static final String[][] GROUPS = {
            {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
            {Manifest.permission.CAMERA},
            {Manifest.permission.READ_CONTACTS},
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            {Manifest.permission.RECORD_AUDIO},
            {Manifest.permission.READ_PHONE_STATE},
            {Manifest.permission.BODY_SENSORS},
            {Manifest.permission.READ_SMS},
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
    };

    /**
     * Asks for the permission groups given by code (see GROUPS), e.g. (activity, 3, 5, 8) for
     * location, phone and storage. The request code is the set of codes as bits (1 << code).
     */
    public static boolean requestPermissions(Activity activity, int... groups) {
        List<String> permissions = new ArrayList<>();
        int requestCode = 0;
        for (int group : groups) {
            requestCode |= 1 << group;
            for (String permission : GROUPS[group]) {
                permissions.add(permission);
            }
        }
        return requestPermissions(activity, requestCode, permissions.toArray(new String[0]));
    }

    /** Asks for the named permissions under the given request code. */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Routes the user's answer: all granted gives onSuccess; an answer cut short (no results)
     * asks again and gives onRetry, or gives onFail when no permissions came back either; a
     * refusal the system will ask about again gives onFail; a refusal marked "don't ask again"
     * opens the app's system settings and gives onSetting.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionCallBack callBack) {
        if (grantResults.length == 0) {
            if (permissions.length == 0) {
                callBack.onFail(requestCode);
                return;
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            callBack.onRetry(requestCode);
            return;
        }
        boolean askAgain = false;
        boolean denied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                askAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (!denied) {
            callBack.onSuccess(requestCode);
        } else if (askAgain) {
            callBack.onFail(requestCode);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            callBack.onSetting(requestCode);
        }
    }
}
