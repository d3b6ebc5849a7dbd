/*
 * Shows brand filter entries by name in search-list cells, with one cell highlighted by index in
 * the theme colour and a stroked background while the others get black text on a solid background.
 * The selection is a single index, so at most one cell is highlighted.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ProductListData;

import java.util.List;

/**
 * 筛选界面小标签的列表的Item
 *
 */
public class ScreenItemListAdapter extends BaseRecyclerAdapter<ProductListData.DataBean.FilterBrandsBean> {
    private int itemCount = 6;
    /**
     * -1 matches no position, so no brand is highlighted until setSeletepos is called.
     */
    private int seletepos = -1;

    public ScreenItemListAdapter(Context ctx, List<ProductListData.DataBean.FilterBrandsBean> list) {
        super(ctx, R.layout.item_seachlist, list);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    /**
     * Redraws all cells because both the old and the new selected cell must change appearance; -1
     * clears the selection.
     */
    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, ProductListData.DataBean.FilterBrandsBean item, int position) {
        // A null entry skips the name setter, so the cell keeps its current text.
        if (item != null) {
            holder.setTextViewText(R.id.tv_name_seachlistitem, item.getName());
        }
        // Colour and background are set in both branches so recycled views lose any earlier
        // highlight.
        if (position == seletepos) {
            holder.getTextView(R.id.tv_name_seachlistitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            holder.getTextView(R.id.tv_name_seachlistitem).setBackgroundResource(R.drawable.srrokeshape_seachitem_2r1w);
        } else {
            holder.getTextView(R.id.tv_name_seachlistitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.getTextView(R.id.tv_name_seachlistitem).setBackgroundResource(R.drawable.solidshape_2dp_efefef);
        }
    }
}
