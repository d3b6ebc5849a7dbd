/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

/** What to draw on the map; BaiduMap.addOverlay turns it into an Overlay. */
public abstract class OverlayOptions {
}
