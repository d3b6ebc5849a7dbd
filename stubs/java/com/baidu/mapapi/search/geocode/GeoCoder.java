/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

/**
 * Point-to-address search. The answer comes later on the main thread, to the listener set when the
 * request was made (a request already sent still answers after destroy()).
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (l == null || option.location == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
        handler.post(() -> l.onGetReverseGeoCodeResult(result));
        return true;
    }

    /** Ends this searcher: later requests get no answer. */
    public void destroy() {
        listener = null;
    }
}
