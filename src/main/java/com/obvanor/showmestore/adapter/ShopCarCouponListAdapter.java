/*
 * Lists the cart's promotions with name and title, drawing a divider under every row except the
 * last.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;

import java.util.List;

public class ShopCarCouponListAdapter extends BaseRecyclerAdapter<CartListData.AllPromotionsBean> {

    public ShopCarCouponListAdapter(Context ctx, List<CartListData.AllPromotionsBean> list) {
        super(ctx, R.layout.item_couponlist_shopcar, list);
    }


    @Override
    public void bindData(RecyclerViewHolder holder, CartListData.AllPromotionsBean item, int position) {
        holder.setTextViewText(R.id.tv_name_couponlistsp_item, item.getName());
        holder.setTextViewText(R.id.tv_title_couponlistsp_item, item.getTitle());
        // The divider is made visible first on each bind, so a recycled view from the last
        // position gets it back.
        holder.getView(R.id.viewline_couponitem).setVisibility(View.VISIBLE);
        if (position == mData.size() - 1) {
            holder.getView(R.id.viewline_couponitem).setVisibility(View.GONE);
        }
    }
}
