/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
