/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** A pull-down header. */
public interface RefreshHeader extends RefreshInternal {
}
