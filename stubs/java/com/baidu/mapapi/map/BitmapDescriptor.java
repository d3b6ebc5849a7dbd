/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

/** An image for a marker; this app passes none (null keeps the default marker). */
public class BitmapDescriptor {
}
