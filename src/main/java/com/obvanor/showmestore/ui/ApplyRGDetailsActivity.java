/*
 * Lets the user choose which goods of an order to return. The order sn from the bundle is stored
 * in Constants.RGSn and passed to orderView. orderViewSuccess gives each item a per-unit return
 * price and splits the returnable ones into goods and gifts for two adapters. Selection and price
 * changes come back from the goods adapter through OnPriceListener, which refreshes the select-all
 * icon and the total. The right title button rebuilds the shared Constants.ChooiceRG list from the
 * selected goods plus all gifts, then opens WriteRGInfoActivity.
 */
package com.obvanor.showmestore.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.ReturnGifsListAdapter;
import com.obvanor.showmestore.adapter.ReturnGoodsListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @类名 ApplyRGDetailsActivity
 * @描述 选择商品退货
 */
public class ApplyRGDetailsActivity extends BaseSMActivity<OrderManagementPresenter> implements OrderManagementContract.view {

    @BindView(R.id.titleBar_rgdetails)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_rgdetails)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_gift_rgdetails)
    RecyclerView recyclerviewGift;
    @BindView(R.id.iv_allsel_rgdetails)
    ImageView ivAllsel;
    @BindView(R.id.tv_total_rgdetails)
    TextView tvTotal;
    @BindView(R.id.ll_allsel_aar)
    LinearLayout llAllsel;

    /**
     * Holds the returnable non-gift items; it owns the per-item selection and the selected total.
     */
    private ReturnGoodsListAdapter returnGoodsListAdapter;
    /**
     * Holds the returnable gifts. They are not selectable here and are all carried along with any
     * return.
     */
    private ReturnGifsListAdapter returnGifsListAdapter;
    /**
     * Refund total of the selected goods, copied from the adapter on each changePrice. It stays 0
     * until then, so the first load shows a zero total.
     */
    private double priceAll = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_rgdetails;
    }

    @Override
    protected void initView() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selected goods count toward this check; returnable gifts alone do not allow
                // continuing.
                if (returnGoodsListAdapter.getSelSize()>0){
                    // The list is cleared first so that repeated presses do not pile up earlier
                    // choices.
                    Constants.ChooiceRG.clear();
                    for (OrderViewData.OrderItemsBean item:returnGoodsListAdapter.getData()){
                        // Items with a selected quantity of 0 are left out even though they are in
                        // the adapter.
                        if (item.getSelQuantity()>0){
                            Constants.ChooiceRG.add(item);
                        }
                    }
                    // Every gift is added whatever the goods selection is.
                    for (OrderViewData.OrderItemsBean item:returnGifsListAdapter.getData()){
                        Constants.ChooiceRG.add(item);
                    }
                    showNextActivity(WriteRGInfoActivity.class);
                }else {
                    showToast("请选择商品");
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        returnGoodsListAdapter = new ReturnGoodsListAdapter(mContext,null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(returnGoodsListAdapter);


        recyclerviewGift.setLayoutManager(new LinearLayoutManager(mContext));
        returnGifsListAdapter = new ReturnGifsListAdapter(mActivity,null);
        recyclerviewGift.setAdapter(returnGifsListAdapter);
        recyclerviewGift.setNestedScrollingEnabled(false);
        recyclerviewGift.setHasFixedSize(true);
        llAllsel.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing "sn" falls back to an empty string, which closes the screen.
        String sn = mBundle.getString("sn", "");
        if (sn.isEmpty()) {
            showToast("订单出错");
            finish();
        } else {
            // The sn is kept in shared static state before the request is sent.
            Constants.RGSn = sn;
            getPresenter().orderView(sn);
            returnGoodsListAdapter.setOnPriceListener(new ReturnGoodsListAdapter.OnPriceListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The item click updates only the selection and the icon; priceAll changes
                    // only through changePrice.
                    returnGoodsListAdapter.selPos(pos);
                    checkAllSel();
                }

                @Override
                public void changePrice() {
                    // The total is read from the adapter rather than summed here, so it reflects
                    // the adapter's current selection.
                    priceAll = returnGoodsListAdapter.getSelPrice();
                    checkAllSel();
                    updataPrice();
                }
            });
        }
    }

    /**
     * The icon is derived from getAllState each time, not tracked in a field of this activity.
     */
    private void checkAllSel() {
        if (returnGoodsListAdapter.getAllState()) {
            ivAllsel.setImageResource(R.mipmap.store_xz);
        } else {
            ivAllsel.setImageResource(R.mipmap.store_wxz);
        }
    }

    private void updataPrice() {
        tvTotal.setText("退款总计：¥" + StringUtils.DoubleFormat(priceAll));
    }

    @OnClick({R.id.ll_allsel_aar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_allsel_aar: //全选
                // This toggles the whole list. checkAllSel then re-reads the adapter state so the
                // icon matches it, but the total is not recalculated here.
                if (returnGoodsListAdapter.getAllState()) {
                    returnGoodsListAdapter.selAll(false);
                    ivAllsel.setImageResource(R.mipmap.store_wxz);
                } else {
                    returnGoodsListAdapter.selAll(true);
                    ivAllsel.setImageResource(R.mipmap.store_xz);
                }
                checkAllSel();
                break;
        }
    }

    @Override
    public void orderViewSuccess(OrderViewData data) {
        List<OrderViewData.OrderItemsBean> datas = new ArrayList<>();
        List<OrderViewData.OrderItemsBean> goods = new ArrayList<>();
        List<OrderViewData.OrderItemsBean> gifts = new ArrayList<>();
        // Top-level orderItems take precedence; sub-orders are read only when it is null. If both
        // are null the adapters receive empty lists.
        if (data.getOrderItems() != null) {
            datas.addAll(data.getOrderItems());
        } else if (data.getSubOrders() != null) {
            for (OrderViewData.SubOrdersBean item : data.getSubOrders()) {
                // A sub-order whose item list is null makes addAll throw.
                datas.addAll(item.getSubOrderItems());
            }
        }

        for (OrderViewData.OrderItemsBean goodItem : datas) {
            // The per-unit return price is price divided by saq, rounded half-up to 6 decimals.
            // For example, price 10 and saq 3 give 3.333333. A saq of 0 throws
            // ArithmeticException.
            BigDecimal b1 = BigDecimal.valueOf(goodItem.getPrice());
            BigDecimal b2 = BigDecimal.valueOf(goodItem.getSaq());
            BigDecimal price = b1.divide(b2, 6, BigDecimal.ROUND_HALF_UP);
            goodItem.setReturnedPrice(price.doubleValue());
            // Items with no returnable quantity are dropped. Type "gift" goes to the gift list and
            // every other type goes to goods; a null type throws.
            if (goodItem.getReturnableQuantity()>0) {
                if (!goodItem.getType().equals("gift")) {
                    goods.add(goodItem);
                }else {
                    gifts.add(goodItem);
                }
            }
        }

        returnGoodsListAdapter.setData(goods);

        // The gift list is hidden when no returnable gifts remain.
        if (gifts.size() > 0) {
            returnGifsListAdapter.setData(gifts);
            recyclerviewGift.setVisibility(View.VISIBLE);
        } else {
            recyclerviewGift.setVisibility(View.GONE);
        }

        // This shows the current priceAll, which is 0 on the first load.
        updataPrice();
    }

    /**
     * Contract callbacks this screen does not use are left empty.
     */
    @Override
    public void orderListSuccess(OrderListData data) {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderCheckLockSuccess() {

    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {

    }
}
