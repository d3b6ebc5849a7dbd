/*
 * Binds home page category tiles: each tile loads its image from the item's path through
 * GlideUtils, shows the title, and forwards taps with the item and its position to the listener
 * given by setItmeListener.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.IndexData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

/**
 * 首页商品分类适配器
 */
public class ProductClassAdapter extends BaseRecyclerAdapter<IndexData> {
    /**
     * Read when a tile is tapped; it must be set before any tap, since the click handler calls it
     * directly.
     */
    private itmeListener itmeListener;

    public ProductClassAdapter(Context mContext, List<IndexData> datas) {
        super(mContext, R.layout.item_productclasslist, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final IndexData item, final int position) {
        GlideUtils.load(mActivity, item.getPath(), holder.getImageView(R.id.iv_img_productclassitem));
        holder.setTextViewText(R.id.tv_title_productclassitem, item.getTitle());
        holder.getView(R.id.frame_productclassitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound.
                itmeListener.itemDoClick(item, position);
            }
        });
    }

    public interface itmeListener {
        void itemDoClick(IndexData item, int position);
    }

    public void setItmeListener(itmeListener itmeListener) {
        this.itmeListener = itmeListener;
    }
}
