/*
 * Shows the user's top-up history as a list that loads one page at a time. initView requests page
 * one and attaches the adapter, and the scroll listener asks for the next page once the last row
 * is visible. depositLogSuccess replaces the list for page one and appends for later pages, while
 * total drives the empty view and checkProductNum. isPageLoading allows one page request at a time
 * and is cleared when progress hides.
 */
package com.obvanor.showmestore.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.RechargeListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Deposit.DepositContract;
import com.obvanor.showmestore.mvp.Deposit.DepositPresenter;
import com.obvanor.showmestore.net.data.BalanceData;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.net.response.RechargeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值明细
 */

public class RechargeDetailsActivity extends BaseSMActivity<DepositPresenter> implements DepositContract.view {
    @BindView(R.id.titleBar_rechargedetails)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_rechargedetails)
    RecyclerView recyclerView;
    @BindView(R.id.lin_null_rechargedetails)
    LinearLayout linNull;
    private RechargeListAdapter rechargeListAdapter;//adapter
    private List<RechargeLogsData.ContentBean> rechargeList;
    /**
     * Total record count from the latest response, compared against the adapter's item count to
     * decide whether more pages exist.
     */
    private int total = 0;//列表总数
    private int pageNumber = 1;//当前页
    /**
     * Set by checkProductNum; true only while fewer items are shown than total.
     */
    private boolean isLoadMore = false;
    /**
     * Guards against a second page request before the current one finishes.
     */
    private boolean isPageLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_details;
    }


    @Override
    protected void initView() {
        getLog();
        getPresenter().depositLog(pageNumber);
        rechargeList = new ArrayList<>();
        rechargeListAdapter = new RechargeListAdapter(mContext, rechargeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(rechargeListAdapter);
    }

    @Override
    protected void initData() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //recyclerView上拉加载监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    // More data is asked for only once scrolling stops with the last item visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                        checkProductNum();
                        if (isLoadMore && !isPageLoading) {
                            isPageLoading = true;
                            // pageNumber moves forward before the request, so the response is the
                            // next page; for example, 1 becomes 2 and page 2 is appended.
                            pageNumber++;
                            getLog();
                        }
                    }
                }
            }
        });

    }

    private void getLog() {
        getPresenter().depositLog(pageNumber);
    }

    @Override
    public void showProgressUI(boolean show) {
        super.showProgressUI(show);
        // Every request end hides progress, a failed page too, so the next page can be asked.
        if (!show) {
            isPageLoading = false;
        }
    }

    /**
     * 判断列表是否已全部加载
     */
    private void checkProductNum() {
        // With total 25, 20 shown items keep loading on with "正在加载更多..." while 25 stops it with
        // "没有更多了"; an empty list with total 0 also stops.
        if (rechargeListAdapter.getItemCount() >= total) {
            isLoadMore = false;
            if (rechargeListAdapter != null)
                rechargeListAdapter.setLoadingHint("没有更多了", false);
        } else {
            isLoadMore = true;
            if (rechargeListAdapter != null)
                rechargeListAdapter.setLoadingHint("正在加载更多...", true);
        }
    }


    @Override
    public void depositRechargeSuccess(RechargeResponse.DataBean data) {

    }

    @Override
    public void depositCheckBalanceSuccess(BalanceData data) {

    }

    @Override
    public void depositCalculateFeeSuccess() {

    }

    @Override
    public void depositPaySuccess() {

    }

    @Override
    public void depositLogSuccess(RechargeLogsData data) {
        total = data.getTotal();
        if (total > 0) {
            linNull.setVisibility(View.GONE);
        } else {
            linNull.setVisibility(View.VISIBLE);
        }
        // Page one replaces rechargeList with the response's own list so later pages append to it;
        // page one with 10 rows followed by page two with 10 rows gives the adapter 20.
        if (data.getPageNumber() == 1) {
            rechargeList = data.getContent();
            rechargeListAdapter.setData(data.getContent());
        } else {
            rechargeList.addAll(data.getContent());
            rechargeListAdapter.setData(rechargeList);
        }
    }
}
