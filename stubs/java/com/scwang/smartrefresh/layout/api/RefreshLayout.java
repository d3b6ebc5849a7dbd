/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** The refresh layout as its listeners, header and footer see it. */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh as a completed pull would: returns false when refresh is off or busy. */
    boolean autoRefresh();

    /** Starts a load-more as a completed pull-up would: returns false when load-more is off or busy. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
