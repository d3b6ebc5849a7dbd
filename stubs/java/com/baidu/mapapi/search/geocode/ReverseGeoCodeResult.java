/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Answer to a point-to-address request. With no address server here, the address is the point's
 * coordinates as text, and the list of places around it holds the point itself under that text.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location) {
        String address = String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude);
        PoiInfo here = new PoiInfo();
        here.name = address;
        here.address = address;
        here.location = location;
        poiList = Collections.singletonList(here);
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
