/*
 * Binds each cart gift to a simple row that shows its name and quantity.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;

import java.util.List;

public class GiftListAdapter extends BaseRecyclerAdapter<CartListData.GiftsBean> {

    public GiftListAdapter(Context ctx, List<CartListData.GiftsBean> list) {
        super(ctx, R.layout.item_giftlist, list);
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, CartListData.GiftsBean item, int position) {
        viewHolder.setTextViewText(R.id.tv_name_giftlistitem, item.getName());
        // The quantity is prefixed with x, so a quantity of 2 shows as x2.
        viewHolder.setTextViewText(R.id.tv_num_giftlistitem, "x" + item.getQuantity());
    }


}
