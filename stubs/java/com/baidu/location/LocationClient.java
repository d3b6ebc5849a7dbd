/* Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only the members this app calls. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device position. This machine has no GPS, so the fix is read from the system properties
 * baidu.location.lat and baidu.location.lng (degrees; by default a point in Fuzhou, the app's
 * default city). start() delivers it later on the main thread to every registered listener, once,
 * or every scanSpan ms while started when the option's scanSpan is 1000 or more.
 */
public class LocationClient {
    public static final String LAT_PROPERTY = "baidu.location.lat", LNG_PROPERTY = "baidu.location.lng";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        if (!started) return;
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty(LAT_PROPERTY, "26.0745")));
        location.setLongitude(Double.parseDouble(System.getProperty(LNG_PROPERTY, "119.2965")));
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
        if (started && option.scanSpan >= 1000) handler.postDelayed(deliver, option.scanSpan);
    }
}
