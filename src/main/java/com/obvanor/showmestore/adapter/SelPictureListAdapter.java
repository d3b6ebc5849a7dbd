/*
 * Shows chosen photos plus an add tile: an entry named "add" shows the add overlay, and every
 * entry loads its path as the image. Delete taps forward the bound position and add taps forward
 * nothing to OnSelPictureListener. The caller owns the list and its changes.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;

import java.util.List;

public class SelPictureListAdapter extends BaseRecyclerAdapter<PhotoAlbumUtils.Photo> {
    private OnSelPictureListener onSelPictureListener;

    public SelPictureListAdapter(Context ctx, List<PhotoAlbumUtils.Photo> list) {
        super(ctx, R.layout.item_selpicture_list, list);
    }

    /**
     * Redraws so every visible row is rebound while the new listener is in place.
     */
    public void setOnSelPictureListener(OnSelPictureListener onSelPictureListener) {
        this.onSelPictureListener = onSelPictureListener;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final PhotoAlbumUtils.Photo item, final int position) {
        // The overlay is set in both branches so a recycled view matches its current entry.
        if (item.getName().equals("add")) {
            holder.getView(R.id.lin_add_ispl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lin_add_ispl).setVisibility(View.GONE);
        }
        GlideUtils.load(mActivity, item.getPath(), holder.getImageView(R.id.iv_picture_ispl));

        holder.getView(R.id.iv_del_ispl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelPictureListener != null) {
                    // Passes the position captured at this bind; it stays valid only until the
                    // list changes and the rows are rebound.
                    onSelPictureListener.del(position);
                }
            }
        });

        holder.getView(R.id.lin_add_ispl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelPictureListener != null) {
                    onSelPictureListener.add();
                }
            }
        });
    }

    public interface OnSelPictureListener {
        void del(int position);

        void add();
    }
}
