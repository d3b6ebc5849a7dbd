/*
 * Butter Knife binding for the top-up history screen: it finds the title bar, list and empty view
 * by id under a root view and stores them in the activity's fields, and unbind clears them.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class RechargeDetailsActivity_ViewBinding implements Unbinder {
  private RechargeDetailsActivity target;

  @UiThread
  public RechargeDetailsActivity_ViewBinding(RechargeDetailsActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailsActivity_ViewBinding(RechargeDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_rechargedetails, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_rechargedetails, "field 'recyclerView'", RecyclerView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null_rechargedetails, "field 'linNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.linNull = null;
  }
}
