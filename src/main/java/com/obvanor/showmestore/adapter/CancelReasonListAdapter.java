/*
 * Lists cancellation reasons with a chosen or unchosen icon on each row. The caller picks a row
 * through setSelPos, which repaints every row so that only that position shows the chosen icon.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

public class CancelReasonListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * -1 marks no reason until setSelPos is called.
     */
    private int selPos = -1;

    public CancelReasonListAdapter(Context ctx, List<String> list) {
        super(ctx, R.layout.item_cancelreason_list, list);
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_name_reasonitem, item);
        if (position == selPos) {
            holder.getImageView(R.id.iv_icon_reasonitem).setImageResource(R.mipmap.store_xz);
        } else {
            holder.getImageView(R.id.iv_icon_reasonitem).setImageResource(R.mipmap.store_wxz);
        }
    }
}
