/*
 * Shows recommended products as rows with a name and an image, loaded through GlideUtils. A tap on
 * a row reports the icon view and the row position to the registered buttonListener, and the host
 * can then look up the product id with getGoodsId.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.List;

public class GoodsTuijianAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean> {
    private int skusId;

    public GoodsTuijianAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean> list) {
        super(ctx, R.layout.item_goodstuijian_list, list);
    }

    private buttonListener buttonListener;

    public void setButtonListener(GoodsTuijianAdapter.buttonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Returns the id of the product at pos in the current data, so pos must be a valid index.
     */
    public int getGoodsId(int pos) {
        return mData.get(pos).getId();
    }

    public int getGoodsSkuId() {
        return skusId;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, ProductListResponse.DataBean.PageBean.ContentBean item, final int position) {
        holder.setTextViewText(R.id.tv_name_goodstuijian, item.getName());
        GlideUtils.load(mActivity, item.getImage(), holder.getImageView(R.id.img_icon_goodstuijian));

        // Taps are ignored until setButtonListener has supplied a listener.
        holder.getView(R.id.lin_goodstuijian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onItemClick(holder.getImageView(R.id.img_icon_goodstuijian), position);
                }
            }
        });

    }


    /**
     * Only onItemClick is invoked by this adapter.
     */
    public interface buttonListener {
        void onItemClick(View view, int position);

        void add(int goodsId, int skuId, AddOrDelView addOrDelView);

        void del(int goodsId, int skuId);

        void noLogin();
    }
}
