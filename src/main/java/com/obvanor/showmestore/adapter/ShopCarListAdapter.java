/*
 * Drives a cart list in which each row is one cart item, grouped under a store header, with a
 * quantity stepper in normal mode and a check icon in edit mode. Selection lives in two places
 * that the methods keep in step: the per-row selectList of booleans, and the shared static
 * Constants.ChooiceGoods list of item sn strings, which bindData reads to draw the icon. setData
 * must run before any selection call, because it rebuilds selectList to match the rows. Quantity
 * changes and row clicks are not handled here; they are passed to the CarListener set by the
 * owner.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CartListData;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.AddOrDelView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarListAdapter extends BaseRecyclerAdapter<CartListData.ItemsBean> {
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Adapter-wide flag that every bind resets to true and the stepper's max callback sets, so it
     * reflects only the last row bound or the last max check, not all rows together.
     */
    private boolean isSuccess = true;

    /**
     * Holds one flag per row, at the same indexes as getData(). It stays null until setData runs;
     * checkSelet and selectAll index into it directly, so it must already be built when they are
     * called.
     */
    private List<Boolean> selectList;

    /**
     * Used only to look up the header name by store id. setData swaps null for an empty list, so
     * the bind loop needs no null check.
     */
    private List<CartListData.StoresBean> storesList = new ArrayList<>();

    public ShopCarListAdapter(Context ctx, List<CartListData.ItemsBean> list) {
        super(ctx, R.layout.item_goodslist, list);
        // The chosen-sn list is static and shared, so it is created only if missing and kept
        // across adapter instances rather than reset here.
        if (Constants.ChooiceGoods == null) {
            Constants.ChooiceGoods = new ArrayList<>();
        }
    }

    /**
     * Calls the overridden single-list setData, so selectList is rebuilt with every row unselected
     * before the stores are set and the view refreshes.
     */
    public void setData(List<CartListData.ItemsBean> jyqList, List<CartListData.StoresBean> list) {
        setData(jyqList);
        storesList = list == null ? new ArrayList<CartListData.StoresBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Deselecting removes the row's sn from the shared list; selecting adds it only if absent, so
     * the list holds no duplicates. getAllState then resyncs the flags from the shared list and
     * recomputes the all-selected state.
     */
    public void setSeletepos(int pos) {
        //点击时  将列表里选择的状态取反
        if (selectList != null) {
            if (selectList.get(pos)) {
                selectList.set(pos, false);
                Constants.ChooiceGoods.remove(getItem(pos).getSn());
            } else {
                selectList.set(pos, true);
                if (!Constants.ChooiceGoods.contains(getItem(pos).getSn())) {
                    Constants.ChooiceGoods.add(getItem(pos).getSn());
                }
            }
        }
        //重新计算是否全选
        getAllState();
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Entering edit mode empties the shared chosen list. Leaving it goes through selectAll(false),
     * which clears every row flag and removes these rows' sns from the shared list.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit()) {
            //选择时，刚切换删除时，将选择的全部清空
            Constants.ChooiceGoods.clear();
        } else {
            //切换为完成时，刚完成时，删除全部选中的
            selectAll(false);
        }
        notifyDataSetChanged();
    }

    public void toggleEdit() {
        setEdit(!isEdit);
    }

    /**
     * Sets the flag to true for each row whose sn is in the shared list. It never sets a flag to
     * false, so rows missing from the list keep the flag they had. If several rows share an sn,
     * each of them is marked.
     */
    public void checkSelet() {
        //根据已选商品编号同步选中状态
        for (String id : Constants.ChooiceGoods) {
            for (int i = 0; i < getData().size(); i++) {
                if (id.equals(getData().get(i).getSn())) {
                    selectList.set(i, true);
                }
            }
        }
        notifyDataSetChanged();
    }


    public boolean isSuccess() {
        return isSuccess;
    }

    public int getSelectSize() {
        int num = 0;
        if (selectList != null) {
            for (Boolean b : selectList) {
                if (b) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Collects the getId values (not the sn) of flagged rows in row order; for example, flags
     * [true, false, true] give the ids of rows 0 and 2.
     */
    public List<Integer> getDelId() {
        List<Integer> list = new ArrayList<>();
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i)) {
                    list.add(getData().get(i).getId());
                }
            }
        }
        return list;
    }

    /**
     * isAll becomes true only when every flag is set. With zero rows the count 0 equals the size
     * 0, so an empty list counts as all selected. If selectList is null, the previous isAll is
     * returned unchanged.
     */
    public boolean getAllState() {
        checkSelet();
        if (selectList != null) {
            int num = 0;
            for (Boolean b : selectList) {
                if (b) {
                    num++;
                }
            }
            if (num == selectList.size()) {
                isAll = true;
            } else {
                isAll = false;
            }
        }
        return isAll;
    }

    /**
     * Sets every row flag to the given value and adds or removes each row's sn in the shared list
     * to match, then recomputes isAll.
     */
    public void selectAll(boolean all) {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                selectList.set(i, all);
                if (all) {
                    if (!Constants.ChooiceGoods.contains(getItem(i).getSn())) {
                        Constants.ChooiceGoods.add(getItem(i).getSn());
                    }
                } else {
                    Constants.ChooiceGoods.remove(getItem(i).getSn());
                }
            }
            getAllState();
            notifyDataSetChanged();

        }
    }

    /**
     * Builds a fresh selectList with one false entry per row, counted after the base class takes
     * the new list, so earlier flags are dropped; the shared sn list is left as it was.
     */
    @Override
    public void setData(List<CartListData.ItemsBean> list) {
        super.setData(list);
        selectList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            selectList.add(i, false);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final CartListData.ItemsBean item, final int position) {
        holder.getView(R.id.tv_selforrmat_goodslistitem).setVisibility(View.GONE);
        holder.setVisibility(R.id.frame_marketprice_goodslistitem, View.GONE);
        holder.setVisibility(R.id.tv_unitmarketprice_pricemodule, View.GONE);
        // If several stores share the item's store id, the last one wins; if none matches, this
        // bind does not set the name text.
        for (CartListData.StoresBean storesBean : storesList) {
            if (storesBean.getId() == item.getStoreId()) {
                holder.setTextViewText(R.id.tv_storename_goodslistitem, storesBean.getName());
            }
        }
        // The store header shows only on the first row of each run of equal store ids, so rows
        // must arrive grouped by store; for example, ids [5, 5, 7] show it on rows 0 and 2.
        if (position == 0) {
            holder.getView(R.id.lin_storeName_goodslistitem).setVisibility(View.VISIBLE);
        } else {
            int oldTitleId = mData.get(position - 1).getStoreId();
            int nowTitleId = item.getStoreId();
            if (oldTitleId == nowTitleId) {
                holder.getView(R.id.lin_storeName_goodslistitem).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.lin_storeName_goodslistitem).setVisibility(View.VISIBLE);
            }
        }

        if (isEdit) {
            holder.getView(R.id.iv_edit_goodslist).setVisibility(View.VISIBLE);
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_edit_goodslist).setVisibility(View.GONE);
            holder.getView(R.id.include_addanddelete_goodslistitem).setVisibility(View.VISIBLE);
        }


        // The check icon follows the shared sn list, not selectList.
        if (Constants.ChooiceGoods != null) {
            if (Constants.ChooiceGoods.contains(item.getSn())) {
                holder.getImageView(R.id.iv_edit_goodslist).setImageResource(R.mipmap.store_xz);
            } else {
                holder.getImageView(R.id.iv_edit_goodslist).setImageResource(R.mipmap.store_wxz);
            }
        }

        // Hidden first so a reused row does not keep a notice from an earlier item; the branches
        // below show it again when needed.
        holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.INVISIBLE);

        holder.setTextViewText(R.id.tv_goodsname_goodslistitem, item.getName());
        GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_icon_goodslistitem));
        holder.setTextViewText(R.id.tv_unitprice_pricemodule, StringUtils.DoubleFormat(item.getPrice()));

        if (item.getSpecifications() != null && item.getSpecifications().size() > 0) {
            holder.setTextViewText(R.id.tv_unit_pricemodule, "/" + item.getSpecifications().get(0));
        } else {
            holder.setTextViewText(R.id.tv_unit_pricemodule, item.getUnit());
        }
        final AddOrDelView addOrDelView = (AddOrDelView) holder.getView(R.id.aod_module_addanddelete);

        // The stepper's upper bound is the available stock, replaced by the purchase limit when
        // one is set.
        addOrDelView.set(item.getQuantity(), item.getAvailableStock());
        isSuccess = true;
        // A positive limit takes priority and shows a gray limit notice. The red low-stock notice
        // appears only when there is no limit and the quantity exceeds stock or the item is
        // flagged as low.
        if (item.getLimited() > 0) {
            addOrDelView.set(item.getQuantity(), item.getLimited());
            holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mContext.getResources().getColor(R.color.colorGray));
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "限购" + item.getLimited() + "件");
        } else if (item.getQuantity() > item.getAvailableStock() || item.isIsLowStock()) {
            holder.getView(R.id.tv_limitnumber_addanddelete).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_limitnumber_addanddelete).setTextColor(mContext.getResources().getColor(R.color.colorRed));
            holder.setTextViewText(R.id.tv_limitnumber_addanddelete, "库存不足");
        }
        addOrDelView.setChangeListener(new AddOrDelView.changeListener() {
            @Override
            public void add(int num) {
                if (carListener != null)
                    carListener.add(item, num);
            }

            @Override
            public void del(int num) {
                // At a count of 1 the decrement deletes the item; otherwise the listener gets num
                // - 1, so num 3 sends subtract(item, 2).
                if (num == 1) {
                    if (carListener != null)
                        carListener.del(item);
                } else {
                    final int goodsNum = num - 1;
                    if (carListener != null)
                        carListener.subtract(item, goodsNum);
                }
            }

            @Override
            public void max(int num, int max) {
                if (num > max) {
                    isSuccess = false;
                } else {
                    isSuccess = true;
                }
            }

            @Override
            public void changeNum(int num, int max) {
                // A count of 0 deletes the item; any other count is passed to change unchanged.
                if (num == 0) {
                    if (carListener != null)
                        carListener.del(item);
                } else {
                    if (carListener != null)
                        carListener.change(item, num);
                }
            }
        });

        // Passes the thumbnail view and the position captured at bind time.
        holder.getView(R.id.lin_goodslistitem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carListener != null)
                    carListener.onItemClick(holder.getImageView(R.id.iv_icon_goodslistitem), position);
            }
        });

    }


    private ShopCarListAdapter.CarListener carListener;

    public void setCarListener(ShopCarListAdapter.CarListener carListener) {
        this.carListener = carListener;
    }

    /**
     * add and change receive the stepper's count, subtract receives one less than it, del removes
     * the whole item, and onItemClick gets the thumbnail and row position.
     */
    public interface CarListener {
        void add(CartListData.ItemsBean item, int num);

        void subtract(CartListData.ItemsBean item, int num);

        void change(CartListData.ItemsBean item, int num);

        void del(CartListData.ItemsBean item);

        void onItemClick(View view, int i);
    }

}
