/*
 * Binds the order-tracking activity's title bar, status text and list from its layout, then clears
 * those three fields again on unbind.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.tbOrdertracking = Utils.findRequiredViewAsType(source, R.id.tb_ordertracking, "field 'tbOrdertracking'", TitleBar.class);
    target.tvDetailOrdertracking = Utils.findRequiredViewAsType(source, R.id.tv_detail_ordertracking, "field 'tvDetailOrdertracking'", TextView.class);
    target.recyclerViewOrdertracking = Utils.findRequiredViewAsType(source, R.id.recyclerView_ordertracking, "field 'recyclerViewOrdertracking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrdertracking = null;
    target.tvDetailOrdertracking = null;
    target.recyclerViewOrdertracking = null;
  }
}
