/*
 * Shows one string per key of a numeric keypad and converts a tapped position into its integer
 * value.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

/**
 * Description：数字键盘适配器
 */
public class KeyBoardListAdapter extends BaseRecyclerAdapter<String> {

    public KeyBoardListAdapter(Context ctx, List<String> list) {
        super(ctx, R.layout.item_keyboard_list, list);
    }

    /**
     * Positions 9 and 11 are not parsed and yield 0. Any other item goes through Integer.valueOf,
     * so it must hold digits or the call throws NumberFormatException.
     */
    public int getValue(int pos) {
        int param = 0;
        if (pos != 9 && pos != 11) {
            param = Integer.valueOf(getItem(pos));
        }
        return param;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_item_keyboard, item);
    }


}
