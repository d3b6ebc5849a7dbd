/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: keeps its status, overlays, "my location" settings and status listener.
 * animateMapStatus tells the listener the change started, then moves over ANIMATION_MS and tells it
 * the change finished; a drag on the MapView does the same with the gesture reason.
 */
public class BaiduMap {
    static final long ANIMATION_MS = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private OnMapStatusChangeListener statusListener;
    boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus target = update.applyTo(status);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        handler.postDelayed(() -> {
            setStatus(target);
            if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
        }, ANIMATION_MS);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        view.redraw();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
        view.redraw();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.redraw();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.redraw();
    }

    private void setStatus(MapStatus newStatus) {
        status = newStatus;
        if (statusListener != null) statusListener.onMapStatusChange(status);
        view.redraw();
    }

    /** Degrees of longitude per pixel at the current zoom (256-pixel world at zoom 0). */
    double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, status.zoom));
    }

    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    /** Drags the map by a finger move of dx, dy pixels: the centre moves the other way. */
    void gestureMove(float dx, float dy) {
        double d = degreesPerPixel();
        LatLng t = status.target;
        setStatus(new MapStatus(new LatLng(t.latitude + dy * d * Math.cos(Math.toRadians(t.latitude)),
                t.longitude - dx * d), status.zoom));
    }

    void gestureFinish() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        /** reason is one of the REASON_ values. */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
