/*
 * Binds a list of plain strings into search-list cells and highlights the one cell at the selected
 * position with the theme colour and a stroked background. Every other cell gets black text on a
 * solid background. The selection is a single index, so at most one cell is highlighted at a time.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

public class ScreenAttributeItemAdapter extends BaseRecyclerAdapter<String> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until setSeletepos is called.
     */
    private int seletepos = -1;
    private int itemNum = 6;

    public ScreenAttributeItemAdapter(Context ctx, List<String> list) {
        super(ctx, R.layout.item_seachlist, list);
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
        notifyDataSetChanged();
    }

    /**
     * Redraws every cell because the previously highlighted cell must be reset too; passing -1
     * clears the selection.
     */
    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        // On empty or null text no setter runs, so the cell keeps its current text.
        if (!TextUtils.isEmpty(item)) {
            holder.setTextViewText(R.id.tv_name_seachlistitem, item);
        }
        // Both branches set the colour and the background, so a recycled view never carries a
        // highlight over from another position.
        if (position == seletepos) {
            holder.getTextView(R.id.tv_name_seachlistitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            holder.getTextView(R.id.tv_name_seachlistitem).setBackgroundResource(R.drawable.srrokeshape_seachitem_2r1w);
        } else {
            holder.getTextView(R.id.tv_name_seachlistitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.getTextView(R.id.tv_name_seachlistitem).setBackgroundResource(R.drawable.solidshape_2dp_efefef);
        }
    }
}
