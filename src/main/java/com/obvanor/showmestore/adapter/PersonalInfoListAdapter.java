/*
 * Binds personal info rows without reading the item: each row gets the manage label and a divider,
 * hidden only on the last row.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

/**
 * 个人信息适配器
 */
public class PersonalInfoListAdapter extends BaseRecyclerAdapter<Object> {

    public PersonalInfoListAdapter(Context mContext, List<Object> datas) {
        super(mContext, R.layout.item_person_info, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, Object item, int position) {
        holder.setTextViewText(R.id.tv_edit_personalinfo, "管理");
        holder.getView(R.id.viewLine_personalinfo).setVisibility(View.VISIBLE);
        // The divider is made visible first because rows are recycled, then hidden again only at
        // position mData.size() - 1.
        if (position == mData.size() - 1) {
            holder.getView(R.id.viewLine_personalinfo).setVisibility(View.GONE);
        }
    }
}
