/*
 * Shows each sub-order of an order as a card with its store name, its delivery time and a nested
 * list of goods, which OrderDetailGoosItemAdapter renders. A sub-order with more than three items
 * first shows only three and adds a toggle row that switches between the short list and the full
 * list. The order-level data passed through setOrderInfo supplies the delivery time for a
 * sub-order that has none of its own.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderViewData;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsGoodsListAdapter extends BaseRecyclerAdapter<OrderViewData.SubOrdersBean> {

    /**
     * Order-level data, read only when a sub-order has no delivery time.
     */
    private OrderViewData.OrderBean orderInfo;

    public OrderDetailsGoodsListAdapter(Context context, List<OrderViewData.SubOrdersBean> list) {
        super(context, R.layout.item_orderdetails_goodslist, list);
    }

    /**
     * Rebinds every row so cards that fall back to the order's delivery time pick up the new
     * value.
     */
    public void setOrderInfo(OrderViewData.OrderBean orderInfo) {
        this.orderInfo = orderInfo;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderViewData.SubOrdersBean item, int position) {

        // Visibility is reset to VISIBLE before the checks because a recycled holder may still
        // hold GONE from an earlier card.
        holder.getView(R.id.lin_storeName_odglitem).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getName())) {
            holder.getView(R.id.lin_storeName_odglitem).setVisibility(View.GONE);
        } else {
            holder.setTextViewText(R.id.tv_storename_odglitem, item.getName());
        }

        holder.getView(R.id.lin_peisongTime_odglitem).setVisibility(View.VISIBLE);
        if (item.getDeliveryTime() != null) {
            // The "预计配送时间" label is stripped so only the rest of the text is shown. The
            // sub-order's own time takes priority over the order's.
            holder.setTextViewText(R.id.tv_peisongTime_odglitem, item.getDeliveryTime().replace("预计配送时间", ""));
        } else if (orderInfo.getDeliveryTime() != null) {
            holder.setTextViewText(R.id.tv_peisongTime_odglitem, orderInfo.getDeliveryTime().replace("预计配送时间", ""));
        } else {
            holder.getView(R.id.lin_peisongTime_odglitem).setVisibility(View.GONE);
        }

        RecyclerView recyclerView_goods = (RecyclerView) holder.getView(R.id.recyclerView_goods_odglitem);
        // A one-element array lets the anonymous click listener change the open state. The state
        // is created on each bind, so a rebound card always starts collapsed.
        final boolean[] isOpen = {false};
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向
        recyclerView_goods.setHasFixedSize(true);
        recyclerView_goods.setNestedScrollingEnabled(false);
        recyclerView_goods.setLayoutManager(linearLayoutManager);

        // A new nested adapter is built on every bind with no list, and setData supplies the items
        // below.
        OrderDetailGoosItemAdapter orderDetailGoosItemAdapter = new OrderDetailGoosItemAdapter(mContext, null);
        recyclerView_goods.setAdapter(orderDetailGoosItemAdapter);

        // Holds the first three items, used only when there are more. For five items it keeps
        // three, and the toggle reads "展开其余2件商品" because 5 − 3 = 2.
        List<OrderViewData.OrderItemsBean> zsImgList = new ArrayList<>();
        if (item.getSubOrderItems() != null) {
            if (item.getSubOrderItems().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    zsImgList.add(item.getSubOrderItems().get(i));
                }
                orderDetailGoosItemAdapter.setData(zsImgList);
                holder.getView(R.id.lin_open_odglitem).setVisibility(View.VISIBLE);
                holder.setTextViewText(R.id.tv_open_odglitem, "展开其余" + (item.getSubOrderItems().size() - 3) + "件商品");
                holder.getImageView(R.id.iv_open_odglitem).setImageResource(R.mipmap.fenlei_arrow_down);

            } else {
                // With three or fewer items the full list is shown and the toggle row is hidden.
                orderDetailGoosItemAdapter.setData(item.getSubOrderItems());
                holder.getView(R.id.lin_open_odglitem).setVisibility(View.GONE);
            }
        }


        // Each click swaps the nested list between the first three items and the full list, and
        // updates the label and the arrow to match the new state.
        holder.getView(R.id.lin_open_odglitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen[0]) {
                    isOpen[0] = false;
                    // The remaining count is computed again on collapse from the current size of
                    // the sub-order's item list.
                    holder.setTextViewText(R.id.tv_open_odglitem, "展开其余" + (item.getSubOrderItems().size() - 3) + "件商品");
                    holder.getImageView(R.id.iv_open_odglitem).setImageResource(R.mipmap.fenlei_arrow_down);

                    orderDetailGoosItemAdapter.setData(zsImgList);
                } else {
                    isOpen[0] = true;
                    holder.setTextViewText(R.id.tv_open_odglitem, "收起");
                    holder.getImageView(R.id.iv_open_odglitem).setImageResource(R.mipmap.fenlei_arrow_up);
                    orderDetailGoosItemAdapter.setData(item.getSubOrderItems());
                }
            }
        });


    }
}
