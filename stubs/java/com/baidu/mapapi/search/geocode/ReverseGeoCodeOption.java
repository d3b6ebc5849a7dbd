/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** A point-to-address request. */
public class ReverseGeoCodeOption {
    LatLng location;
    int newVersion;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }
}
