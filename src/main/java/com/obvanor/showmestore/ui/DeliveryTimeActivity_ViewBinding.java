/*
 * Fills the three @BindView fields of DeliveryTimeActivity by looking up each id in a source view
 * and casting it to the field's type; unbind clears them again.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class DeliveryTimeActivity_ViewBinding implements Unbinder {
  private DeliveryTimeActivity target;

  @UiThread
  public DeliveryTimeActivity_ViewBinding(DeliveryTimeActivity target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTimeActivity_ViewBinding(DeliveryTimeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_adt, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_adt, "field 'tvTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_adt, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTime = null;
    target.tvSave = null;
  }
}
