/*
 * Drives the item list of a return request: each row shows an ordered item, and the user picks
 * which items to return and how many of each. Selection lives in selList, which runs parallel to
 * the data, while the chosen count lives in each item's selQuantity. bindData keeps the two in
 * step, resetting the count to 0 when a row is unselected and giving it at least 1 when selected.
 * A quantity popup lets the user pick from 1 up to the returnable count. OnPriceListener is told
 * to recompute on every bind and receives clicks on items that have at most one unit to return.
 */
package com.obvanor.showmestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsListAdapter extends BaseRecyclerAdapter<OrderViewData.OrderItemsBean> {

    /**
     * One flag per data position, rebuilt with all false in setData; indexes must match the data
     * list, as every method reads it by adapter position.
     */
    private List<Boolean> selList=new ArrayList<>();
    /**
     * Receives a recompute request on each bind and takes over clicks for items with at most one
     * returnable unit.
     */
    private OnPriceListener onPriceListener;

    public ReturnGoodsListAdapter(Context ctx, List<OrderViewData.OrderItemsBean> list) {
        super(ctx, R.layout.item_returngoods_list, list);

    }


    /**
     * Flips one row's flag; the rebind that follows resets or seeds that row's selQuantity in
     * bindData.
     */
    public void selPos(int pos) {
        if (selList != null) {
            if (selList.get(pos)) {
                selList.set(pos, false);
            } else {
                selList.set(pos, true);
            }
        }
        getAllState();
        notifyDataSetChanged();
    }

    /**
     * Writes the same flag to every position up to getItemCount, then rebinds so every row's
     * selQuantity follows.
     */
    public void selAll(boolean selAll) {
        if (selList != null) {
            for (int i = 0; i < getItemCount(); i++) {
                selList.set(i, selAll);
            }
        }
        getAllState();
        notifyDataSetChanged();
    }


    /**
     * True when the number of set flags equals the item count, so an empty list also reports true.
     */
    public Boolean getAllState() {
        int selNum = 0;
        if (selList != null) {
            for (boolean select : selList) {
                if (select) {
                    selNum++;
                }
            }
        }
        Boolean isAll = false;
        if (selNum == getItemCount()) {
            isAll = true;
        } else {
            isAll = false;
        }
        return isAll;
    }

    /**
     * Counts selected rows, not units; a row with 3 units chosen counts once.
     */
    public int getSelSize() {
        int selNum = 0;
        if (selList != null) {
            for (boolean select : selList) {
                if (select) {
                    selNum++;
                }
            }
        }
        return selNum;
    }

    /**
     * Sums returnedPrice times selQuantity over selected rows, e.g. two selected rows at 10.0 x 3
     * and 5.0 x 1 give 35.0; it relies on bindData having set selQuantity for each row.
     */
    public double getSelPrice() {
        double price = 0;
        if (selList != null) {
            for (int i = 0; i < selList.size(); i++) {
                if (selList.get(i)) {
                    price = price + getItem(i).getReturnedPrice()*getItem(i).getSelQuantity();
                }
            }
        }
        return price;
    }

    public void setOnPriceListener(OnPriceListener onPriceListener) {
        this.onPriceListener = onPriceListener;
    }

    /**
     * Resets every selection to false whenever the data is replaced, so stale flags never point at
     * new items.
     */
    @Override
    public void setData(List<OrderViewData.OrderItemsBean> list) {
        super.setData(list);
        selList.clear();
        for (int i = 0; i < getItemCount(); i++) {
            selList.add(i, false);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, OrderViewData.OrderItemsBean item, int position) {

        //加载图片
        GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_icon_irl));
        // Falls back to the piece unit when the item has none.
        String unit = "";
        if (TextUtils.isEmpty(item.getUnit())) {
            unit = "件";
        } else {
            unit = item.getUnit();
        }
        //商品名称
        holder.setTextViewText(R.id.tv_name_rgitem, item.getName());
        //小计
        holder.setTextViewText(R.id.tv_price_rgitem, StringUtils.DoubleFormat(item.getSubtotal()));
        //商品单价/几件
        holder.setTextViewText(R.id.tv_unitprice_rgitem,
                "¥ " + StringUtils.DoubleFormat(item.getReturnedPrice()) + "/" + unit);
        //商品规格
        String guige="";
        if (item.getSpecifications() != null && item.getSpecifications().size() != 0) {
            for (int i = 0; i < item.getSpecifications().size(); i++) {
                // Specification strings are joined with no separator.
                guige = guige + item.getSpecifications().get(i).toString();
            }
        } else {
           guige="";
        }


        //商品个数
        holder.setTextViewText(R.id.tv_sku_rgitem, "/" + guige + "×" + item.getQuantity());
        //选择状态

        if (selList.get(position)) {
            // A newly selected row defaults to one unit; a count already chosen in the popup is
            // kept.
            holder.getImageView(R.id.iv_sel_irl).setImageResource(R.mipmap.store_xz);
            //选中的时候没有选择数量才赋值1
            if (item.getSelQuantity() == 0) {
                item.setSelQuantity(1);
            }
        } else {
            holder.getImageView(R.id.iv_sel_irl).setImageResource(R.mipmap.store_wxz);
            // Unselecting always drops the chosen count, so getSelPrice and the badge see 0.
            item.setSelQuantity(0);
        }

        if (onPriceListener != null) {
            // Called on every bind after this row's selQuantity is settled, so a listener that
            // reads getSelPrice sees this row's current count.
            onPriceListener.changePrice();
        }

        TextView tvRgNum = holder.getTextView(R.id.tv_selRgnum_rgitem);
        //选中数量
        if (item.getSelQuantity() == 0) {
            tvRgNum.setText("共可退" + item.getReturnableQuantity() + unit);
            tvRgNum.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            tvRgNum.setBackgroundResource(R.drawable.strokeshape_greenwhite_2r1w);
        } else if (item.getSelQuantity() == item.getReturnableQuantity()) {
            tvRgNum.setText("全退");
            tvRgNum.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvRgNum.setBackgroundResource(R.drawable.solidshape_800dp_jianbian);

        } else {
            tvRgNum.setText("部分退(" + item.getSelQuantity() + unit + ")");
            tvRgNum.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvRgNum.setBackgroundResource(R.drawable.solidshape_800dp_jianbian);
        }
        // Copies of guige and unit so the click listeners below can capture them.
        String finalGuige = guige;
        String finalUnit = unit;
        tvRgNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Items with at most one returnable unit need no count picker, so the click goes
                // to the listener; larger counts open the popup.
                if (item.getReturnableQuantity() <= 1) {
                    if (onPriceListener != null) {
                        onPriceListener.onItemClick(v, position);
                    }
                } else {
                    showSelrgnumPopWindow(item, finalUnit, finalGuige, position);
                }
            }
        });

        holder.getView(R.id.lin_irl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an item with exactly one returnable unit is handed to the listener;
                // otherwise a selected row is deselected directly and an unselected row opens the
                // popup to choose a count first.
                if (item.getReturnableQuantity() == 1) {
                    if (onPriceListener != null) {
                        onPriceListener.onItemClick(v, position);
                    }
                } else {
                    if (selList != null) {
                        if (selList.get(position)) {
                            selPos(position);
                        } else {
                            showSelrgnumPopWindow(item, finalUnit, finalGuige, position);
                        }

                    }
                }
            }
        });

    }

    private void showSelrgnumPopWindow(OrderViewData.OrderItemsBean item, String unit, String sku, int position) {


        // A one-element array lets the popup's listeners update the pending count; it starts at
        // the current count, or at the full returnable quantity when none is chosen, so confirming
        // straight away returns everything.
        final int[] selNum = {item.getSelQuantity() == 0 ? item.getReturnableQuantity() : item.getSelQuantity()};
        BasePopupWindow popupWindow = new BasePopupWindow(mActivity,
                R.layout.layout_selrgnum_popwindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) {


            @Override
            public void bindView(Activity activity, View view) {
                setCancelId(R.id.lin_dismiss_selrgnum, R.id.iv_close_selrgnum);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView_rgnum_selrgnum);
                RgNumListAdapter rgNumListAdapter = new RgNumListAdapter(ReturnGoodsListAdapter.this.mContext, getNumList(item.getReturnableQuantity(), unit));
                recyclerView.setLayoutManager(new LinearLayoutManager(ReturnGoodsListAdapter.this.mContext));
                recyclerView.setHasFixedSize(true);
                //禁止嵌套滚动
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(rgNumListAdapter);


                LinearLayout linAllsel = view.findViewById(R.id.lin_allrg_selrgnum);
                ImageView ivAllsel = view.findViewById(R.id.iv_allrg_selrgnum);
                TextView tvSku = view.findViewById(R.id.tv_sku_selrgnum);
                tvSku.setText("共可退" + item.getReturnableQuantity() + unit);
                linAllsel.setEnabled(true);
                linAllsel.setFocusable(true);
                linAllsel.setFocusableInTouchMode(true);

                if (item.getSelQuantity() == 0) {
                    // With no count chosen no number row is highlighted, and the full-return icon
                    // is checked to match the full default in selNum.
                    rgNumListAdapter.setSelPos(-1);
                    ivAllsel.setImageResource(R.mipmap.store_xz);
                } else {
                    ivAllsel.setImageResource(R.mipmap.store_wxz);
                    // List index 0 is the "return 1" row, so a count of 3 highlights index 2.
                    rgNumListAdapter.setSelPos(item.getSelQuantity() - 1);
                }

                if (item.getSelQuantity() == item.getReturnableQuantity()){
                    ivAllsel.setImageResource(R.mipmap.store_xz);
                }


                linAllsel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Full return sets the count to the maximum and highlights the last row,
                        // e.g. returnable 4 selects index 3.
                        selNum[0] = item.getReturnableQuantity();
                        rgNumListAdapter.setSelPos(item.getReturnableQuantity()-1);
                        ivAllsel.setImageResource(R.mipmap.store_xz);
                    }
                });

                rgNumListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Row positions are zero-based, so tapping position 1 means a count of 2;
                        // the full-return icon is checked only on the last row.
                        selNum[0] = pos + 1;
                        rgNumListAdapter.setSelPos(pos);
                        if (pos == item.getReturnableQuantity()-1){
                            ivAllsel.setImageResource(R.mipmap.store_xz);
                        }else {
                            ivAllsel.setImageResource(R.mipmap.store_wxz);
                        }
                    }
                });


                setDoId(R.id.tv_confirm_selrgnum, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // selQuantity 0 marks an unselected row, so this check must run before the
                        // count is overwritten; it selects the row so the next bind keeps the new
                        // nonzero count instead of resetting it.
                        if (item.getSelQuantity() == 0) {
                            selPos(position);
                        }

                        item.setSelQuantity(selNum[0]);
                        notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        };

        // The backdrop fades in and out while the count panel slides down in and out.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.lin_dismiss_selrgnum);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);
        BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
        helper1.setRes(R.id.lin_count_selrgnum);
        helper1.setIn(R.anim.activity_translate_down_in);
        helper1.setOut(R.anim.activity_translate_down_out);
        helpers.add(helper1);
        popupWindow.show(helpers);
    }

    /**
     * Builds labels from 1 to num with the unit, e.g. num 3 and unit 件 gives 退1件, 退2件, 退3件; num 0
     * or less gives an empty list.
     */
    private List<String> getNumList(int num, String unit) {
        List<String> numList = new ArrayList<>();
        for (int i = 1; i <= num; i++) {
            numList.add("退" + i + unit);
        }
        return numList;
    }


    /**
     * Implemented by the screen that hosts the list, to refresh the price total and to handle
     * single-unit item clicks.
     */
    public interface OnPriceListener {
        void changePrice();

        void onItemClick(View view, int position);
    }

}
