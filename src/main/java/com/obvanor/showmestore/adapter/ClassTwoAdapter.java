/*
 * Binds second-level category entries, each with a name coloured by selection and an icon shown
 * only when one is given. The selection is held in seletepos, is clamped by setSeletepos against
 * the item count, and is read back by getSelectId and getSelectItem. Both of those index the list,
 * so they need at least one item loaded.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.CategoryChildrenItemData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.List;

public class ClassTwoAdapter extends BaseRecyclerAdapter<CategoryChildrenItemData> {
    private int seletepos = 0;

    public ClassTwoAdapter(Context ctx, List<CategoryChildrenItemData> list) {
        super(ctx, R.layout.item_classtwo_list, list);
    }

    public void setSeletepos(int seletepos) {
        // With 3 items a request of 7 becomes 2, and with no items the stored position is 0.
        seletepos = seletepos > getItemCount()-1?getItemCount()-1:seletepos;
        this.seletepos = getItemCount() == 0? 0:seletepos;
        notifyDataSetChanged();
    }

    public int getSeletepos() {
        return seletepos;
    }

    public int getSelectId(){
        return getItem(seletepos).getId();
    }

    public CategoryChildrenItemData getSelectItem(){
        return getItem(seletepos);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, CategoryChildrenItemData item, int position) {
        if(item != null){
            holder.setTextViewText(R.id.tv_name_classtwoitem,item.getName());
        }

        // The colour is set in both branches so that only the selected row keeps the theme colour
        // after a refresh.
        if(position == seletepos){
            holder.getTextView(R.id.tv_name_classtwoitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        }else{
            holder.getTextView(R.id.tv_name_classtwoitem).setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        // Both branches set the visibility, so a recycled row never keeps the previous row's icon
        // state.
        if(TextUtils.isEmpty(item.getIcon())){
            holder.getImageView(R.id.iv_icon_classtwoitem).setVisibility(View.GONE);
        }else{
            holder.getImageView(R.id.iv_icon_classtwoitem).setVisibility(View.VISIBLE);
            GlideUtils.load(mActivity,item.getIcon(),holder.getImageView(R.id.iv_icon_classtwoitem));
        }
    }
}
