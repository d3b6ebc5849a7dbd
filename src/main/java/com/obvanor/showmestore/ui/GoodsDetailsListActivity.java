/*
 * Shows, for one store, the ordinary items and the gifts of a checked-out order in two vertical
 * lists. initView builds both lists with empty adapters and makes the title bar's left action
 * close the screen. initData then reads the order JSON saved in shared preferences and picks the
 * sub-orders whose name matches the storeName bundle extra. It splits their items and hands them
 * to the two adapters. initData depends on initView having created those adapters first.
 */
package com.obvanor.showmestore.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welvetix.toolbarlibrary.TitleBar;
import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.GiftListAdapter;
import com.obvanor.showmestore.adapter.OrderGoosListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.net.response.OrderCheckoutResponse;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付商品列表页面
 */
public class GoodsDetailsListActivity extends BaseSMActivity {

    @BindView(R.id.tb_details_list)
    TitleBar tbDetailsList;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.rv_gift_list)
    RecyclerView rvGiftList;

    /**
     * Created in initView with no data; initData later fills it with the items of type general.
     */
    private OrderGoosListAdapter orderGoosListAdapter;
    private GiftListAdapter giftListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_list;
    }

    @Override
    protected void initView() {
        tbDetailsList.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 商品列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes will not change its own
        // size; nested scrolling is turned off so the list does not scroll on its own inside its
        // parent.
        rvGoodsList.setHasFixedSize(true);
        rvGoodsList.setNestedScrollingEnabled(false);
        orderGoosListAdapter = new OrderGoosListAdapter(this, null);
        rvGoodsList.setAdapter(orderGoosListAdapter);

        // 赠品列表布局
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvGiftList.setLayoutManager(layoutManager2);
        rvGiftList.setHasFixedSize(true);
        rvGiftList.setNestedScrollingEnabled(false);
        giftListAdapter = new GiftListAdapter(this, null);
        rvGiftList.setAdapter(giftListAdapter);

    }

    @Override
    protected void initData() {
        String storeName = mBundle.getString("storeName");
        String jsonOrder = SharedPreferencesUtil.getString("CAR_USABLE_COUPONS");
        // With nothing saved there is no order to show, so the screen reports an error and closes
        // without touching the adapters.
        if (jsonOrder.isEmpty()) {
            showToast("商品列表出错");
            this.finish();
        } else {
            OrderCheckoutResponse orderCheckoutResponse = new Gson().fromJson(jsonOrder, OrderCheckoutResponse.class);

            List<OrderCheckoutData.SubOrdersBean.SubOrderItemsBean> goodsList = new ArrayList<>();
            List<CartListData.GiftsBean> giftList = new ArrayList<>();

            if (orderCheckoutResponse.getData().getSubOrders() != null && orderCheckoutResponse.getData().getSubOrders().size() > 0) {
                for (OrderCheckoutData.SubOrdersBean subOrdersBean : orderCheckoutResponse.getData().getSubOrders()) {
                    // Only sub-orders named exactly like storeName contribute, and several with
                    // the same name are all merged; a null storeName matches none, leaving both
                    // lists empty.
                    if (subOrdersBean.getName().equals(storeName)) {
                        for (OrderCheckoutData.SubOrdersBean.SubOrderItemsBean subOrderItemsBean : subOrdersBean.getSubOrderItems()) {
                            // Items of type general go to the goods list, gift items become
                            // GiftsBean copies holding only name and quantity, and any other type
                            // is dropped. For example, general x, gift y with quantity 2 and a
                            // third type z give goods [x] and gifts [y with quantity 2].
                            if (subOrderItemsBean.getType().equals("general")) {
                                goodsList.add(subOrderItemsBean);
                            } else if (subOrderItemsBean.getType().equals("gift")) {
                                CartListData.GiftsBean giftsBean = new CartListData.GiftsBean();
                                giftsBean.setName(subOrderItemsBean.getName());
                                giftsBean.setQuantity(subOrderItemsBean.getQuantity());
                                giftList.add(giftsBean);
                            }
                        }
                    }
                }
            }
            orderGoosListAdapter.setData(goodsList);
            giftListAdapter.setData(giftList);
        }
    }

}
