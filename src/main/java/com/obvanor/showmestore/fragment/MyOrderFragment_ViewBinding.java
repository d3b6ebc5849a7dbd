/*
 * Connects MyOrderFragment's four annotated view fields to the views found by id in an inflated
 * layout, and clears them again. The constructor fills the fields in one pass, and unbind must be
 * called only once per binding.
 */
package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the stated type; the quoted field name is
    // used in the error when it does not.
    target.recyclerViewMyorder = Utils.findRequiredViewAsType(source, R.id.recyclerView_myorder, "field 'recyclerViewMyorder'", RecyclerView.class);
    target.tvGoshopMyorder = Utils.findRequiredViewAsType(source, R.id.tv_goshop_myorder, "field 'tvGoshopMyorder'", TextView.class);
    target.linOrdernullMyorder = Utils.findRequiredViewAsType(source, R.id.lin_ordernull_myorder, "field 'linOrdernullMyorder'", LinearLayout.class);
    target.srlMyorder = Utils.findRequiredViewAsType(source, R.id.srl_myorder, "field 'srlMyorder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree once its views are
    // gone.
    target.recyclerViewMyorder = null;
    target.tvGoshopMyorder = null;
    target.linOrdernullMyorder = null;
    target.srlMyorder = null;
  }
}
