/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/** Handle a refresh layout gives its header and footer in onInitialized; this app calls nothing on it. */
public interface RefreshKernel {
}
