/*
 * Connects ApplyRGDetailsActivity's view fields to a layout and forwards clicks on the select-all
 * row to its onClick. unbind clears the fields and removes that click listener; a second unbind
 * throws.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class ApplyRGDetailsActivity_ViewBinding implements Unbinder {
  private ApplyRGDetailsActivity target;

  /**
   * The row view is kept here so its listener can still be removed after the target's field is
   * cleared.
   */
  private View llAllselView;

  @UiThread
  public ApplyRGDetailsActivity_ViewBinding(ApplyRGDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRGDetailsActivity_ViewBinding(final ApplyRGDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_rgdetails, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_rgdetails, "field 'recyclerView'", RecyclerView.class);
    target.recyclerviewGift = Utils.findRequiredViewAsType(source, R.id.recyclerView_gift_rgdetails, "field 'recyclerviewGift'", RecyclerView.class);
    target.ivAllsel = Utils.findRequiredViewAsType(source, R.id.iv_allsel_rgdetails, "field 'ivAllsel'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_rgdetails, "field 'tvTotal'", TextView.class);
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.ll_allsel_aar, "field 'llAllsel' and method 'onClick'");
    target.llAllsel = Utils.castView(view, R.id.ll_allsel_aar, "field 'llAllsel'", LinearLayout.class);
    llAllselView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one before
    // calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRGDetailsActivity target = this.target;
    // This guard turns a repeated unbind into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.recyclerviewGift = null;
    target.ivAllsel = null;
    target.tvTotal = null;
    target.llAllsel = null;

    // The listener is removed so the row no longer holds a reference back to the activity.
    llAllselView.setOnClickListener(null);
    llAllselView = null;
  }
}
