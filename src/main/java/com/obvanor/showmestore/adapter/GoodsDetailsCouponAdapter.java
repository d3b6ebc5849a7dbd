/*
 * Lists a product's promotions by name and title, with a divider under every row except the last.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ProductDetailData;

import java.util.List;

public class GoodsDetailsCouponAdapter extends BaseRecyclerAdapter<ProductDetailData.PromotionsBean> {

    public GoodsDetailsCouponAdapter(Context ctx, List<ProductDetailData.PromotionsBean> list) {
        super(ctx, R.layout.item_coupon_goodsdetails, list);
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, ProductDetailData.PromotionsBean item, int position) {
        viewHolder.setTextViewText(R.id.tv_name_icg,item.getName());
        viewHolder.setTextViewText(R.id.tv_title_icg,item.getTitle());



        // The divider is made visible first and hidden only at the final position, so recycled
        // views keep no stale state; with three promotions, rows 0 and 1 show it and row 2 does
        // not.
        viewHolder.getView(R.id.viewline_icg).setVisibility(View.VISIBLE);
        if(position==mData.size()-1){
            viewHolder.getView(R.id.viewline_icg).setVisibility(View.GONE);
        }



    }





}
