/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * States a refresh layout passes through; headers and footers switch on them. RefreshFinish and
 * LoadFinish follow onFinish, while the result shows, before the layout closes back to None.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
