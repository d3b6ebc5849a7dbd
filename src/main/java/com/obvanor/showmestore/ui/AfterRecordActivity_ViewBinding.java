/*
 * Binds AfterRecordActivity's title bar, order list, "go shop" text and empty-state layout to its
 * fields, and releases them in unbind. Construction from the activity alone searches its decor
 * view, and any id that is missing or of the wrong type makes binding throw. unbind may run once
 * per binding; afterwards the four fields are null.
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

public class AfterRecordActivity_ViewBinding implements Unbinder {
  private AfterRecordActivity target;

  @UiThread
  public AfterRecordActivity_ViewBinding(AfterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterRecordActivity_ViewBinding(AfterRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_afterrecord, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_afterrecord, "field 'recyclerView'", RecyclerView.class);
    target.tvGoshop = Utils.findRequiredViewAsType(source, R.id.tv_goshop_afterrecord, "field 'tvGoshop'", TextView.class);
    target.linOrdernull = Utils.findRequiredViewAsType(source, R.id.lin_ordernull_afterrecord, "field 'linOrdernull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterRecordActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.tvGoshop = null;
    target.linOrdernull = null;
  }
}
