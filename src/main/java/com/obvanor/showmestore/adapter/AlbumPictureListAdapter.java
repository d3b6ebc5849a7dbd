/*
 * Shows a grid of photos whose selection is kept in the static Constants.TempPhotos list, matched
 * by path, rather than in the adapter. Every bind recomputes each Photo's select flag from that
 * list. A tap toggles membership, up to PHOTO_MAX entries, and then notifies the OnSelectListener.
 * removeSelect is static, so a photo can be removed from the list by path without an adapter
 * instance.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片适配器
 */

public class AlbumPictureListAdapter extends BaseRecyclerAdapter<PhotoAlbumUtils.Photo> {
    public AlbumPictureListAdapter(Context ctx, List<PhotoAlbumUtils.Photo> data) {
        super(ctx, R.layout.item_albumpicture_list, data);
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final PhotoAlbumUtils.Photo item, int pos) {
        // A photo named "head" shows the camera overlay. getName() must not be null, or equals
        // throws.
        if (item.getName().equals("head")) {
            holder.getView(R.id.lin_camera_iapl).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lin_camera_iapl).setVisibility(View.GONE);
        }
        GlideUtils.load(mActivity, item.getPath(), holder.getImageView(R.id.iv_picture_iapl));
        final View view = holder.getView(R.id.iv_select_iapl);
        // The flag is cleared and then derived from TempPhotos on every bind. A recycled row, or a
        // Photo object whose own flag is stale, therefore shows the state the list holds.
        item.setSelect(false);
        for (PhotoAlbumUtils.Photo photo : Constants.TempPhotos) {
            if (photo.getPath().equals(item.getPath())) {
                item.setSelect(true);
                break;
            }
        }
        view.setSelected(item.isSelect());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting removes every entry with this path, not only this object, because
                // TempPhotos may hold a different Photo instance with the same path.
                if (item.isSelect()) {
                    item.setSelect(false);
                    removeSelect(item);
                } else {
                    // When the list already holds PHOTO_MAX photos, the tap only shows a toast and
                    // the flag stays false.
                    if (Constants.TempPhotos.size() < Constants.PHOTO_MAX) {
                        item.setSelect(true);
                        Constants.TempPhotos.add(item);
                    } else {
                        ToastUtils.getInstance(mActivity).showToast("超过选择数量");
                    }
                }
                view.setSelected(item.isSelect());
                // Fires after every tap, including one refused at the cap.
                if (onSelectListener != null) onSelectListener.select();
            }
        });
    }

    /**
     * Compares by path, so one call removes every entry that shares the path.
     */
    public static void removeSelect(PhotoAlbumUtils.Photo item) {
        // collect matches first so the list is not modified while iterating
        List<PhotoAlbumUtils.Photo> matches = new ArrayList<>();
        for (PhotoAlbumUtils.Photo photo : Constants.TempPhotos) {
            if (photo.getPath().equals(item.getPath())) {
                matches.add(photo);
            }
        }
        Constants.TempPhotos.removeAll(matches);
    }

    public interface OnSelectListener {
        void select();
    }
}
