/*
 * Binds shipping address rows showing consignee and phone, with edit, delete and set-default taps
 * forwarded to a ReceiverListener. isIsDefault picks the marker: selected icon and default text
 * for the default address, unselected icon and set-default text for the others.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.ReceiverListData;

import java.util.List;

/**
 * 收货地址列表适配器
 */
public class ReceiverListAdapter extends BaseRecyclerAdapter<ReceiverListData.ContentBean> {
    /**
     * While null, edit, delete and set-default taps are ignored.
     */
    private ReceiverListener receiverListener;

    public ReceiverListAdapter(Context mContext, List<ReceiverListData.ContentBean> datas) {
        super(mContext, R.layout.item_receiverlist, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final ReceiverListData.ContentBean item, int position) {
        // Both branches set the icon and the text so a recycled row does not keep another
        // address's default marker.
        if (item.isIsDefault()) {
            holder.getImageView(R.id.iv_selreceiver_receiveritem).setImageResource(R.mipmap.store_xz);
            holder.setTextViewText(R.id.tv_isdefault_receiveritem, R.string.defaultReceiver);
        } else {
            holder.getImageView(R.id.iv_selreceiver_receiveritem).setImageResource(R.mipmap.store_wxz);
            holder.setTextViewText(R.id.tv_isdefault_receiveritem, R.string.setDefaultReceiver);
        }
        holder.setTextViewText(R.id.tv_name_receiveritem, item.getConsignee());
        holder.setTextViewText(R.id.tv_tel_receiveritem, item.getPhone());

        holder.getView(R.id.lin_edit_receiveritem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiverListener != null) receiverListener.change(item);
            }
        });

        holder.getView(R.id.lin_delete_receiveritem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiverListener != null) receiverListener.delete(item);
            }
        });
        // A tap on the default area reaches setDefault only for an address that is not already
        // default; on the current default it does nothing.
        holder.getView(R.id.ll_isdefault_receiveritem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.isIsDefault())
                    if (receiverListener != null) receiverListener.setDefault(item);
            }
        });
    }

    /**
     * Callbacks for the row actions, each passed the address bound to the tapped row.
     */
    public interface ReceiverListener {
        void change(ReceiverListData.ContentBean item);//修改

        void delete(ReceiverListData.ContentBean item);//删除

        void setDefault(ReceiverListData.ContentBean item);//设为默认

    }

    public void setReceiverListener(ReceiverListener receiverListener) {
        this.receiverListener = receiverListener;
    }
}
