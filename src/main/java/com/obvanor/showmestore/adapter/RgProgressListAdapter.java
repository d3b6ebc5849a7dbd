/*
 * Shows a return request's log entries as a vertical timeline. Each row gets a label for its type
 * code and its formatted creation date; the first row is highlighted with its marker shown, and
 * the last row hides the connecting line.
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

public class RgProgressListAdapter extends BaseRecyclerAdapter<LogsData> {

  public RgProgressListAdapter(Context ctx, List<LogsData> list) {
    super(ctx, R.layout.item_rgprogress_list, list);
  }

  @Override public void bindData(RecyclerViewHolder holder, LogsData item, int position) {
    // Hiding the line on the last row ends the timeline; a one-item list hides it on its only row,
    // which is also the highlighted first row.
    if (position == getItemCount() - 1) {
      holder.getView(R.id.view_line_rgprogress).setVisibility(View.GONE);
    } else {
      holder.getView(R.id.view_line_rgprogress).setVisibility(View.VISIBLE);
    }

    // An empty or unrecognised type code leaves the label blank, while "refunded", for example,
    // shows 退款成功.
    String type = "";
    if (!TextUtils.isEmpty(item.getType())) {
      switch (item.getType()) {
        case "apply":
          type = "申请退货";
          break;
        case "accept":
          type = "同意退货";
        break;
        case "reject":
          type = "拒绝退货";
          break;
        case "cancel":
          type = "用户取消退货";
          break;
        case "delivery":
          type = "上门取货";
          break;
        case "refund":
          type = "退款中";
          break;
        case "refunded":
          type = "退款成功";
          break;
        case "refundFailed":
          type = "退款失败";
          break;
      }
    }

    holder.setTextViewText(R.id.tv_details_rgprogress, type);

    String time = StringUtils.DateFormat(item.getCreatedDate());
    holder.setTextViewText(R.id.tv_time_rgprogress, time);

    if (position == 0) {
      holder.getView(R.id.lin_yuangreen_rgprogress).setVisibility(View.VISIBLE);
      holder.getTextView(R.id.tv_details_rgprogress).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
    } else {
      holder.getView(R.id.lin_yuangreen_rgprogress).setVisibility(View.GONE);
      holder.getTextView(R.id.tv_details_rgprogress).setTextColor(mContext.getResources().getColor(R.color.color_999999));
    }
  }
}
