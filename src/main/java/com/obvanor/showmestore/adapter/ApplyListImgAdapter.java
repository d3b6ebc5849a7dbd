/*
 * Binds each image URL string to an item_applypicture_list cell through GlideUtils. The adapter
 * starts with null data, and the caller supplies the list later through setData.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.utils.GlideUtils;

/**
 * 申请列表人 图片
 */

public class ApplyListImgAdapter extends BaseRecyclerAdapter<String> {
    public ApplyListImgAdapter(Context ctx) {
        super(ctx, R.layout.item_applypicture_list, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int pos) {
        GlideUtils.load(mActivity, item, holder.getImageView(R.id.iv_picture_iapl));
    }
}
