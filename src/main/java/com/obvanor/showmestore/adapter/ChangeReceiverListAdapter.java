/*
 * Lists saved receivers by consignee and phone, marks the one at seletepos, and lets each row open
 * the add-or-edit receiver screen for that receiver. The caller moves the mark with setSeletepos,
 * which repaints all rows. The edit icon's click packs the row's fields into a Bundle and opens
 * the screen through OpenActivityUtils, using the inherited mActivity.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ReceiverListData;
import com.obvanor.showmestore.ui.AddorEditReceiverActivity;
import com.obvanor.showmestore.utils.OpenActivityUtils;

import java.util.List;

public class ChangeReceiverListAdapter extends BaseRecyclerAdapter<ReceiverListData.ContentBean> {
    /**
     * Starts at 0, so the first receiver is marked before setSeletepos is ever called.
     */
    private int seletepos = 0;

    public ChangeReceiverListAdapter(Context ctx, List<ReceiverListData.ContentBean> list) {
        super(ctx, R.layout.item_changereceiver_list, list);
    }

    public void setSeletepos(int seletepos) {
        this.seletepos = seletepos;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final ReceiverListData.ContentBean item, int position) {

        // Both branches set the icon, so a recycled row never keeps the previous row's marker.
        if(position == seletepos){
            holder.getImageView(R.id.iv_sel_changereceiveritem).setImageResource(R.mipmap.store_xz);
        }else{
            holder.getImageView(R.id.iv_sel_changereceiveritem).setImageResource(R.mipmap.store_wxz);
        }

        holder.setTextViewText(R.id.tv_name_changereceiveritem,item.getConsignee());
        holder.setTextViewText(R.id.tv_tel_changereceiveritem,item.getPhone());

        holder.getView(R.id.iv_edit_changereceiveritem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type string and the key names below form the contract with
                // AddorEditReceiverActivity, which must read the same keys. item is final, so the
                // listener uses the receiver bound to this row.
                Bundle bundle = new Bundle();
                bundle.putString("type","editreceiver");
                bundle.putInt("id",item.getId());
                bundle.putString("Consignee",item.getConsignee());
                bundle.putString("Phone",item.getPhone());
                bundle.putBoolean("IsDefault",item.isIsDefault());
                OpenActivityUtils.openActivity(mActivity, AddorEditReceiverActivity.class,bundle);
            }
        });
    }
}
