/*
 * Shows the details of one return request. The id comes from the launch bundle and is sent to the
 * presenter. When orderReturnsViewSuccess arrives it fills the labels and the item list. The right
 * title button asks for confirmation and then cancels the request; it is visible only for pending
 * or accepted requests. The progress label opens AfterProgressActivity with the same id.
 * orderReturnsViewSuccess relies on the adapter created in initView, and the other contract
 * callbacks do nothing here.
 */
package com.obvanor.showmestore.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ApplyListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementContract;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderReturnsListData;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;

/**
 * @类名 ApplyListActivity
 * @描述 申请详情
 */
public class ApplyListActivity extends BaseSMActivity<OrderReturnManagementPresenter> implements OrderReturnManagementContract.view {

    /**
     * Every view field below is assigned by ApplyListActivity_ViewBinding and set back to null by
     * its unbind, so none may be used outside that window.
     */
    @BindView(R.id.titleBar_applylist)
    TitleBar titleBar;
    @BindView(R.id.tv_applytime_applylist)
    TextView tvApplytime;
    @BindView(R.id.tv_ordernum_applylist)
    TextView tvOrdernum;
    @BindView(R.id.tv_applynum2_applylist)
    TextView tvApplynum2;
    @BindView(R.id.tv_applynum_applylist)
    TextView tvApplynum;
    @BindView(R.id.recyclerView_applylist)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_applylist)
    TextView tvTotal;
    @BindView(R.id.tv_redpackets_applylist)
    TextView tvRedpackets;
    @BindView(R.id.tv_unit_applylist)
    TextView tvUnit;
    @BindView(R.id.tv_refund_applylist)
    TextView tvRefund;
    @BindView(R.id.tv_contacts_applylist)
    TextView tvContacts;
    @BindView(R.id.tv_phone_applylist)
    TextView tvPhone;
    @BindView(R.id.tv_progress_applylist)
    TextView tvProgress;

    /**
     * Starts with no data in initView and is filled only when orderReturnsViewSuccess delivers the
     * request's items.
     */
    private ApplyListAdapter applyListAdapter;

    /**
     * Return request id taken from the bundle; 0 means it was missing. It is reused by the load
     * call, the cancel call and the progress screen.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applylist;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applyListAdapter = new ApplyListAdapter(mContext, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(applyListAdapter);
    }

    @Override
    protected void initData() {
        // A missing "id" key falls back to "0", which becomes 0 and takes the error path. A
        // non-numeric string makes parseInt throw NumberFormatException instead.
        id = Integer.parseInt(mBundle.getString("id", "0"));
        if (id == 0) {
            showToast("id错误");
            finish();
        } else {
            getPresenter().orderReturnsView(id);
            // The cancel listener is attached only for a valid id. Whether the button shows is
            // decided later from the loaded status.
            titleBar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener passed to DialogUtils is the one that sends the cancel request;
                    // what the other button does is left to the dialog.
                    showDialog(DialogUtils.getMsgDialog("取消申请", "您真的要取消退货申请？", "再想想", "取消申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().orderReturnsCancel(id);
                        }
                    }));
                }
            });
            tvProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is passed on as a string, the same form this activity itself reads in
                    // initData.
                    bundle.putString("id", String.valueOf(id));
                    showNextActivity(AfterProgressActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Contract callbacks this screen does not need are left empty.
     */
    @Override
    public void orderReturnsSaveSuccess(OrderReturnsSaveResponse.DataBean data) {

    }

    @Override
    public void orderReturnsCancelSuccess() {
        // After a successful cancel the user is sent to the return record screen through
        // toNextActivity.
        showToast("取消成功");
        toNextActivity(AfterRecordActivity.class);
    }

    @Override
    public void orderReturnsListSuccess(OrderReturnsListData data) {

    }

    @Override
    public void orderReturnsViewSuccess(OrderReturnsViewData data) {
        // Every value is read from data.getOrderReturns(), so a null there throws a
        // NullPointerException before any label is set.
        tvApplytime.setText(StringUtils.DateFormat(data.getOrderReturns().getCreatedDate()));
        tvApplynum.setText(data.getOrderReturns().getSn());
        tvApplynum2.setText("申请单号："+data.getOrderReturns().getSn());
        tvOrdernum.setText(data.getOrderReturns().getOrderSn());
        tvContacts.setText(data.getOrderReturns().getConsignee() + "：");
        tvPhone.setText(data.getOrderReturns().getPhone());
        tvTotal.setText("¥" + StringUtils.DoubleFormat(data.getOrderReturns().getPrice()));
        // The red packet amount is a fixed ¥0.00 and is not read from the response.
        tvRedpackets.setText("¥0.00");
        // An exact refund amount of 0 is treated as not yet approved: the unit label is hidden and
        // a grey, normal-weight status text is shown. Any other value, for example 12.5, is
        // formatted by DoubleFormat and shown in bold red with the unit label visible.
        if (data.getOrderReturns().getRefundAmount() == 0) {
            tvUnit.setVisibility(View.GONE);
            tvRefund.setText("待审批");
            tvRefund.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvRefund.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            tvUnit.setVisibility(View.VISIBLE);
            tvRefund.setText(StringUtils.DoubleFormat(data.getOrderReturns().getRefundAmount()));
            tvRefund.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRefund.setTextColor(getResources().getColor(R.color.color_ff3b30));
        }
        // A null status throws here, because a switch on a String dereferences it. INVISIBLE
        // rather than GONE keeps the button's space in the title bar.
        switch (data.getOrderReturns().getStatus()) {
            case "pending": //申请中
            case "accepted"://已通过
                titleBar.getRightView().setVisibility(View.VISIBLE);
                break;
            default:
                titleBar.getRightView().setVisibility(View.INVISIBLE);
                break;
        }

        // The returned item list replaces whatever the adapter held before.
        applyListAdapter.setData(data.getOrderReturnsItems());
    }

    @Override
    public void orderReturnsLogsSuccess(ArrayList<LogsData> data) {

    }
}
