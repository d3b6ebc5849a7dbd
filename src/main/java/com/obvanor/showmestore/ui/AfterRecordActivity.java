/*
 * Lists the user's return orders and leads to each one's detail screen. initView wires the back
 * button and attaches an adapter created with no data and order type 2. initData adds the
 * item-click and "go shop" handlers. Each onResume asks the presenter for the list again, and
 * orderReturnsListSuccess fills the adapter and toggles the empty-state layout. The other contract
 * callbacks have no body in this activity.
 */
package com.obvanor.showmestore.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.OrderListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementContract;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderReturnsListData;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;

public class AfterRecordActivity extends BaseSMActivity<OrderReturnManagementPresenter> implements OrderReturnManagementContract.view{
    @BindView(R.id.titleBar_afterrecord)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_afterrecord)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goshop_afterrecord)
    TextView tvGoshop;
    @BindView(R.id.lin_ordernull_afterrecord)
    LinearLayout linOrdernull;
    private OrderListAdapter orderListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_record;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Created with null data; rows appear only once orderReturnsListSuccess supplies them.
        orderListAdapter = new OrderListAdapter(mContext, null);
        orderListAdapter.setOrderType(2);
        orderListAdapter.setLoadingHint("没有更多了", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderListAdapter);

    }

    @Override
    protected void initData() {
        orderListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The numeric id is passed on as a string under the key "id".
                String id = String .valueOf(orderListAdapter.getItem(i).getId());
                Bundle bundle =new Bundle();
                bundle.putString("id",id);
                showNextActivity(ApplyListActivity.class,bundle);
            }
        });

        // Sends the user to MainActivity, then posts MyOrderActivity's class through RxBusUtils.
        tvGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextActivity(MainActivity.class);
                RxBusUtils.<MyOrderActivity>toClass(MyOrderActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded after coming back from
        // ApplyListActivity, not just on first launch.
        getPresenter().orderReturnsList();
    }

    @Override
    public void orderReturnsListSuccess(OrderReturnsListData data) {
        // The adapter is replaced with the new content before the empty check, so an empty
        // response also clears rows from an earlier load.
        orderListAdapter.setData(data.getContent());
        // With 3 orders the empty-state layout is hidden; with 0 it is shown over the empty list.
        if (data.getContent().size()>0){
            linOrdernull.setVisibility(View.GONE);
        }else {
            linOrdernull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void orderReturnsSaveSuccess(OrderReturnsSaveResponse.DataBean data) {

    }

    @Override
    public void orderReturnsViewSuccess(OrderReturnsViewData data) {

    }

    @Override
    public void orderReturnsCancelSuccess() {

    }

    @Override
    public void orderReturnsLogsSuccess(ArrayList<LogsData> data) {

    }
}
