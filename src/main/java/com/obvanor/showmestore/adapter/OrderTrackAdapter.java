/*
 * Binds order tracking log rows: each shows the formatted log time and a Chinese label for the log
 * type, followed by the log detail when it is not null. The first row gets the theme colour and a
 * visible lin_yuangreen marker while the rest are grey, and the last row hides its connecting
 * line.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.List;

/**
 * 订单追踪适配器
 */
public class OrderTrackAdapter extends BaseRecyclerAdapter<LogsData> {
    /**
     * Every log row inflates item_ordertrack_list.
     */
    public OrderTrackAdapter(Context mContext, List<LogsData> datas) {
        super(mContext, R.layout.item_ordertrack_list, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, LogsData item, int position) {
        String time = StringUtils.DateFormat(item.getCreatedDate());
        holder.setTextViewText(R.id.tv_time_ordertrackitem, time);
        String type = "";
        // Null or empty types skip the switch, since switching on a null String throws a
        // NullPointerException; types matching no case also leave the label empty.
        if (!TextUtils.isEmpty(item.getType())) {
            switch (item.getType()) {
                case "create":
                    type = "订单创建";
                    break;
                case "modify":
                    type = "订单修改";
                    break;
                case "cancel":
                    type = "订单取消";
                    break;
                case "review":
                    type = "订单审核";
                    break;
                case "payment":
                    type = "订单收款";
                    break;
                case "refunds":
                    type = "订单退款";
                    break;
                case "shipping":
                    type = "订单发货";
                    break;
                case "returns":
                    type = "订单退货";
                    break;
                case "cancelReturns":
                    type = "订单取消退货";
                    break;
                case "receive":
                    type = "订单收货";
                    break;
                case "complete":
                    type = "订单完成";
                    break;
                case "fail":
                    type = "订单失败";
                    break;
            }
        }
        // E.g. type payment with detail abc gives the collection label, a space, then abc; an
        // empty label with a detail gives text starting with a space.
        if (item.getDetail() != null) {
            holder.setTextViewText(R.id.tv_details_ordertrackitem, type + " " + item.getDetail());
        } else {
            holder.setTextViewText(R.id.tv_details_ordertrackitem, type);
        }
        // Both branches set marker visibility and colour so a recycled row does not keep the first
        // row's highlight.
        if (position == 0) {
            holder.getView(R.id.lin_yuangreen_ordertrackitem).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_details_ordertrackitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            holder.getView(R.id.lin_yuangreen_ordertrackitem).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_details_ordertrackitem).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Hiding the line under the final entry ends the timeline there; the else restores it on
        // recycled rows.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.view_line_ordertrackitem).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line_ordertrackitem).setVisibility(View.VISIBLE);

        }
    }

}
