/*
 * Fills the same goods row layout as OrderDetailGoosItemAdapter, but from checkout sub-order
 * items. It always loads the thumbnail and shows the name, the unit price with a spec suffix and
 * quantity, and the line total. It has no gift branch, adds no "¥" prefix and never changes
 * visibility.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.List;

/**
 * 订单列表中的商品item适配器
 */
public class OrderGoosListAdapter extends BaseRecyclerAdapter<OrderCheckoutData.SubOrdersBean.SubOrderItemsBean> {

    public OrderGoosListAdapter(Context context, List<OrderCheckoutData.SubOrdersBean.SubOrderItemsBean> list) {
        super(context, R.layout.item_goodslist_orderdetails, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderCheckoutData.SubOrdersBean.SubOrderItemsBean item, int position) {

        GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_img_igo));

        // Each spec is appended as an object, so its string form is used; specs ["Red", "L"] give
        // "/Red L ". Null or empty specs leave the suffix empty, and the line reads price + "×" +
        // quantity.
        StringBuilder guige = new StringBuilder( "/");
        if (item.getSpecifications() != null &&item.getSpecifications().size() != 0){
            for (int i = 0; i< item.getSpecifications().size(); i++){
                guige.append(item.getSpecifications().get(i)).append(" ");
            }
        }else {
            guige = new StringBuilder("");
        }

        holder.setTextViewText(R.id.tv_name_igo, item.getName());
        holder.setTextViewText(R.id.tv_zj_igo, StringUtils.DoubleFormat(item.getPrice())+guige+"×"+item.getQuantity());
        // The line total is computed before formatting; price 4.0 and quantity 3 give 12.0.
        holder.setTextViewText(R.id.tv_js_igo, StringUtils.DoubleFormat(item.getPrice()*item.getQuantity()));
    }
}
