/*
 * Connects ApplyListActivity's annotated view fields to the views of a layout, and clears them
 * again. The one-argument constructor uses the activity's window decor view as the search root.
 * The two-argument one looks up each id with findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or of the wrong type. unbind nulls the target and every field,
 * so calling it a second time throws.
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

public class ApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ApplyListActivity target;

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target) {
    // The decor view is only searched, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyListActivity_ViewBinding(ApplyListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids stops binding at that field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_applylist, "field 'titleBar'", TitleBar.class);
    target.tvApplytime = Utils.findRequiredViewAsType(source, R.id.tv_applytime_applylist, "field 'tvApplytime'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum_applylist, "field 'tvOrdernum'", TextView.class);
    target.tvApplynum2 = Utils.findRequiredViewAsType(source, R.id.tv_applynum2_applylist, "field 'tvApplynum2'", TextView.class);
    target.tvApplynum = Utils.findRequiredViewAsType(source, R.id.tv_applynum_applylist, "field 'tvApplynum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_applylist, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_applylist, "field 'tvTotal'", TextView.class);
    target.tvRedpackets = Utils.findRequiredViewAsType(source, R.id.tv_redpackets_applylist, "field 'tvRedpackets'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_applylist, "field 'tvUnit'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund_applylist, "field 'tvRefund'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts_applylist, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_applylist, "field 'tvPhone'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_applylist, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListActivity target = this.target;
    // This guard turns a repeated unbind into an explicit error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.tvApplytime = null;
    target.tvOrdernum = null;
    target.tvApplynum2 = null;
    target.tvApplynum = null;
    target.recyclerView = null;
    target.tvTotal = null;
    target.tvRedpackets = null;
    target.tvUnit = null;
    target.tvRefund = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvProgress = null;
  }
}
