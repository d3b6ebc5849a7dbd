/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place: its name, address and point. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
