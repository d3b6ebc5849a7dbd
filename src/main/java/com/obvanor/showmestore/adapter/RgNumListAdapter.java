/*
 * Lists plain strings and marks each row with a selected or unselected icon, depending on whether
 * its position equals selPos.
 */
package com.obvanor.showmestore.adapter;

import android.content.Context;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;

import java.util.List;

public class RgNumListAdapter extends BaseRecyclerAdapter<String> {
  /**
   * -1 marks no row; setSelPos redraws every row so the previous choice loses its icon.
   */
  private int selPos = -1;
  public RgNumListAdapter(Context ctx, List<String> list) {
    super(ctx, R.layout.item_rgnum_list, list);
  }

  public void setSelPos(int selPos) {
    this.selPos = selPos;
    notifyDataSetChanged();
  }

  @Override public void bindData(RecyclerViewHolder holder, String item, int position) {
    holder.setTextViewText(R.id.iv_rgnum_irl, item);
    if (position == selPos) {
      holder.getImageView(R.id.iv_selIcon_irl).setImageResource(R.mipmap.store_xz);
    } else {
      holder.getImageView(R.id.iv_selIcon_irl).setImageResource(R.mipmap.store_wxz);
    }
  }
}
