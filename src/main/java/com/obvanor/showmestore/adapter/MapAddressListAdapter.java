/*
 * Lists map search results by name and address, with a selection icon whose behaviour depends on
 * the type passed to the constructor. With type 0 every row shows the unselected icon and the
 * label is hidden. With type 1 the label appears on the first row and the selected icon on the row
 * at seletepos.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

/**
 * Description：地址列表适配器
 */
public class MapAddressListAdapter extends BaseRecyclerAdapter<PoiInfo> {
    private int type = 0;

    public MapAddressListAdapter(Context ctx, List<PoiInfo> list, int type) {
        super(ctx, R.layout.item_mapaddress_list, list);
        this.type = type;
    }

    /**
     * Marks the selected row in type 1; setSeletepos redraws every row so the old and new
     * selections both update.
     */
    private int seletepos = 0;

    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    /**
     * Returns the location of the result at pos, which must be a valid index.
     */
    public LatLng getLatLng(int pos) {
        return mData.get(pos).location;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, PoiInfo item, int position) {
        holder.getTextView(R.id.tv_address_mapaddressitem).setText(item.name);
        holder.getTextView(R.id.tv_detailsaddress_mapaddressitem).setText(item.address);
        // A type other than 0 or 1 leaves the icon and the label as they were.
        if (type == 0) {
            holder.getImageView(R.id.iv_seladdress_mapaddressitem).setImageResource(R.mipmap.store_wxz);
            holder.getTextView(R.id.tv_this_mapaddressitem).setVisibility(View.GONE);
        } else if (type == 1) {

            if (position == 0) {
                holder.getTextView(R.id.tv_this_mapaddressitem).setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.tv_this_mapaddressitem).setVisibility(View.GONE);

            }
            if (position == seletepos) {
                holder.getImageView(R.id.iv_seladdress_mapaddressitem).setImageResource(R.mipmap.store_xz);
            } else {
                holder.getImageView(R.id.iv_seladdress_mapaddressitem).setImageResource(R.mipmap.store_wxz);
            }
        }


    }
}
