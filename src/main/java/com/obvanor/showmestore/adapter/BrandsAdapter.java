/*
 * Shows filter brands as toggleable chips, with at most one chosen at a time. The chosen position
 * is held in seletepos, which bindData uses for styling, the chip click listener changes, and
 * reset and getSeleteId let the caller clear or read.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.response.ProductListResponse;

import java.util.List;

public class BrandsAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.FilterBrandsBean> {
    /**
     * -1 means no brand is chosen; it is the starting state and the state reset returns to.
     */
    private int seletepos = -1;
    public BrandsAdapter(Context ctx, List<ProductListResponse.DataBean.FilterBrandsBean> list) {
        super(ctx, R.layout.item_seachlist, list);
    }

    public void reset(){
        seletepos = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when nothing is chosen, otherwise the id of the brand at the chosen position.
     */
    public int getSeleteId(){
        return seletepos == -1?0:getItem(seletepos).getId();
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, ProductListResponse.DataBean.FilterBrandsBean item, final int position) {
        holder.setTextViewText(R.id.tv_name_seachlistitem, item.getName());
        TextView textView = holder.getView(R.id.tv_name_seachlistitem);
        if(seletepos == position){
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            textView.setBackgroundResource(R.drawable.srrokeshape_seachitem_2r1w);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            textView.setBackgroundResource(R.drawable.solidshape_2dp_efefef);
        }
        // Tapping the chosen chip clears the choice and tapping any other chip moves it. For
        // example, with 2 chosen, tapping 2 gives -1 and tapping 5 gives 5. A full refresh
        // repaints both the old chip and the new one.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(seletepos != position){
                    seletepos = position;
                }else{
                    seletepos = -1;
                }
                notifyDataSetChanged();
            }
        });

    }
}
