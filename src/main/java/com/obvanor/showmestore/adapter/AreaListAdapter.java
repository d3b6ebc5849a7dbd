/*
 * Lists areas and highlights at most one of them. The row at seletepos is drawn in the theme
 * colour and every other row in gray, and the last row hides its divider. setSeletepos redraws the
 * whole list, and getId maps a position to its item's id.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.WarehousesChildrenData;

import java.util.List;

/**
 * 城市列表
 */

public class AreaListAdapter extends BaseRecyclerAdapter<WarehousesChildrenData> {

    /**
     * -1 means no row is highlighted, since no position equals -1.
     */
    private int seletepos=-1;

    public AreaListAdapter(Context ctx, List<WarehousesChildrenData> data) {
        super(ctx, R.layout.item_citylist, data);
    }

    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }
    /**
     * There is no bounds check, so position must lie within mData.
     */
    public int getId(int position){
        return mData.get(position).getId();
    }
    @Override
    public void bindData(RecyclerViewHolder holder, WarehousesChildrenData item, int position) {
        if (item != null) {
            // INVISIBLE, not GONE, so the last row keeps the divider's space.
            if (position == mData.size() - 1) {
                holder.getView(R.id.view_line_citylistitem).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.view_line_citylistitem).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.tv_name_citylistitem).setText(item.getName());
            // Gray is set on every bind before the highlight check, because a recycled view may
            // still carry the theme colour.
            holder.getTextView(R.id.tv_name_citylistitem).setTextColor(mContext.getResources().getColor(R.color.color_666666));
            if(position==seletepos){
                holder.getTextView(R.id.tv_name_citylistitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }
        }
    }
}
