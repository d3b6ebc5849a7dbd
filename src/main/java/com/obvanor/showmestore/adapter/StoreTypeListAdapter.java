/*
 * Draws a list of store type names in one of three styles, chosen by the type passed at
 * construction. Styles 2 and 3 highlight names found in the comma-separated MENBER_SELECT_TYPE
 * preference. Styles 1 and 2 also mark the row at selPos with the theme color and an arrow, style
 * 2 only while isThree is true. Any other type value draws just the name with the arrow hidden.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;
import android.view.View;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import java.util.List;

public class StoreTypeListAdapter extends BaseRecyclerAdapter<String> {
    private int selPos = 0;
    private int type;
    private boolean isThree = true;


    public StoreTypeListAdapter(Context ctx, List<String> list, int type) {
        super(ctx, R.layout.item_storetype_list, list);
        this.type = type;
    }

    public void setSelPos(int selPos) {
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    public void setThree(boolean three) {
        isThree = three;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        // Null names are skipped, so that row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        holder.setTextViewText(R.id.tv_name_storetypeitem, item);
        // The arrow is hidden by default and shown again only for the selected row in styles 1 and
        // 2.
        holder.getImageView(R.id.iv_right_storetypeitem).setVisibility(View.GONE);

        switch (type) {
            case 1:
                holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.colorBg);
                holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.color_999999));

                if (position == selPos) {
                    holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.color_fafafa);
                    holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.getImageView(R.id.iv_right_storetypeitem).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.color_fafafa);
                holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                // A name is highlighted only when it exactly equals one of the comma-split
                // entries; for example, a preference of A,B highlights rows named A and B but not
                // AB. Inside the loop, the loop variable hides the type field.
                String storeTypes = SharedPreferencesUtil.getString("MENBER_SELECT_TYPE");
                String[] types = storeTypes.split(",");
                for (String type : types) {
                    if (type.equals(mData.get(position))) {
                        holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.color_eefee7);
                        holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }
                }
                // Checked after the preference loop, so the selected row's white background and
                // arrow override the highlight.
                if (isThree && position == selPos) {
                    holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.colorWhite);
                    holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.getImageView(R.id.iv_right_storetypeitem).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.colorWhite);
                holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                // Applies the same preference highlight as style 2, but this style marks no
                // selected row.
                String storeTypes2 = SharedPreferencesUtil.getString("MENBER_SELECT_TYPE");
                String[] types2 = storeTypes2.split(",");
                for (String type : types2) {
                    if (type.equals(mData.get(position))) {
                        holder.getView(R.id.lin_storetype_item).setBackgroundResource(R.color.color_eefee7);
                        holder.getTextView(R.id.tv_name_storetypeitem).setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    }
                }
                break;
        }
    }
}
