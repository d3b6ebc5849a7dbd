/*
 * Connects the activity's four view fields to views found by id under a root view, and clears them
 * again in unbind. Each lookup requires the view to exist with the expected type, or binding
 * fails. unbind may be called only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class ApplyReturnGoodsActivity_ViewBinding implements Unbinder {
  private ApplyReturnGoodsActivity target;

  @UiThread
  public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_returnGoods, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_returnGoods, "field 'recyclerView'", RecyclerView.class);
    target.tvGoshop = Utils.findRequiredViewAsType(source, R.id.tv_goshop_returnGoods, "field 'tvGoshop'", TextView.class);
    target.linOrdernull = Utils.findRequiredViewAsType(source, R.id.lin_ordernull_returnGoods, "field 'linOrdernull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnGoodsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so code that touches the views afterwards sees null.
    target.titleBar = null;
    target.recyclerView = null;
    target.tvGoshop = null;
    target.linOrdernull = null;
  }
}
