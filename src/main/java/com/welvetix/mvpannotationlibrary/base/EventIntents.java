package com.welvetix.mvpannotationlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The intents of IEvent's navigation, shared by BaseMvpActivity and BaseMvpFragment.
 */
final class EventIntents {

    /**
     * @param across whether to bring an activity of that class already open back to the top,
     *               closing the screens above it (toNextActivity)
     */
    static Intent intent(Context context, Class<?> cls, Bundle bundle, boolean across) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (across) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }
}
