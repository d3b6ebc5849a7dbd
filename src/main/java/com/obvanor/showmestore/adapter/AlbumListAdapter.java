/*
 * Binds each AlbumModel to an item_album_list row showing its name, its photo count as text and a
 * cover image loaded through GlideUtils. BaseRecyclerAdapter receives the layout and data from the
 * constructor and calls bindData for each row.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.AlbumModel;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

/**
 * 相册列表适配器
 */

public class AlbumListAdapter extends BaseRecyclerAdapter<AlbumModel> {

    public AlbumListAdapter(Context ctx, List<AlbumModel> data) {
        super(ctx, R.layout.item_album_list, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, AlbumModel item, int pos) {
        holder.setTextViewText(R.id.tv_name_albumitem, item.getName());
        // The count is turned into text, so an album of 12 photos shows "12".
        holder.setTextViewText(R.id.tv_num_albumitem, String.valueOf(item.getSize()));
        GlideUtils.load(mActivity, item.getImgPath(), holder.getImageView(R.id.iv_icon_albumitem));
    }
}
