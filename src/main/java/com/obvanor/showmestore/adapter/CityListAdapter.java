/*
 * Lists warehouse cities as a single-choice column. The caller sets the highlighted position with
 * setSeletepos, and every row is repainted so that only that row has a white background and
 * theme-coloured text, while the others use the background colour and black text.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.WarehouseCitiesData;

import java.util.List;

public class CityListAdapter extends BaseRecyclerAdapter<WarehouseCitiesData> {
    /**
     * Starts at 0, so the first city is highlighted before any choice is made.
     */
    private int seletepos = 0;

    public CityListAdapter(Context ctx, List<WarehouseCitiesData> list) {
        super(ctx, R.layout.item_citylist, list);
    }

    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, WarehouseCitiesData item, int position) {
        // A null item leaves the row's views exactly as an earlier binding left them.
        if(item != null){
            holder.getTextView(R.id.tv_name_citylistitem).setText(item.getName());

            holder.getView(R.id.view_line_citylistitem).setBackgroundResource(R.color.colorBg);
            if(position == seletepos){
                holder.getTextView(R.id.tv_name_citylistitem).setBackgroundResource(R.color.colorWhite);
                holder.getTextView(R.id.tv_name_citylistitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            }else{
                holder.getTextView(R.id.tv_name_citylistitem).setBackgroundResource(R.color.colorBg);
                holder.getTextView(R.id.tv_name_citylistitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }
        }
    }
}
