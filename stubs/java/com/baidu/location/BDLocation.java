/* Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only the members this app calls. */
package com.baidu.location;

/** A position fix. */
public class BDLocation {
    private double latitude, longitude;
    private float radius;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }
}
