/*
 * Binds one product parameter entry per row, with its name and value side by side;
 * GoodsCanshulistAdapter creates one of these for each parameter group.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ProductDetailData;

import java.util.List;

public class GoodsCanshuItemAdapter extends BaseRecyclerAdapter<ProductDetailData.ParameterValuesBean.EntriesBean> {

    public GoodsCanshuItemAdapter(Context ctx, List<ProductDetailData.ParameterValuesBean.EntriesBean> list) {
        super(ctx, R.layout.item_goodscanshu_item_list, list);
    }


    @Override
    public void bindData(RecyclerViewHolder viewHolder, ProductDetailData.ParameterValuesBean.EntriesBean item, int position) {
        // Both texts are set straight from the entry, with no formatting or fallback text.
        viewHolder.setTextViewText(R.id.tv_canshukey_canshuitem,item.getName());//商品规格键值对
        viewHolder.setTextViewText(R.id.tv_canshuvalue_canshuitem,item.getValue());//商品规格键值对

    }

}
