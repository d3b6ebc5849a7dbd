/*
 * Shows each sub-order of a checkout as one row: the store name, the delivery time, up to three
 * item thumbnails and the total item count. A row whose name is empty or whose delivery time is
 * null hides that line.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderGoodsListAdapter extends BaseRecyclerAdapter<OrderCheckoutData.SubOrdersBean> {
    private List<CartListData.ItemsBean> goodsList = new ArrayList<>();
    private long nowTime;

    public SubmitOrderGoodsListAdapter(Context ctx, List<OrderCheckoutData.SubOrdersBean> list) {
        super(ctx, R.layout.item_suborder_goodslist, list);
    }

    public void setTime(long time) {
        nowTime = time;
        notifyDataSetChanged();
    }


    @Override
    public void bindData(RecyclerViewHolder holder, final OrderCheckoutData.SubOrdersBean item, int position) {
        // Made visible first, because a reused row may have been hidden for an earlier sub-order.
        holder.getView(R.id.lin_storeName_soglitem).setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getName())) {
            holder.getView(R.id.lin_storeName_soglitem).setVisibility(View.GONE);
        } else {
            holder.setTextViewText(R.id.tv_storename_soglitem, item.getName());
        }

        holder.getView(R.id.lin_peisongTime_soglitem).setVisibility(View.VISIBLE);
        if (item.getDeliveryTime() != null) {
            // Strips the delivery label prefix from the server text so only the time part shows.
            holder.setTextViewText(R.id.tv_peisongTime_soglitem, item.getDeliveryTime().replace("预计配送时间", ""));
        } else {
            holder.getView(R.id.lin_peisongTime_soglitem).setVisibility(View.GONE);
        }


        // Counts above three are capped at three thumbnails; counts of 0 or 1 fall to the last
        // branch, which shows only the first image slot.
        int size = Math.min(3, item.getSubOrderItems().size());
        List<ImageView> list = new ArrayList<>();
        list.add(holder.getImageView(R.id.iv_img1_soglitem));
        list.add(holder.getImageView(R.id.iv_img2_soglitem));
        list.add(holder.getImageView(R.id.iv_img3_soglitem));
        if (size == 3) {
            list.get(0).setVisibility(View.VISIBLE);
            list.get(1).setVisibility(View.VISIBLE);
            list.get(2).setVisibility(View.VISIBLE);

        } else if (size == 2) {
            list.get(0).setVisibility(View.VISIBLE);
            list.get(1).setVisibility(View.VISIBLE);
            list.get(2).setVisibility(View.GONE);

        } else {
            list.get(0).setVisibility(View.VISIBLE);
            list.get(1).setVisibility(View.GONE);
            list.get(2).setVisibility(View.GONE);


        }


        // Null entries among the first three are skipped, leaving their slot shown without a new
        // image loaded.
        for (int i = 0; i < size; i++) {
            if (item.getSubOrderItems().get(i) != null)
                GlideUtils.load(mActivity, item.getSubOrderItems().get(i).getThumbnail(), list.get(i));
        }

        // Uses the full list size, not the capped one, so five items give three thumbnails and the
        // text 共5件商品.
        holder.setTextViewText(R.id.tv_car_num_soglitem, "共" + item.getSubOrderItems().size() + "件商品");


    }

}
