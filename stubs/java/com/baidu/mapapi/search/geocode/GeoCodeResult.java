/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Answer to an address-to-point search; this app asks none. */
public class GeoCodeResult extends SearchResult {
}
