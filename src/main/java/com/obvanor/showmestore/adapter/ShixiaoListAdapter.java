/*
 * Shows cart lines that can no longer be bought, each with thumbnail, name, a status label and a
 * price line.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

public class ShixiaoListAdapter extends BaseRecyclerAdapter<CartListData.ItemsBean> {
    public ShixiaoListAdapter(Context ctx, List<CartListData.ItemsBean> list) {
        super(ctx, R.layout.item_shixiaogoods_list, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, CartListData.ItemsBean item, int position) {
        GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_img_is));
        holder.setTextViewText(R.id.tv_name_is, item.getName());
        // Off-market status takes precedence over sold-out; when neither holds, no status text is
        // written.
        if (!item.isIsMarketable()) {
            holder.setTextViewText(R.id.tv_state_is, "已下架");
        } else if (item.getAvailableStock() == 0) {
            holder.setTextViewText(R.id.tv_state_is, "已售空");
        }
        // With specifications the price reads "¥" + price + "/" + first spec, e.g. ¥12.5/500g;
        // otherwise the unit follows with no slash, e.g. ¥12.5kg.
        if (item.getSpecifications() != null && item.getSpecifications().size() > 0) {
            holder.setTextViewText(R.id.tv_price_is, "¥" + item.getPrice() + "/" + item.getSpecifications().get(0));
        } else {
            holder.setTextViewText(R.id.tv_price_is, "¥" + item.getPrice() + item.getUnit());
        }

    }
}
