/*
 * Lists product search results, each row showing name, image, a favourite marker and a nested list
 * of that product's SKUs. Favourites come from a collection JSON cached in shared preferences. SKU
 * rows are driven by a new SearchResultGuigeAdapter built on each bind, which gets this adapter's
 * search listener and reports SKU taps through OnItemClickListener with product and SKU ids. The
 * last row also carries a load-more footer whose hint and spinner follow setLoadingHint.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CollectionProductData;
import com.obvanor.showmestore.net.response.CollectionProductRespon;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean> {
    /**
     * Holds only the SKU adapter of the most recently bound row, since bindData replaces it for
     * each row.
     */
    private SearchResultGuigeAdapter searchResultGuigeAdapter;
    private OnItemClickListener onItemClickListener;
    private SearchResultGuigeAdapter.OnSearchListener onSearchListener;
    private String loadingHint = "正在加载更多...";
    private boolean loadingType = false;
    /**
     * Favourited products parsed from the cached JSON; null until a non-empty snapshot has been
     * read.
     */
    private List<CollectionProductData> collectionDataList;

    public SearchResultListAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean> list) {
        super(ctx, R.layout.item_searchresult_list, list);
        updataCollection();
    }

    /**
     * Refreshes cart quantities in the last-built SKU adapter, then rebinds all rows; the rebinds
     * create fresh SKU adapters that read the cart snapshot in their constructor.
     */
    public void updata() {
        if (searchResultGuigeAdapter != null) {
            searchResultGuigeAdapter.updata();
        }
        notifyDataSetChanged();
    }

    /**
     * Parses the JSON stored under SAVE_JSON_COLLECTION; an empty string keeps the previous list.
     */
    public void updataCollection() {
        String collectionjson = SharedPreferencesUtil.getString("SAVE_JSON_COLLECTION");
        if (!collectionjson.isEmpty()) {
            CollectionProductRespon collectionProductRespon = new Gson().fromJson(collectionjson, CollectionProductRespon.class);
            collectionDataList = collectionProductRespon.getData();
        }
        notifyDataSetChanged();
    }

    /**
     * Handed to each SKU adapter as rows bind, so rows bound before this call keep the listener
     * they were given until they are rebound.
     */
    public void setOnSearchListener(SearchResultGuigeAdapter.OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * loadingType true shows the spinning logo in the footer; false hides it while the hint text
     * still shows.
     */
    public void setLoadingHint(String loadingHint, boolean loadingType) {
        this.loadingHint = loadingHint;
        this.loadingType = loadingType;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final ProductListResponse.DataBean.PageBean.ContentBean item, final int position) {
        // The footer is hidden on every bind and shown again only for the last position, so
        // recycled views don't carry it into middle rows.
        holder.getView(R.id.lin_loddingmore).setVisibility(View.GONE);
        holder.getTextView(R.id.tv_loadingHint).setText(loadingHint);

        // The divider is reset to visible first, then hidden only under the last row.
        holder.getView(R.id.viewLine_searchresultitem).setVisibility(View.VISIBLE);
        if (position == mData.size() - 1) {
            holder.getView(R.id.viewLine_searchresultitem).setVisibility(View.GONE);
        }

        if (item != null) {
            holder.getTextView(R.id.tv_name_searchresultitem).setText(item.getName());
            // The favourite marker is reset, then shown if a logged-in user's collection holds a
            // product with this product's id.
            holder.getImageView(R.id.iv_collection_searchresultitem).setVisibility(View.GONE);
            if (collectionDataList != null && collectionDataList.size() > 0 && Constants.IS_LOGIN) {
                for (CollectionProductData collectionProductData : collectionDataList) {
                    if (collectionProductData.getProduct().getId() == item.getId()) {
                        holder.getImageView(R.id.iv_collection_searchresultitem).setVisibility(View.VISIBLE);
                    }
                }
            }
            GlideUtils.load(mContext, item.getImage(), holder.getImageView(R.id.iv_goodsicon_searchresultitem));

            final ArrayList<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean> skusBeans = (ArrayList<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean>) item.getSkus();
            if (skusBeans != null) {
                // A new SKU adapter per bind; its constructor reads the cart snapshot so the
                // steppers show current quantities.
                searchResultGuigeAdapter = new SearchResultGuigeAdapter(mContext, skusBeans, item.getUnit());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                RecyclerView recyclerViewGuige = (RecyclerView) holder.getView(R.id.recyclerView_guige_searchresultitem);
                recyclerViewGuige.setHasFixedSize(true);
                // Nested scrolling is off so the inner SKU list moves with the outer list instead
                // of scrolling on its own.
                recyclerViewGuige.setNestedScrollingEnabled(false);
                recyclerViewGuige.setLayoutManager(linearLayoutManager);
                // The type is set before the adapter is attached, so the add action already sees
                // it when the SKUs are first drawn.
                searchResultGuigeAdapter.setType(item.getType());
                recyclerViewGuige.setAdapter(searchResultGuigeAdapter);
                searchResultGuigeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (onItemClickListener != null) {
                            // position here is the SKU's index in the inner list, not the product
                            // row's index, and it selects the SKU id; the product image is passed
                            // as the view.
                            onItemClickListener.onItemClick(holder.getImageView(R.id.iv_goodsicon_searchresultitem), position, item.getId(), skusBeans.get(position).getId());
                        }
                    }
                });
                searchResultGuigeAdapter.setOnSearchListener(onSearchListener);
            }
            holder.getView(R.id.lin_searchresultitem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Tapping the row body reports the product with its first SKU's id and the
                        // outer row position.
                        onItemClickListener.onItemClick(holder.getImageView(R.id.iv_goodsicon_searchresultitem), position, item.getId(), skusBeans.get(0).getId());
                    }
                }
            });
        }

        // The rotation starts on every bind of the last row, even when loadingType hides the logo.
        if (position == mData.size() - 1) {
            holder.getView(R.id.lin_loddingmore).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_loddinglogo).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_360));
            if (loadingType) {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int productId, int skuId);
    }
}
