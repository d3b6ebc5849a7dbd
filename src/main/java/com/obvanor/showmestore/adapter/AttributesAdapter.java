/*
 * Binds one filter-attribute group per row, with the group's name as a header and its option
 * strings in a nested four-column grid. Each bind builds a fresh inner adapter, so the nested grid
 * always shows only the bound item's options.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.response.ProductListResponse;

import java.util.List;

public class AttributesAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.FilterAttributesBean> {

    public AttributesAdapter(Context ctx, List<ProductListResponse.DataBean.FilterAttributesBean> list) {
        super(ctx, R.layout.item_attribute_list, list);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, ProductListResponse.DataBean.FilterAttributesBean item, int position) {
        holder.setTextViewText(R.id.tv_name_attributeitem, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_attributeitem);
        // A new manager is set on every bind and replaces the one a recycled row already had; with
        // four columns, ten options fill three lines.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // each row gets its own options adapter so rows do not share data
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(mContext, R.layout.item_seachlist, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, String item, int position) {
                holder.setTextViewText(R.id.tv_name_seachlistitem, item);
            }
        };
        // The inner adapter is constructed with a null list and is only given the options here.
        adapter.setData(item.getOptions());
        recyclerView.setAdapter(adapter);
    }
}
