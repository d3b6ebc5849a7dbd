/*
 * Lists the user's orders that still have items eligible for return, and lets the user open an
 * order's details or start an after-sales request for one. Each time the screen resumes, it asks
 * the presenter for orders with hasShipment=true. orderListSuccess then keeps only orders whose
 * returnable quantity is above zero, shows or hides the empty-state layout, and hands the filtered
 * list to the adapter. initData attaches listeners to the adapter that initView creates, so
 * initView must run first.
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
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.RxBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 * 选择可申请售后订单界面
 */
public class ApplyReturnGoodsActivity extends BaseSMActivity<OrderManagementPresenter> implements OrderManagementContract.view {
    /**
     * Created in initView and refilled on every order-list response; initData depends on it
     * already existing.
     */
    private OrderListAdapter orderListAdapter;
    @BindView(R.id.titleBar_returnGoods)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_returnGoods)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goshop_returnGoods)
    TextView tvGoshop;//去购物
    /**
     * Empty-state layout, shown when no order in the response has a returnable quantity.
     */
    @BindView(R.id.lin_ordernull_returnGoods)
    LinearLayout linOrdernull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_returngoods;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built with null data; rows are supplied later by setData in orderListSuccess.
        orderListAdapter = new OrderListAdapter(mContext, null);
        // The order type and loading hint are adapter settings applied before the adapter is
        // attached to the list.
        orderListAdapter.setOrderType(1);
        orderListAdapter.setLoadingHint("没有更多了", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderListAdapter);
    }

    @Override
    protected void initData() {
        //跳去购物，回到首页
        tvGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is opened before the bus call, and the bus call carries
                // MyOrderActivity's class, not this activity's.
                showNextActivity(MainActivity.class);
                RxBusUtils.toClass(MyOrderActivity.class);
            }
        });
        orderListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The order's serial number under key "sn" is how OrderDetailsActivity gets the
                // order; pos indexes the adapter's filtered list, so it matches the row the user
                // tapped.
                bundle.putString("sn", orderListAdapter.getItem(pos).getSn());
                showNextActivity(OrderDetailsActivity.class, bundle);
            }
        });
        //订单按钮事件 1、取消 2、付款 3、催发货 4、查看物流 5、确定收货 6、再次购买 7、申请售后
        orderListAdapter.setButtonListener(new OrderListAdapter.ButtonListener() {
            @Override
            public void OrderCancel(OrderListData.ContentBean item) {

            }

            @Override
            public void Payment(OrderListData.ContentBean item) {

            }

            @Override
            public void DeliverGoods(OrderListData.ContentBean item) {

            }

            @Override
            public void LookProgress(OrderListData.ContentBean item) {

            }

            @Override
            public void CollectGoods(OrderListData.ContentBean item) {

            }

            @Override
            public void Buy(OrderListData.ContentBean item) {

            }

            @Override
            public void ReturnGoods(OrderListData.ContentBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("sn", item.getSn());
                // Stored in the static Constants.RGType before navigating, so the value is in
                // place when ApplyRGDetailsActivity starts; any later writer to that field
                // replaces it.
                Constants.RGType = ApplyReturnGoodsActivity.class.getName();
                showNextActivity(ApplyRGDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initData refreshes the list after returning from the
        // details or return-request screen; hasShipment=true is the only parameter sent, and the
        // returnable-quantity check happens afterwards.
        Map<String, String> params = new HashMap<>();
        params.put("hasShipment", "true");
        getPresenter().orderList(params);
    }

    @Override
    public void orderListSuccess(OrderListData data) {
        // A new list is built, so the response object is left unchanged; for example, orders with
        // returnable quantities 2, 0 and 1 leave two rows, and if all are 0 the list is empty and
        // the empty-state layout is shown.
        List<OrderListData.ContentBean> lists = new ArrayList<>();
        for (OrderListData.ContentBean bean : data.getContent()) {
            //筛选出可退货的
            if (bean.getReturnableQuantity() > 0) {
                lists.add(bean);
            }
        }
        if (lists.size() > 0) {
            linOrdernull.setVisibility(View.GONE);
        } else {
            linOrdernull.setVisibility(View.VISIBLE);
        }
        // Called even when the filtered list is empty, so the adapter always receives the latest
        // result.
        orderListAdapter.setData(lists);
    }

    /**
     * The remaining callbacks belong to the shared order contract and have no use on this screen,
     * so they are empty.
     */
    @Override
    public void orderViewSuccess(OrderViewData data) {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderCheckLockSuccess() {

    }
}
