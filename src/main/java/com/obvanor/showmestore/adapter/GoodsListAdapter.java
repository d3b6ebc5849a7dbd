/*
 * Binds product rows for a store list, with price, unit text, a quantity stepper, an out-of-stock
 * label, a favourite icon and, for products with several SKUs, an expandable nested list of
 * specifications. Cart quantities and favourites are read as JSON from SharedPreferences by
 * updataNum and updataCollection and matched against each row during bindData. The set of expanded
 * rows is kept across rebinds in openPostions. Every user action is forwarded to one
 * ItemOnClickListener, whether it comes from the row itself or from the nested
 * GoodsFormatListAdapter. The last row also carries a loading footer whose text and spinner are
 * set through setLoadingHint.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.data.CollectionProductData;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.CollectionProductRespon;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品列表适配器界面
 */
public class GoodsListAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean> {

    /**
     * Positions of rows whose specification list is expanded, stored as strings. bindData looks
     * them up with String.valueOf(position), setData replaces the list and closeGuiGe empties it.
     */
    private List<String> openPostions;

    /**
     * Calls notifyDataSetChanged so the last row rebinds and picks up the new footer text and
     * spinner state.
     */
    public void setLoadingHint(String loadingHint, boolean loadingType) {
        this.loadingHint = loadingHint;
        this.loadingType = loadingType;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for a row's own controls and for the nested specification list. The nested list's
     * events are passed through with the same arguments.
     */
    public interface ItemOnClickListener {
        void openGoods(View view, String imgUrl, int productId, int skuId);

        void onNotify(String mobile, int skuid);

        void add(int skuid, int num, View view);

        void change(int skuid, int num, View view);

        void remove(int skuid, View view);

        void subtract(int skuid, View view);

    }

    private ItemOnClickListener itemOnClickListener;

    /**
     * Footer text shown on the last row until setLoadingHint replaces it; the spinner starts
     * hidden.
     */
    private String loadingHint = "向上拖动，查看下个分类";
    private boolean loadingType = false;

    /**
     * Reads the stored favourites at once so the favourite icons are correct on the first bind.
     */
    public GoodsListAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean> list) {
        super(ctx, R.layout.item_goodslist, list);
        openPostions = new ArrayList<>();
        updataCollection();
    }

    /**
     * Cart items parsed from stored JSON; bindData matches them to a row by comparing each item's
     * id with the first SKU's id.
     */
    private List<CartListData.ItemsBean> cartList;
    private List<CollectionProductData> collectionDataList;
    /**
     * Reassigned whenever a multi-SKU row is bound, so it refers to the nested adapter of the most
     * recently bound such row, and updataNum refreshes only that one.
     */
    private GoodsFormatListAdapter goodsFormatListAdapter;

    /**
     * If the stored cart string is empty, or its data is null, the previous cartList is kept. The
     * nested adapter is refreshed before the full redraw.
     */
    public void updataNum() {
        String CartJson = SharedPreferencesUtil.getString("SAVE_JSON_CART");
        if (!CartJson.isEmpty()) {
            Gson gson = new Gson();
            CartListResponse cartListResponse = gson.fromJson(CartJson, CartListResponse.class);
            if (cartListResponse.getData() != null) {
                cartList = cartListResponse.getData().getItems();
            }
        }
        if (goodsFormatListAdapter != null) {
            goodsFormatListAdapter.updataNum();
        }
        notifyDataSetChanged();
    }

    /**
     * An empty stored string leaves the previous favourites list in place. In both cases every row
     * is redrawn.
     */
    public void updataCollection() {
        String CollectionJson = SharedPreferencesUtil.getString("SAVE_JSON_COLLECTION");
        if (!CollectionJson.isEmpty()) {
            Gson gson = new Gson();
            CollectionProductRespon collectionProductRespon = gson.fromJson(CollectionJson, CollectionProductRespon.class);
            collectionDataList = collectionProductRespon.getData();
        }
        notifyDataSetChanged();
    }

    /**
     * Expanded positions refer to the old list, so they are discarded along with it.
     */
    @Override
    public void setData(List<ProductListResponse.DataBean.PageBean.ContentBean> list) {
        super.setData(list);
        openPostions = new ArrayList<>();
    }

    /**
     * Only clears the set and does not notify, so rows show as collapsed the next time they are
     * bound.
     */
    public void closeGuiGe() {
        openPostions.clear();
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final ProductListResponse.DataBean.PageBean.ContentBean item, final int position) {

        // Holders are recycled, so every view whose visibility changes below is first reset to a
        // known state.
        holder.getView(R.id.iv_edit_goodslist).setVisibility(View.GONE);
        holder.getView(R.id.tv_unitmarketprice_pricemodule).setVisibility(View.GONE);
        holder.getView(R.id.tv_title_goodslistitem).setVisibility(View.GONE);
        holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.tv_marketprice_goodslistitem).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.getView(R.id.viewLine_goodlist).setVisibility(View.VISIBLE);
        // The divider is hidden under the last data row.
        if (position == mData.size() - 1) {
            holder.getView(R.id.viewLine_goodlist).setVisibility(View.GONE);
        }

        // Restores the expanded or collapsed state and the toggle label from openPostions.
        String pos = String.valueOf(position);
        if (openPostions.contains(pos)) {
            holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "收  起");
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.GONE);
            holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "选规格");
        }


        // With more than one SKU the specification toggle replaces the market price. Otherwise the
        // toggle and the nested list are both hidden.
        if (item.getSkus() != null && item.getSkus().size() > 1) {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_marketprice_goodslistitem).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.GONE);
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.GONE);
            holder.getView(R.id.tv_marketprice_goodslistitem).setVisibility(View.VISIBLE);
        }


        // The out-of-stock label needs exactly one SKU that is flagged or has zero available
        // stock, and it is shown only when logged in.
        holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.GONE);
        if (item.getSkus().size() == 1) {
            if (item.getSkus().get(0).isIsOutOfStock() || item.getSkus().get(0).getAvailableStock() == 0) {
                if (Constants.IS_LOGIN) {
                    holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.GONE);
                }
            }

        }


        // This reads the visibilities set just above, so the order of these steps matters. The
        // stepper appears only when neither the out-of-stock label nor the toggle is visible. For
        // example, a single in-stock SKU hides both, so the stepper is shown.
        if (holder.getView(R.id.tv_outOfStock_goodslistitem).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.GONE);
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.GONE);
        } else {

            if (holder.getView(R.id.tv_selforrmat_goodslistitem).getVisibility() == View.VISIBLE) {
                holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.VISIBLE);
            }
        }
        // When logged out, the price tip is shown and the market price is hidden, even when the
        // SKU branch above made it visible.
        if (Constants.IS_LOGIN) {
            holder.getView(R.id.tv_tip_pricemodule).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_tip_pricemodule).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_marketprice_goodslistitem).setVisibility(View.GONE);
        }


        // The footer shows only on the row at getItemCount() - 1, and the rotation animation is
        // attached only while loadingType is true.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.lin_loddingmore).setVisibility(View.VISIBLE);
            if (loadingType) {
                holder.getView(R.id.iv_loddinglogo).setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_360));
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_loddinglogo).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.lin_loddingmore).setVisibility(View.GONE);
        }

        holder.setTextViewText(R.id.tv_goodsname_goodslistitem, item.getName());

        GlideUtils.load(mActivity, item.getImage(), holder.getImageView(R.id.iv_icon_goodslistitem));
        // The price comes from the first SKU when there is one, otherwise from the product.
        // Multi-SKU rows overwrite it further down with a range.
        if (item.getSkus() != null && item.getSkus().size() > 0) {
            holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(item.getSkus().get(0).getPrice()));
        } else {
            holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(item.getPrice()));
        }

        holder.setTextViewText(R.id.tv_marketprice_goodslistitem, StringUtils.DoubleFormat("¥ ", item.getMarketPrice()));
        holder.setTextViewText(R.id.tv_loadingHint, loadingHint);

        // The unit text is "/" followed by each specification value of the first SKU plus a space.
        // For example, values "500g" and "red" give "/500g red ". Without values it is "/" plus
        // the unit, or empty if the unit is null.
        StringBuilder sb;
        if (item.getSkus().get(0).getSpecificationValues() != null && item.getSkus().get(0).getSpecificationValues().size() > 0) {
            sb = new StringBuilder();
            sb.append("/");
            for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean specificationValuesBean : item.getSkus().get(0).getSpecificationValues()) {
                sb.append(specificationValuesBean.getValue() + " ");
            }
        } else {
            sb = new StringBuilder();
            if (item.getUnit() != null) {
                sb.append("/" + item.getUnit());
            }
        }

        holder.setTextViewText(R.id.tv_unit_pricemodule, sb.toString());


        // The stepper is configured with 0 and the first SKU's available stock when logged in, and
        // with 0 and 1 when logged out. A matching cart quantity then overrides the count.
        AddOrDelView addOrDelView = (AddOrDelView) holder.getView(R.id.aod_module_addanddelete);

        if (Constants.IS_LOGIN) {
            addOrDelView.set(0, item.getSkus().get(0).getAvailableStock());
        } else {
            addOrDelView.set(0, 1);
        }

        // Matches cart items on the first SKU's id. If several items match, the last one's
        // quantity is the one that stays.
        if (cartList != null && Constants.IS_LOGIN) {
            for (CartListData.ItemsBean itemsBean : cartList) {
                if (itemsBean.getId() == item.getSkus().get(0).getId()) {
                    addOrDelView.setNum(itemsBean.getQuantity());
                }
            }
        }


        // The favourite icon shows when any stored favourite's product id equals this product's
        // id, and only when logged in.
        holder.getImageView(R.id.iv_collection_goodslistitem).setVisibility(View.GONE);
        if (collectionDataList != null && Constants.IS_LOGIN) {
            for (CollectionProductData collectionProductData : collectionDataList) {
                if (collectionProductData.getProduct().getId() == item.getId()) {
                    holder.getImageView(R.id.iv_collection_goodslistitem).setVisibility(View.VISIBLE);
                }
            }
        }

        // With a purchase limit, the stepper maximum becomes that limit and a gray label reads,
        // for example, "限购3件" for a limit of 3. Without one, a red "库存不足" label appears only when
        // the current count is above the available stock.
        if (item.getSkus().get(0).getLimited() > 0) {

            addOrDelView.setMax(item.getSkus().get(0).getLimited());
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mActivity.getResources().getColor(R.color.colorGray));
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "限购" + item.getSkus().get(0).getLimited() + "件");

        } else {
            if (addOrDelView.getNum() > item.getSkus().get(0).getAvailableStock()) {
                holder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "库存不足");
            }
        }

        // Multi-SKU rows replace the unit text with the product unit and the price with a range
        // over all SKUs. For example, unit prices 2.5, 4 and 3 give min 2.5 and max 4, which are
        // passed to DoubleFormat(min, "-", max).
        if (item.getSkus() != null && item.getSkus().size() > 1) {

            if (item.getUnit() != null) {
                holder.setTextViewText(R.id.tv_unit_pricemodule, "/" + item.getUnit());
            } else {
                holder.setTextViewText(R.id.tv_unit_pricemodule, "");
            }

            double minPrice = item.getSkus().get(0).getUnitPrice();
            double maxPrice = item.getSkus().get(0).getUnitPrice();
            for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean skusBean : item.getSkus()) {
                minPrice = Math.min(skusBean.getUnitPrice(), minPrice);
                maxPrice = Math.max(skusBean.getUnitPrice(), maxPrice);
            }
            holder.setTextViewText(R.id.tv_unitprice_pricemodule,
                    StringUtils.DoubleFormat(minPrice, "-", maxPrice));
            // A new layout manager and a new nested adapter are created on every bind. The nested
            // adapter's listener forwards each event to itemOnClickListener and adds the row's
            // icon view and image URL when a product is opened.
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_format_goodslistlist);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            goodsFormatListAdapter = new GoodsFormatListAdapter(mContext, item.getSkus(), item.getUnit(), item.getId());
            recyclerView.setAdapter(goodsFormatListAdapter);
            goodsFormatListAdapter.setItemOnClickListener(new GoodsFormatListAdapter.ItemOnClickListener() {
                @Override
                public void openGoods(int goodsId, int skuId) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.openGoods(holder.getImageView(R.id.iv_icon_goodslistitem), item.getImage(), goodsId, skuId);
                    }
                }

                @Override
                public void onNotify(String mobile, int skuid) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onNotify(mobile, skuid);
                    }
                }

                @Override
                public void add(int skuId, int num, View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.add(skuId, num, v);
                    }
                }

                @Override
                public void change(int skuId, int quantity, View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.change(skuId, quantity, v);
                    }
                }

                @Override
                public void remove(int skuId, View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.remove(skuId, v);
                    }
                }

                @Override
                public void subtract(int skuId, View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.subtract(skuId, v);
                    }
                }
            });
            // The toggle flips the nested list's visibility and records the captured position in
            // openPostions so a later rebind restores it. On expanding, the nested adapter
            // refreshes its quantities.
            holder.getView(R.id.tv_selforrmat_goodslistitem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "选规格");
                        openPostions.remove(String.valueOf(position));
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "收  起");
                        openPostions.add(String.valueOf(position));
                        ((GoodsFormatListAdapter) recyclerView.getAdapter()).updataNum();
                    }
                }
            });

        }


        // Stepper events always refer to the first SKU. A decrement reported with num 1 is sent as
        // remove and any other as subtract. A typed count of 0 is sent as remove and any other as
        // change. Reaching the maximum does nothing.
        addOrDelView.setChangeListener(new AddOrDelView.changeListener() {
            @Override
            public void add(int num) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.add(item.getSkus().get(0).getId(), num, addOrDelView);
                }
            }

            @Override
            public void del(int num) {
                if (itemOnClickListener != null) {
                    if (num == 1) {
                        itemOnClickListener.remove(item.getSkus().get(0).getId(), addOrDelView);
                    } else {
                        itemOnClickListener.subtract(item.getSkus().get(0).getId(), addOrDelView);
                    }
                }
            }

            @Override
            public void max(int num, int avail) {

            }


            @Override
            public void changeNum(int num, int avail) {
                if (itemOnClickListener != null) {
                    if (num == 0) {
                        itemOnClickListener.remove(item.getSkus().get(0).getId(), addOrDelView);
                    } else {
                        itemOnClickListener.change(item.getSkus().get(0).getId(), num, addOrDelView);
                    }
                }

            }
        });


        // A row click opens the product on its first SKU and passes the icon view and image URL
        // along.
        holder.getView(R.id.lin_goodslistitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.openGoods(holder.getImageView(R.id.iv_icon_goodslistitem), item.getImage(), item.getId(), item.getSkus().get(0).getId());
                }
            }
        });

        // Tapping the out-of-stock label asks for a notification using the phone from
        // GumiTokenUtils.getPhone() and the first SKU's id.
        holder.getView(R.id.tv_outOfStock_goodslistitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onNotify(GumiTokenUtils.getPhone(), item.getSkus().get(0).getId());
                }
            }
        });


    }


    /**
     * With no listener set, every click and stepper event in the rows is ignored.
     */
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
