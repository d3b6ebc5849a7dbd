/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.listener;

/** Both callbacks at once. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
