/*
 * Binds shortcut entries, each with a title, an icon loaded from its path through GlideUtils, and
 * an optional hint taken from its mark.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.IndexData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

public class ChangyongListAddapter extends BaseRecyclerAdapter<IndexData> {

    public ChangyongListAddapter(Context ctx, List<IndexData> list) {
        super(ctx, R.layout.item_changyong_list, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, IndexData item, int position) {
        // The title and icon are made visible again on every bind because rows are recycled.
        holder.getTextView(R.id.tv_name_changyong).setVisibility(View.VISIBLE);
        holder.getImageView(R.id.iv_icon_changyong).setVisibility(View.VISIBLE);
        holder.setTextViewText(R.id.tv_name_changyong,item.getTitle());
        GlideUtils.load(mContext,item.getPath(),holder.getImageView(R.id.iv_icon_changyong));
        // A null or empty mark hides the hint with INVISIBLE rather than GONE, so the hint keeps
        // its space and every entry keeps the same layout.
        if(TextUtils.isEmpty(item.getMark())){
            holder.getTextView(R.id.tv_hint_changyong).setVisibility(View.INVISIBLE);
        }else{
            holder.getTextView(R.id.tv_hint_changyong).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_hint_changyong,item.getMark());
        }
    }
}
