/*
 * Binds one row per SKU of a product, showing prices, specification text, stock and limit labels,
 * and a quantity stepper seeded from the cart cached in shared preferences. updataNum loads that
 * cache into cartList; it runs from the constructor and whenever the caller wants quantities
 * refreshed. bindData then matches rows to cart items by SKU id. Constants.IS_LOGIN decides
 * whether stock is enforced, whether the login tip shows and whether cart quantities are applied.
 * Stepper changes, row taps and taps on the arrival-notice label all go to a single
 * ItemOnClickListener, and nothing is sent while it is unset.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.List;

public class GoodsFormatListAdapter extends BaseRecyclerAdapter<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean> {


    /**
     * Optional; every callback below checks it for null before use.
     */
    private ItemOnClickListener itemOnClickListener;

    /**
     * Cart items parsed from the cached JSON; null until a cache with data has been read, and
     * while null no quantities are preset.
     */
    private List<CartListData.ItemsBean> cartList;

    private String unit;

    /**
     * Sent back in openGoods together with the tapped SKU id.
     */
    private int id;//商品id

    public GoodsFormatListAdapter(Context ctx, List<ProductListResponse.DataBean.PageBean.ContentBean.SkusBean> list, String unit, int id) {
        super(ctx, R.layout.item_goodsformat, list);

        this.unit = unit;
        this.id = id;
        //获取现有购物车数据
        updataNum();

    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * If the cached string is empty, or the parsed response has no data, cartList keeps whatever
     * it held before; the list is rebound either way so rows pick up the current quantities.
     */
    public void updataNum(){
        //从缓存里面取出购物车数据
        String strCart = SharedPreferencesUtil.getString("SAVE_JSON_CART");
        if (!strCart.isEmpty()) {
            Gson gson = new Gson();
            CartListResponse dataBean = gson.fromJson(strCart, CartListResponse.class);
            if(dataBean.getData()!=null) {
                cartList = dataBean.getData().getItems();
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void bindData(RecyclerViewHolder viewHolder, final ProductListResponse.DataBean.PageBean.ContentBean.SkusBean item, int position) {


        // The limit label is hidden at the start of each bind and shown again only by the limit or
        // stock checks below, which keeps recycled rows from showing a stale label.
        viewHolder.getTextView(R.id.tv_limitnumber_addanddelete).setVisibility(View.INVISIBLE);
        viewHolder.getTextView(R.id.tv_unitmarketprice_pricemodule).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The out-of-stock label needs login plus either the stock flag or an available stock of
        // 0, so a logged-out user never sees it.
        if ((item.isIsOutOfStock()||item.getAvailableStock()==0)&&Constants.IS_LOGIN) {
            viewHolder.getView(R.id.tv_outOfStock_goodsformatitem).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.tv_outOfStock_goodsformatitem).setVisibility(View.GONE);
        }
        // The stepper is shown exactly when that label is hidden, so the two never appear
        // together.
        if (viewHolder.getView(R.id.tv_outOfStock_goodsformatitem).getVisibility() == View.VISIBLE) {
            viewHolder.getView(R.id.lin_addanddelete_goodsformatitem).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.lin_addanddelete_goodsformatitem).setVisibility(View.VISIBLE);
        }


        if(Constants.IS_LOGIN){
            viewHolder.getView(R.id.tv_tip_goodsformat).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.tv_tip_goodsformat).setVisibility(View.VISIBLE);
        }



        viewHolder.setTextViewText(R.id.tv_price_goodsformatitem, StringUtils.DoubleFormat(item.getPrice()));
        viewHolder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(item.getUnitPrice()));
        viewHolder.setTextViewText(R.id.tv_unitmarketprice_pricemodule, "¥" + StringUtils.DoubleFormat(item.getUnitMarketPrice()));

        // Specification values are joined after one slash, each followed by a space; values 500g
        // and red give "/500g red " with a trailing space. With a null or empty list the text
        // falls back to /unit, or stays empty when unit is null.
        StringBuilder format = new StringBuilder();
        if (item.getSpecificationValues() != null && item.getSpecificationValues().size() > 0) {
            format.append("/");
            for (ProductListResponse.DataBean.PageBean.ContentBean.SkusBean.SpecificationValuesBean s : item.getSpecificationValues()) {
                format.append(s.getValue()).append(" ");
            }
        } else {
            if (unit != null) {
                format.append("/").append(unit);
            }
        }
        viewHolder.setTextViewText(R.id.tv_format_goodsformatitem, format.toString());

        // The price unit label always starts with a slash: it is /unit, or just / when unit is
        // null.
        if (unit != null) {
            viewHolder.setTextViewText(R.id.tv_unit_pricemodule, "/" + unit);
        } else {
            viewHolder.setTextViewText(R.id.tv_unit_pricemodule, "/");
        }

        final AddOrDelView addOrDelView = (AddOrDelView) viewHolder.getView(R.id.aod_module_addanddelete);

        // When logged in, the stepper is set with 0 and the available stock; when logged out it
        // gets 0 and 1.
        if(Constants.IS_LOGIN){
            addOrDelView.set(0, item.getAvailableStock());
        }else{
            addOrDelView.set(0, 1);
        }

        // Cart quantities are applied only when logged in. Each cart item whose id equals the SKU
        // id sets the count, so with duplicate matches the last one in the list wins.
        if(cartList!=null && Constants.IS_LOGIN){
            for (CartListData.ItemsBean b : cartList) {
                if (b.getId() == item.getId()) {
                    addOrDelView.setNum(b.getQuantity());
                }
            }
        }


        // A positive limit sets the stepper's maximum and shows the purchase-limit text, so a
        // limit of 3 shows 限购3件. Without a limit, the low-stock text appears only when the
        // stepper's current count exceeds the available stock.
        if (item.getLimited() > 0) {
            addOrDelView.setMax(item.getLimited());
            viewHolder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            viewHolder.setTextViewText(R.id.tv_limitnumber_addanddelete, "限购" + item.getLimited() + "件");
        } else {
            if (addOrDelView.getNum() > item.getAvailableStock()) {
                viewHolder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
                viewHolder.setTextViewText(R.id.tv_limitnumber_addanddelete, "库存不足");
            }
        }

        // The listener is replaced on every bind and captures this row's item, so callbacks always
        // carry the SKU id of the row being shown.
        addOrDelView.setChangeListener(new AddOrDelView.changeListener() {
            @Override
            public void add(int num) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.add(item.getId(), num, addOrDelView);
                }
            }

            @Override
            public void del(int num) {
                if (itemOnClickListener != null) {
                    // A delete reported with num 1 is sent as remove; any other count is sent as
                    // subtract.
                    if (num == 1) {
                        itemOnClickListener.remove(item.getId(), addOrDelView);
                    } else {
                        itemOnClickListener.subtract(item.getId(), addOrDelView);
                    }
                }
            }

            // Reaching the maximum triggers nothing here.
            @Override
            public void max(int num, int max) {
            }

            @Override
            public void changeNum(int num, int max) {
                if (itemOnClickListener != null) {
                    // A changed count of 0 becomes remove; any other count goes to change with the
                    // new value.
                    if (num == 0) {
                        itemOnClickListener.remove(item.getId(), addOrDelView);
                    } else {
                        itemOnClickListener.change(item.getId(), num, addOrDelView);
                    }
                }
            }
        });

        //规格点击进入对应商品页面
        viewHolder.getView(R.id.frame_goodsformat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnClickListener!=null){
                    // Passes the product id given to the constructor together with this row's SKU
                    // id.
                    itemOnClickListener.openGoods(id,item.getId());
                }
            }
        });



        //到货通知点击事件
        viewHolder.getView(R.id.tv_outOfStock_goodsformatitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(itemOnClickListener!=null){
                    // The phone number is read from GumiTokenUtils at tap time, not taken from the
                    // row data.
                    itemOnClickListener.onNotify(GumiTokenUtils.getPhone(),item.getId());
                }

            }
        });


    }


    /**
     * Every callback that takes a View receives the row's stepper, and skuId is always the id of
     * the row's SKU.
     */
    public interface ItemOnClickListener {
        void add(int skuId, int num, View v);

        void change(int skuId, int num,View v);

        void onNotify(String mobile, int skuid);//到货通知点击事件

        void openGoods(int productId,int skuId);//规格点击商品对应进入不同页面

        void remove(int skuId, View v);

        void subtract(int skuId, View v);


    }
}
