/*
 * Binds a grouped list of products, each with a section heading, image, price, unit, stock state
 * and a quantity stepper, and sends every user action to one ItemOnClickListener. setData(list,
 * titles, ids) supplies the products plus two lists indexed like them: the heading for each row
 * and the id passed on deletion. bindData reads both lists by row position, so they must be set
 * before the list is shown. Cart quantities come from a JSON cart saved in SharedPreferences,
 * which updataNum parses into cartList and pushes to the rows. Products with more than one SKU get
 * an expandable nested list, and openPostions remembers which rows are expanded so recycled views
 * redraw correctly.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean> {
    /**
     * Positions, as decimal strings, of rows whose SKU sub-list is expanded; bindData restores the
     * expanded state from it, the toggle click adds and removes entries, and setData clears it.
     */
    private List<String> openPostions = new ArrayList<>();
    /**
     * Entries of the form "title=position", as the comment in getPostionsPos shows; stays null
     * until setPositions is called.
     */
    private List<String> positions;
    private List<String> titles;
    /**
     * Cart items parsed by updataNum; bindData matches them to a row's first SKU id to preset its
     * quantity.
     */
    private List<CartListData.ItemsBean> cartList;
    /**
     * Replaced on every bind of a multi-SKU row, so it holds the nested adapter of the most
     * recently bound such row.
     */
    private GoodsFormatListAdapter goodsFormatListAdapter;
    private ItemOnClickListener itemOnClickListener;
    private List<Integer> ids;


    /**
     * Reparses the saved cart JSON and rebinds every row. If the stored string is empty, cartList
     * keeps whatever it held before. It also refreshes the last nested SKU adapter.
     */
    public void updataNum() {
        String json = SharedPreferencesUtil.getString("SAVE_JSON_CART");
        if (!json.isEmpty()) {
            Gson gson = new Gson();

            CartListResponse cartListResponse = gson.fromJson(json, CartListResponse.class);
            cartList = cartListResponse.getData().getItems();
        }
        notifyDataSetChanged();
        if (goodsFormatListAdapter != null)
            goodsFormatListAdapter.updataNum();
    }

    public void setPositions(List<String> positions) {
        this.positions = positions;
    }

    /**
     * Reads the number after "=" in the entry at index pos, e.g. "Dairy=5" gives 5.
     */
    public int getPostionsPos(int pos) {
        // entries have the form "title=position"
        String[] strings = getPostions().get(pos).split("=");
        return Integer.parseInt(strings[1]);
    }

    public List<String> getPostions() {
        return positions;
    }

    /**
     * Returns the number from the first entry that contains title as a substring, e.g. with
     * ["Fruit=0","Dairy=5"], "Dairy" returns 5. It returns 0 when positions is null or nothing
     * matches.
     */
    public int getPostions(String title) {
        int i = 0;
        if (positions == null) {
            return i;
        }
        for (String position : positions) {
            if (position.contains(title)) {
                String[] strings = position.split("=");
                i = Integer.parseInt(strings[1]);
                break;
            }
        }
        return i;
    }

    /**
     * Replaces the rows and resets all expansion state, since old positions no longer refer to the
     * same products. Null titles or ids become empty lists, but bindData still indexes them by
     * row.
     */
    public void setData(List<ProductListResponse.DataBean.PageBean.ContentBean> list,
                        List<String> titles, List<Integer> ids) {
        setData(list);
        openPostions = new ArrayList<>();
        if (ids == null) ids = new ArrayList<>();
        if (titles == null) titles = new ArrayList<>();
        this.ids = ids;
        this.titles = titles;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public CollectionListAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean> list) {
        super(ctx, R.layout.item_goodslist, list);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final ProductListResponse.DataBean.PageBean.ContentBean bean, final int position) {
        holder.getView(R.id.iv_edit_goodslist).setVisibility(View.GONE);
        holder.getView(R.id.tv_unitmarketprice_pricemodule).setVisibility(View.GONE);
        holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.INVISIBLE);
        holder.getView(R.id.iv_del_goodslist).setVisibility(View.VISIBLE);
        holder.getTextView(R.id.tv_marketprice_goodslistitem).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Consecutive rows with the same title share one heading, shown only on the first. For
        // titles ["A","A","B"], the heading is visible on rows 0 and 2.
        if (position != 0) {
            String oldTitle = titles.get(position - 1);
            String nowTitle = titles.get(position);
            if (oldTitle.equals(nowTitle)) {
                holder.getView(R.id.tv_title_goodslistitem).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_title_goodslistitem).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.tv_title_goodslistitem).setVisibility(View.VISIBLE);
        }
        String pos = String.valueOf(position);
        // Restores the expanded or collapsed state and the toggle text from openPostions.
        if (openPostions.contains(pos)) {
            holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "收  起");
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.GONE);
            holder.setTextViewText(R.id.tv_selforrmat_goodslistitem, "选规格");

        }

        // Multi-SKU rows show the select-format toggle instead of the market price. Single-SKU
        // rows force the sub-list hidden, overriding any expanded state restored above.
        if (bean.getSkus() != null && bean.getSkus().size() > 1) {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_marketprice_goodslistitem).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.GONE);
            holder.getView(R.id.recyclerView_format_goodslistlist).setVisibility(View.GONE);
            holder.getView(R.id.tv_marketprice_goodslistitem).setVisibility(View.VISIBLE);
        }

        // Stock state is judged from the first SKU only.
        if (bean.getSkus().get(0).isIsOutOfStock()|| bean.getSkus().get(0).getAvailableStock() == 0) {
            holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.GONE);
        }
        // The stepper is shown only for in-stock single-SKU rows. Multi-SKU rows pick quantities
        // in the nested list instead.
        if (holder.getView(R.id.tv_outOfStock_goodslistitem).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.GONE);
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.GONE);
        } else if (holder.getView(R.id.tv_selforrmat_goodslistitem).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.GONE);
        } else
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.VISIBLE);
        // For logged-out users the login price tip replaces the out-of-stock label. This runs
        // after the stepper decision, so an out-of-stock row keeps its stepper hidden.
        if (Constants.IS_LOGIN) {
            holder.getView(R.id.tv_tip_pricemodule).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_tip_pricemodule).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_outOfStock_goodslistitem).setVisibility(View.GONE);
        }
        holder.setTextViewText(R.id.tv_title_goodslistitem, titles.get(position));
        holder.setTextViewText(R.id.tv_goodsname_goodslistitem, bean.getName());

        GlideUtils.load(mActivity, bean.getImage(), holder.getImageView(R.id.iv_icon_goodslistitem));
        holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(bean.getPrice()));
        holder.setTextViewText(R.id.tv_marketprice_goodslistitem, StringUtils.DoubleFormat("¥", bean.getMarketPrice()));
        // Builds the unit suffix from the first SKU's specification values, each followed by a
        // space, e.g. "500g" and "red" give "/500g red ". Without values it uses "/" plus the
        // product unit, or nothing when the unit is null.
        StringBuilder unit = new StringBuilder();
        if (bean.getSkus().get(0).getSpecificationValues() != null && bean.getSkus().get(0).getSpecificationValues().size() > 0) {
            unit.append("/");
            for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean value : bean.getSkus().get(0).getSpecificationValues()) {
                unit.append(value.getValue()).append(" ");
            }
        } else {
            if (bean.getUnit() != null)
                unit.append("/").append(bean.getUnit());
        }

        holder.setTextViewText(R.id.tv_unit_pricemodule, unit.toString());
        final AddOrDelView addOrDelView = (AddOrDelView) holder.getView(R.id.aod_module_addanddelete);
        // The stepper is configured with 0 and the first SKU's available stock, then preset to the
        // cart quantity of the matching SKU, but only when logged in.
        addOrDelView.set(0, bean.getSkus().get(0).getAvailableStock());
        if (cartList != null && Constants.IS_LOGIN) {
            for (CartListData.ItemsBean item : cartList) {
                if (item.getId() == bean.getSkus().get(0).getId()) {
                    addOrDelView.setNum(item.getQuantity());
                }
            }
        }
        // A purchase limit caps the stepper and shows a grey limit label. Otherwise, a quantity
        // above the available stock shows a red shortage label. If neither holds, the label stays
        // INVISIBLE from the reset at the top.
        if (bean.getSkus().get(0).getLimited() > 0) {
            addOrDelView.setMax(bean.getSkus().get(0).getLimited());
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mActivity.getResources().getColor(R.color.colorGray));
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "限购" + bean.getSkus().get(0).getLimited() + "件");
        } else if (addOrDelView.getNum() > bean.getSkus().get(0).getAvailableStock()) {
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mActivity.getResources().getColor(R.color.colorRed));
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "库存不足");
        }
        // For multi-SKU rows the unit drops the specification values, and the price becomes a
        // range across all SKUs. For unit prices 3.5, 2.0 and 4.0, min is 2.0 and max is 4.0,
        // formatted with "-" between them.
        if (bean.getSkus() != null && bean.getSkus().size() > 1) {
            if (bean.getUnit() != null) {
                holder.setTextViewText(R.id.tv_unit_pricemodule, "/" + bean.getUnit());
            } else {
                holder.setTextViewText(R.id.tv_unit_pricemodule, "");
            }
            double min = bean.getSkus().get(0).getUnitPrice();
            double max = bean.getSkus().get(0).getUnitPrice();
            for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean sku : bean.getSkus()) {
                min = Math.min(sku.getUnitPrice(), min);
                max = Math.max(sku.getUnitPrice(), max);
            }
            holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(min, "-", max));
            final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_format_goodslistlist);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh nested adapter is built for each bind. Its callbacks are forwarded
            // unchanged, except openGoods, which adds this row's image view and image.
            goodsFormatListAdapter = new GoodsFormatListAdapter(mContext, bean.getSkus(), bean.getUnit(), bean.getId());
            recyclerView.setAdapter(goodsFormatListAdapter);
            goodsFormatListAdapter.setItemOnClickListener(new GoodsFormatListAdapter.ItemOnClickListener() {
                @Override
                public void openGoods(int id, int skuId) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.openGoods(holder.getImageView(R.id.iv_icon_goodslistitem), bean.getImage(), id, skuId);
                    }
                }

                @Override
                public void onNotify(String phone, int id) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onNotify(phone, id);
                    }
                }

                @Override
                public void add(int id, int num, View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.add(id, num, view);
                    }
                }


                @Override
                public void change(int id, int num, View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.change(id, num, view);
                    }
                }

                @Override
                public void remove(int id, View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.remove(id, view);
                    }
                }

                @Override
                public void subtract(int id, View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.subtract(id, view);
                    }
                }
            });
            // Toggles the nested list and records the row in openPostions so a later rebind keeps
            // the state. Expanding also refreshes the nested quantities from the saved cart.
            // position is the value captured at bind time.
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

        // Stepper events act on the row's first SKU.
        addOrDelView.setChangeListener(new AddOrDelView.changeListener() {
            @Override
            public void add(int num) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.add(bean.getSkus().get(0).getId(), num, addOrDelView);
                }
            }

            // Decrementing from 1 reaches zero, so the item is removed rather than subtracted.
            @Override
            public void del(int num) {
                if (itemOnClickListener != null) {
                    if (num == 1) {
                        itemOnClickListener.remove(bean.getSkus().get(0).getId(), addOrDelView);
                    } else {
                        itemOnClickListener.subtract(bean.getSkus().get(0).getId(), addOrDelView);
                    }
                }
            }

            @Override
            public void max(int num, int max) {

            }

            // A typed quantity of 0 removes the item. Any other value sets the quantity.
            @Override
            public void changeNum(int num, int max) {
                if (num == 0) {
                    itemOnClickListener.remove(bean.getSkus().get(0).getId(), addOrDelView);
                } else {
                    itemOnClickListener.change(bean.getSkus().get(0).getId(), num, addOrDelView);
                }
            }
        });
        // Tapping the row opens the product with its first SKU, passing the image view along with
        // the image.
        holder.getView(R.id.lin_goodslistitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.openGoods(holder.getImageView(R.id.iv_icon_goodslistitem), bean.getImage(), bean.getId(), bean.getSkus().get(0).getId());
                }

            }
        });
        // Tapping the out-of-stock label requests a restock notice for the first SKU, using the
        // phone returned by GumiTokenUtils.
        holder.getView(R.id.tv_outOfStock_goodslistitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onNotify(GumiTokenUtils.getPhone(), bean.getSkus().get(0).getId());
                }

            }
        });
        // Deletion passes the id at this row's index in ids, not the product id, together with the
        // product name for the caller.
        holder.getView(R.id.iv_del_goodslist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.deleteCollection(ids.get(position), bean.getName());
                }

            }
        });
    }


    /**
     * Receives every action from the rows and their nested SKU lists. The product and SKU ids come
     * from the bound data, and the view is the stepper or the nested control that raised the
     * event.
     */
    public interface ItemOnClickListener {
        void openGoods(View view, String image, int id, int skuId);

        void deleteCollection(int id, String name);

        void onNotify(String phone, int id);


        void add(int id, int num, View view);

        void change(int id, int num, View view);

        void remove(int id, View view);

        void subtract(int id, View view);
    }

}
