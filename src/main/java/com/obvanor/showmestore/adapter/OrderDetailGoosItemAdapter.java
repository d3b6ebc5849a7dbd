/*
 * Fills one row of the order-detail goods layout from an order item, and
 * OrderDetailsGoodsListAdapter uses it for each sub-order's nested list. Gift items hide the
 * thumbnail and the line total and show only the tagged name and the quantity. Other items load
 * the thumbnail and show the name, the unit price with a spec suffix and quantity, and the line
 * total.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.List;

/**
 * 订单列表中的商品item适配器
 */
public class OrderDetailGoosItemAdapter extends BaseRecyclerAdapter<OrderViewData.OrderItemsBean> {

    public OrderDetailGoosItemAdapter(Context context, List<OrderViewData.OrderItemsBean> list) {
        super(context, R.layout.item_goodslist_orderdetails, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderViewData.OrderItemsBean item, int position) {

        // Calling equals on the literal means a null type takes the non-gift branch.
        if ("gift".equals(item.getType())) {
            holder.getView(R.id.iv_img_igo).setVisibility(View.GONE);
            holder.getView(R.id.tv_js_igo).setVisibility(View.GONE);
            holder.setTextViewText(R.id.tv_name_igo, "[赠品] "+item.getName()); //赠品
            holder.setTextViewText(R.id.tv_zj_igo, String.valueOf(item.getQuantity()));
        }else {
            // Both branches set these visibilities, so a recycled row that showed a gift gets its
            // image and total back.
            holder.getView(R.id.iv_img_igo).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_js_igo).setVisibility(View.VISIBLE);

            GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_img_igo));

            holder.setTextViewText(R.id.tv_name_igo, item.getName());
            // The spec suffix starts with a slash and puts a space after each spec, so specs
            // ["Red", "L"] give "/Red L ", and the middle line reads "¥" + price + "/Red L " +
            // "×2".
            StringBuilder guige = new StringBuilder( "/");
            if (item.getSpecifications() != null &&item.getSpecifications().size() != 0){
                for (int i = 0; i< item.getSpecifications().size(); i++){
                    guige.append(item.getSpecifications().get(i).toString()).append(" ");
                }
            }else {
                // With null or empty specs the suffix is empty, so the line is just "¥" + price +
                // "×" + quantity.
                guige = new StringBuilder();
            }
            holder.setTextViewText(R.id.tv_zj_igo, "¥"+StringUtils.DoubleFormat(item.getPrice())+guige+"×"+item.getQuantity());
            // The line total is computed before formatting; price 2.5 and quantity 3 give 7.5.
            holder.setTextViewText(R.id.tv_js_igo, "¥"+StringUtils.DoubleFormat(item.getPrice()*item.getQuantity()));

        }

    }
}
