/*
 * Renders a prepaid-balance log list in which each row shows the entry's formatted creation date,
 * a label chosen from its type, and a signed amount coloured by direction: credits get a plus in
 * the theme colour and debits a minus in black. The last row also carries a "load more" footer.
 * setLoadingHint sets the footer's hint text and spinner visibility and then rebinds every row so
 * the footer picks up the change.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.RechargeLogsData;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.List;

public class RechargeListAdapter extends BaseRecyclerAdapter<RechargeLogsData.ContentBean> {

    /**
     * Footer hint shown under the last row; the default reads as "no more" until setLoadingHint
     * replaces it.
     */
    private String loadingHint = "没有更多了";
    /**
     * When true the spinning logo in the footer is shown; when false only the hint text appears.
     */
    private boolean loadingType = false;

    public RechargeListAdapter(Context ctx, List<RechargeLogsData.ContentBean> list) {
        super(ctx, R.layout.item_recharge_list, list);
    }

    /**
     * Both values are read only in bindData, so the full notify is what makes the visible last row
     * redraw with them.
     */
    public void setLoadingHint(String loadingHint, boolean loadingType) {
        this.loadingHint = loadingHint;
        this.loadingType = loadingType;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, RechargeLogsData.ContentBean item, int position) {

        holder.setTextViewText(R.id.tv_time_rechargeitem, StringUtils.DateFormat(item.getCreatedDate()));

        // Holders are recycled, so the footer is hidden on every bind and shown again only for the
        // last position; otherwise a reused holder would keep it on other rows.
        holder.getView(R.id.lin_loddingmore).setVisibility(View.GONE);
        holder.setTextViewText(R.id.tv_loadingHint, loadingHint);
        // The rotation is started on every bind, whether or not the footer ends up visible.
        holder.getImageView(R.id.iv_loddinglogo).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_360));
        // With 10 entries only position 9 shows the footer and applies the spinner setting.
        if (position == mData.size() - 1) {
            holder.getView(R.id.lin_loddingmore).setVisibility(View.VISIBLE);
            if (loadingType) {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.GONE);
            }
        }

        switch (item.getType()) {
            case "recharge":
                //预存款充值
                holder.setTextViewText(R.id.tv_name_rechargeitem, "预存款充值");
                holder.setTextViewText(R.id.tv_price_rechargeitem, "+" + StringUtils.DoubleFormat(item.getCredit()));
                holder.getTextView(R.id.tv_price_rechargeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case "orderRefunds":
                //订单退款 +
                holder.setTextViewText(R.id.tv_name_rechargeitem, "订单退款");
                holder.setTextViewText(R.id.tv_price_rechargeitem, "+" + StringUtils.DoubleFormat(item.getCredit()));
                holder.getTextView(R.id.tv_price_rechargeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                break;
            case "orderPayment":
                //订单支付
                holder.setTextViewText(R.id.tv_name_rechargeitem, "订单支付");
                holder.setTextViewText(R.id.tv_price_rechargeitem, "-" + StringUtils.DoubleFormat(item.getDebit()));
                holder.getTextView(R.id.tv_price_rechargeitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                break;
            case "adjustment":
                //预存款调整
                holder.setTextViewText(R.id.tv_name_rechargeitem, "预存款调整");
                // An adjustment shows either its credit or its debit; a debit of exactly 0 counts
                // as an increase, e.g. credit 50 and debit 0 shows "+" with 50 formatted, while
                // any nonzero debit is shown with a minus in black.
                if(item.getDebit()==0) {
                    holder.setTextViewText(R.id.tv_price_rechargeitem, "+" + StringUtils.DoubleFormat(item.getCredit()));
                    holder.getTextView(R.id.tv_price_rechargeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                }else {
                    holder.setTextViewText(R.id.tv_price_rechargeitem, "-" + StringUtils.DoubleFormat(item.getDebit()));
                    holder.getTextView(R.id.tv_price_rechargeitem).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                }

                break;

        }

    }
}
