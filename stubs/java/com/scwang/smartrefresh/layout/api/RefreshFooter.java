/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** A pull-up footer. */
public interface RefreshFooter extends RefreshInternal {
    /** Tells the footer whether all data has been loaded; returns whether it shows that. */
    boolean setNoMoreData(boolean noMoreData);
}
