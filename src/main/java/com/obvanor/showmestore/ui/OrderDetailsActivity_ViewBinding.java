/*
 * Connects an order-details screen to its layout: the constructor looks up each required view by
 * id under a root view, casts it, and stores it in the matching field of the target activity.
 * Three of those views also get a click listener that forwards to the activity's single onClick
 * method. The listener-bearing views are kept in this object's own fields so that unbind can
 * detach their listeners later. unbind then clears every field it set, and may run only once per
 * binding.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Holds the activity being bound; unbind sets it to null, which is also how a second unbind call
 * is detected.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's fields are
   * already null.
   */
  private View viewReturnGoods;

  private View viewOrdertrackOrderdetails;

  private View viewDoAo;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view exists only once the window is set up, so this needs to run after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message includes the quoted field description if
    // the id is missing or the view is of another type.
    target.tbAo = Utils.findRequiredViewAsType(source, R.id.tb_ao, "field 'tbAo'", TitleBar.class);
    target.tvStateHintAo = Utils.findRequiredViewAsType(source, R.id.tv_state_hint_ao, "field 'tvStateHintAo'", TextView.class);
    target.tvCountdownOrderdetails = Utils.findRequiredViewAsType(source, R.id.tv_countdown_orderdetails, "field 'tvCountdownOrderdetails'", TextView.class);
    target.flStateAo = Utils.findRequiredViewAsType(source, R.id.fl_state_ao, "field 'flStateAo'", FrameLayout.class);
    target.tvSnIdAo = Utils.findRequiredViewAsType(source, R.id.tv_snId_ao, "field 'tvSnIdAo'", TextView.class);
    target.tvStateAo = Utils.findRequiredViewAsType(source, R.id.tv_state_ao, "field 'tvStateAo'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goodslist_orderdetails, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvPriceAo = Utils.findRequiredViewAsType(source, R.id.tv_price_ao, "field 'tvPriceAo'", TextView.class);
    target.tvPsfAo = Utils.findRequiredViewAsType(source, R.id.tv_psf_ao, "field 'tvPsfAo'", TextView.class);
    target.tvResultAo = Utils.findRequiredViewAsType(source, R.id.tv_result_ao, "field 'tvResultAo'", TextView.class);
    target.flPsfAo = Utils.findRequiredViewAsType(source, R.id.fl_psf_ao, "field 'flPsfAo'", FrameLayout.class);
    target.tvMjzkAo = Utils.findRequiredViewAsType(source, R.id.tv_mjzk_ao, "field 'tvMjzkAo'", TextView.class);
    target.flMjzkAo = Utils.findRequiredViewAsType(source, R.id.fl_mjzk_ao, "field 'flMjzkAo'", FrameLayout.class);
    target.tvYhjAo = Utils.findRequiredViewAsType(source, R.id.tv_yhj_ao, "field 'tvYhjAo'", TextView.class);
    target.flYhjAo = Utils.findRequiredViewAsType(source, R.id.fl_yhj_ao, "field 'flYhjAo'", FrameLayout.class);
    target.tvYeAo = Utils.findRequiredViewAsType(source, R.id.tv_ye_ao, "field 'tvYeAo'", TextView.class);
    target.flYeAo = Utils.findRequiredViewAsType(source, R.id.fl_ye_ao, "field 'flYeAo'", FrameLayout.class);
    target.tvAmountAo = Utils.findRequiredViewAsType(source, R.id.tv_amount_ao, "field 'tvAmountAo'", TextView.class);
    target.tvMemberNameAo = Utils.findRequiredViewAsType(source, R.id.tv_memberName_ao, "field 'tvMemberNameAo'", TextView.class);
    target.tvPhoneAo = Utils.findRequiredViewAsType(source, R.id.tv_phone_ao, "field 'tvPhoneAo'", TextView.class);
    target.tvConsigneeAo = Utils.findRequiredViewAsType(source, R.id.tv_consignee_ao, "field 'tvConsigneeAo'", TextView.class);
    target.tvTkAo = Utils.findRequiredViewAsType(source, R.id.tv_tk_ao, "field 'tvTkAo'", TextView.class);
    target.flTkAo = Utils.findRequiredViewAsType(source, R.id.fl_tk_ao, "field 'flTkAo'", FrameLayout.class);
    target.tvMemberAddressAo = Utils.findRequiredViewAsType(source, R.id.tv_memberAddress_ao, "field 'tvMemberAddressAo'", TextView.class);
    target.tvCreatedDateAo = Utils.findRequiredViewAsType(source, R.id.tv_createdDate_ao, "field 'tvCreatedDateAo'", TextView.class);
    // The view is fetched untyped first so that the same reference can be cast into the field,
    // stored for unbind and given a listener; the description names both the field and the method
    // it serves.
    View view = Utils.findRequiredView(source, R.id.tv_returnGoods_orderdetails, "field 'tvReturnGoods' and method 'onClick'");
    target.tvReturnGoods = Utils.castView(view, R.id.tv_returnGoods_orderdetails, "field 'tvReturnGoods'", TextView.class);
    viewReturnGoods = view;
    // All three clickable views share target.onClick, so that method must tell them apart by the
    // id of the view it receives; the debouncing listener drops rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordertrack_orderdetails, "field 'tvOrdertrackOrderdetails' and method 'onClick'");
    target.tvOrdertrackOrderdetails = Utils.castView(view, R.id.tv_ordertrack_orderdetails, "field 'tvOrdertrackOrderdetails'", TextView.class);
    viewOrdertrackOrderdetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_ao, "field 'tvDoAo' and method 'onClick'");
    target.tvDoAo = Utils.castView(view, R.id.tv_do_ao, "field 'tvDoAo'", TextView.class);
    viewDoAo = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later unbind call fails fast.
    this.target = null;

    target.tbAo = null;
    target.tvStateHintAo = null;
    target.tvCountdownOrderdetails = null;
    target.flStateAo = null;
    target.tvSnIdAo = null;
    target.tvStateAo = null;
    target.recyclerViewGoods = null;
    target.tvPriceAo = null;
    target.tvPsfAo = null;
    target.tvResultAo = null;
    target.flPsfAo = null;
    target.tvMjzkAo = null;
    target.flMjzkAo = null;
    target.tvYhjAo = null;
    target.flYhjAo = null;
    target.tvYeAo = null;
    target.flYeAo = null;
    target.tvAmountAo = null;
    target.tvMemberNameAo = null;
    target.tvPhoneAo = null;
    target.tvConsigneeAo = null;
    target.tvTkAo = null;
    target.flTkAo = null;
    target.tvMemberAddressAo = null;
    target.tvCreatedDateAo = null;
    target.tvReturnGoods = null;
    target.tvOrdertrackOrderdetails = null;
    target.tvDoAo = null;

    // Each listener captured the final target, so removing it stops these views from keeping the
    // activity reachable.
    viewReturnGoods.setOnClickListener(null);
    viewReturnGoods = null;
    viewOrdertrackOrderdetails.setOnClickListener(null);
    viewOrdertrackOrderdetails = null;
    viewDoAo.setOnClickListener(null);
    viewDoAo = null;
  }
}
