/*
 * Shows the tracking history and current status of one order, identified by the "sn" string in the
 * screen's bundle. initView wires the title-bar buttons and an empty list adapter. initData sends
 * two presenter requests for the same sn. Their success callbacks fill the list with the log
 * entries and set the status line, and they rely on initView having already created the adapter.
 */
package com.obvanor.showmestore.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.OrderTrackAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;

public class OrderTrackingActivity extends BaseSMActivity<OrderManagementPresenter> implements OrderManagementContract.view {
    @BindView(R.id.tb_ordertracking)
    TitleBar tbOrdertracking;
    @BindView(R.id.tv_detail_ordertracking)
    TextView tvDetailOrdertracking;
    @BindView(R.id.recyclerView_ordertracking)
    RecyclerView recyclerViewOrdertracking;
    private OrderTrackAdapter orderTrackAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordertracking;
    }

    @Override
    protected void initView() {
        // The left title-bar button just closes this screen.
        tbOrdertracking.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbOrdertracking.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens customer service only when logged in, and otherwise sends
                // the user to the login screen first.
                if (Constants.IS_LOGIN) {
                    showUniversal("webCustomerService");
                } else {
                    showNextActivity(LoginActivity.class);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOrdertracking.setLayoutManager(linearLayoutManager);

        // Starts with no data; orderLogsSuccess supplies the list later through setData.
        orderTrackAdapter = new OrderTrackAdapter(this, null);
        recyclerViewOrdertracking.setAdapter(orderTrackAdapter);
    }

    @Override
    protected void initData() {
        // A missing "sn" falls back to an empty string rather than null, and both requests are
        // still sent with it.
        String sn = mBundle.getString("sn", "");
        getPresenter().orderLogs(sn);
        getPresenter().orderView(sn);
    }
    /**
     * Turns the order's status code into the label shown under the title, e.g. "shipped" sets the
     * text to "已发货"; any code not listed leaves status empty and blanks the text, while a null
     * code makes the string switch throw.
     */
    private void setOrderDetails(String str) {
        String status = "";
        switch (str) {
            case "pendingPayment":
                status = "等待付款";
                break;
            case "pendingShipment":
                status = "等待发货";
                break;
            case "received":
                status = "已收货";
                break;
            case "pendingReview":
                status = "等待审核";
                break;
            case "denied":
                status = "已拒绝";
                break;
            case "canceled":
                status = "已取消";
                break;
            case "failed":
                status = "已失败";
                break;
            case "completed":
                status = "已完成";
                break;
            case "shipped":
                status = "已发货";
        }
        tvDetailOrdertracking.setText(status);
    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {
        // newest log entries first
        Collections.reverse(data);
        orderTrackAdapter.setData(data);
    }

    @Override
    public void orderViewSuccess(OrderViewData data) {
        // A null response leaves the status text unchanged.
        if(data != null){
            setOrderDetails(data.getOrder().getStatus());
        }
    }

    /**
     * This screen only requests logs and the order view, so the remaining contract callbacks have
     * nothing to do here.
     */
    @Override
    public void orderListSuccess(OrderListData data) {

    }

    @Override
    public void orderCheckLockSuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }
}
