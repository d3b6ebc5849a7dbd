/*
 * Shows product parameters grouped under headings: each row binds a group name and fills its own
 * nested RecyclerView with a GoodsCanshuItemAdapter over that group's entries.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ProductDetailData;

import java.util.List;

public class GoodsCanshulistAdapter extends BaseRecyclerAdapter<ProductDetailData.ParameterValuesBean> {

    public GoodsCanshulistAdapter(Context ctx, List<ProductDetailData.ParameterValuesBean> list) {
        super(ctx, R.layout.item_goodscanshu_list, list);
    }


    @Override
    public void bindData(RecyclerViewHolder viewHolder, ProductDetailData.ParameterValuesBean item, int position) {
        viewHolder.setTextViewText(R.id.tv_canshuname_canshuilist,item.getGroup());



        // The layout manager and the adapter are both replaced on every bind, so a recycled row
        // never keeps the entries of a previous group.
        RecyclerView recyclerView=(RecyclerView)viewHolder.getView(R.id.recyclerView_canshu_canshulist);
        //设置recycler属性
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        GoodsCanshuItemAdapter adapter=new GoodsCanshuItemAdapter(mContext,item.getEntries());
        recyclerView.setAdapter(adapter);



    }


}
