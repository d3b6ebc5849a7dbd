/*
 * Binds the gift lines of a return order into a plain list, one row per item showing its name and
 * its quantity.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderViewData;

import java.util.List;

/**
 * 退货单中赠品列表
 */
public class ReturnGifsListAdapter extends BaseRecyclerAdapter<OrderViewData.OrderItemsBean> {

    public ReturnGifsListAdapter(Context ctx, List<OrderViewData.OrderItemsBean> list) {
        super(ctx, R.layout.item_giftlist, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderViewData.OrderItemsBean item, int position) {
        holder.setTextViewText(R.id.tv_name_giftlistitem, item.getName());
        // The quantity gets an "x " prefix, so a quantity of 3 reads "x 3".
        holder.setTextViewText(R.id.tv_num_giftlistitem, "x " + item.getQuantity());
    }
}
