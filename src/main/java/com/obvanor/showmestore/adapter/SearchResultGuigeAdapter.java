/*
 * Shows the SKUs of one product under a search result, each with prices, spec text, stock or limit
 * hints and a quantity stepper. Cart quantities are read from a cart JSON snapshot cached in
 * shared preferences, so each stepper starts at the quantity already in the cart. Stepper and
 * out-of-stock taps are not handled here but forwarded through OnSearchListener with the SKU id
 * and the stepper view. When logged out, adding opens the login screen, and the type "exchange"
 * blocks adding with a toast.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultGuigeAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean> {
    /**
     * Cart lines parsed from the cached JSON; it starts empty so bindData can loop before any
     * snapshot exists, and each updata with a non-empty snapshot replaces it.
     */
    private ArrayList<CartListData.ItemsBean> carlist = new ArrayList<>();
    private OnSearchListener onSearchListener;
    /**
     * Unit shown after a slash; null becomes empty text so concatenation never prints null.
     */
    private String unit;
    /**
     * Product type from the parent row; only the value "exchange" changes behaviour, in the add
     * callback.
     */
    private String type = "";

    public SearchResultGuigeAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean> list, String unit) {
        super(ctx, R.layout.item_searchresult_guige_list, list);
        this.unit = unit == null ? "" : unit;
        updata();
    }

    /**
     * Rebuilds carlist from the JSON stored under SAVE_JSON_CART and redraws, so steppers reflect
     * cart changes made elsewhere. An empty string keeps the previous list.
     */
    public void updata() {
        String json = SharedPreferencesUtil.getString("SAVE_JSON_CART");
        if (!json.isEmpty()) {
            CartListResponse cartListResponse = new Gson().fromJson(json, CartListResponse.class);
            carlist = (ArrayList<CartListData.ItemsBean>) cartListResponse.getData().getItems();
        }
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }


    @Override
    public void bindData(RecyclerViewHolder holder, final ProductListResponse.DataBean.PageBean.ContentBean.SkusBean item, int position) {
        // The limit label is hidden on every bind, since only some SKUs show it below and a
        // recycled view would otherwise keep it.
        holder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.tv_unitmarketprice_pricemodule).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // && binds tighter than ||, so the stepper shows when the SKU is in stock with nonzero
        // stock, or whenever the user is logged out. Example: logged in, isOutOfStock false, stock
        // 0 gives the out-of-stock label.
        if (!item.isIsOutOfStock() && item.getAvailableStock() != 0 || !Constants.IS_LOGIN) {
            holder.getView(R.id.tv_outOfStock_searchresult).setVisibility(View.GONE);
            holder.getView(R.id.lin_addanddelete_searchresult).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_outOfStock_searchresult).setVisibility(View.VISIBLE);
            holder.getView(R.id.lin_addanddelete_searchresult).setVisibility(View.GONE);
        }
        if (Constants.IS_LOGIN) {
            holder.getView(R.id.tv_tip_searchresult).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_tip_searchresult).setVisibility(View.VISIBLE);
        }
        holder.setTextViewText(R.id.tv_price_goodsformatitem, StringUtils.DoubleFormat(item.getPrice()));
        holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(item.getUnitPrice()));
        holder.setTextViewText(R.id.tv_unitmarketprice_pricemodule, "¥ " + StringUtils.DoubleFormat(item.getUnitMarketPrice()));

        ArrayList<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean> specificationValuesBeans =
                (ArrayList<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean>) item.getSpecificationValues();
        // Builds "/" plus each spec value and a trailing space, e.g. values 500g and box give
        // "/500g box ". With no spec values it stays "/" and the unit is used instead, e.g. "/kg".
        StringBuilder format = new StringBuilder("/");
        for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean specificationValuesBean : specificationValuesBeans) {
            format.append(specificationValuesBean.getValue()).append(" ");
        }
        if ("/".equals(format.toString())) {
            format = new StringBuilder("/" + unit);
        }
        holder.getTextView(R.id.tv_format_searchresult).setText(format.toString());

        holder.getTextView(R.id.tv_unit_pricemodule).setText("/" + unit);

        final AddOrDelView addOrDelView = (AddOrDelView) holder.getView(R.id.aod_module_addanddelete);

        if (Constants.IS_LOGIN) {
            addOrDelView.set(0, item.getAvailableStock());
        } else {
            addOrDelView.set(0, 1);
        }
        //初始化Item中的Tab数量
        if (carlist != null && Constants.IS_LOGIN) {
            // Matches cart lines to this SKU by id; if several match, the last one's quantity
            // wins, and with no match setNum is not called.
            for (CartListData.ItemsBean bean : carlist) {
                if (bean.getId() == item.getId()) {
                    addOrDelView.setNum(bean.getQuantity());
                }
            }
        }
        // A positive purchase limit caps the stepper and shows the limit text; otherwise an add
        // quantity above available stock shows the low-stock text. Example: limited 3 shows
        // "限购3件"; limited 0, addQuantity 5, stock 2 shows "库存不足".
        if (item.getLimited() > 0) {
            addOrDelView.setMax(item.getLimited());
            holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "限购" + item.getLimited() + "件");
        } else if (item.getAddQuantity() > item.getAvailableStock()) {
            holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "库存不足");
        }
        addOrDelView.setChangeListener(new AddOrDelView.changeListener() {
            @Override
            public void add(int num) {
                // Logged-out users are sent to login instead of adding anything.
                if (Constants.IS_LOGIN) {
                    // Exchange items only show a not-for-sale toast; nothing is forwarded.
                    if ("exchange".equals(type)) {
                        ToastUtils.getInstance(mActivity).showToast("该商品为非卖品");
                    } else {
                        if (onSearchListener != null) {
                            onSearchListener.onAddCar(item.getId(), num, addOrDelView);
                        }
                    }
                } else {
                    OpenActivityUtils.openActivity(mActivity, LoginActivity.class);
                }
            }

            @Override
            public void max(int num, int type) {

            }

            @Override
            public void del(int num) {
                // When getNum reports 1 here, onRemove is called instead of onSubtract, so the
                // line is dropped rather than reduced.
                if (addOrDelView.getNum() == 1) {
                    if (onSearchListener != null) {
                        onSearchListener.onRemove(item.getId(), addOrDelView);
                    }
                } else {
                    if (onSearchListener != null) {
                        onSearchListener.onSubtract(item.getId(), addOrDelView);
                    }
                }
            }

            @Override
            public void changeNum(int num, int type) {
                if (onSearchListener != null) {
                    // A typed quantity of 0 removes the line; any other value is sent to onChange
                    // as the new quantity.
                    if (num == 0) {
                        onSearchListener.onRemove(item.getId(), addOrDelView);
                    } else {
                        onSearchListener.onChange(item.getId(), num, addOrDelView);
                    }
                }
            }
        });

        // Tapping the out-of-stock label forwards the stored phone number and this SKU's id to
        // onNotify.
        holder.getView(R.id.tv_outOfStock_searchresult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchListener != null) {
                    onSearchListener.onNotify(GumiTokenUtils.getPhone(), item.getId());
                }
            }
        });
    }

    /**
     * The field is read when a tap happens, not at bind time, so setting it later still reaches
     * rows already drawn.
     */
    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }


    /**
     * Every callback except onNotify also receives the stepper view that triggered it.
     */
    public interface OnSearchListener {
        void onRemove(int iteemId, View view);

        void onChange(int goodsId, int quantity, View view);

        void onSubtract(int goodsId, View view);

        void onAddCar(int goodsId, int quantity, View view);

        void onNotify(String tel, int skuId);
    }
}
