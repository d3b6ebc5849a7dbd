/*
 * Binds the views of a SubmitOrderActivity layout to the activity's fields and routes clicks on
 * four views to the activity's onClick. The constructor looks up each view by id under a root view
 * and assigns it into the target. For each clickable view it installs a debouncing listener and
 * keeps the view in a private field. unbind later uses those fields to detach the listeners, then
 * nulls every field it set. Construction must come after the layout is inflated, and unbind may
 * run only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a second unbind call can be detected
   * and rejected.
   */
  private SubmitOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener. The other three View fields below
   * serve the same purpose.
   */
  private View linUserBalancePaySubmitorderView;

  private View tvSubmitOrderView;

  private View frameChangereceiverSubmitorderView;

  private View frameSelcouponSubmitorderView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent or the view has another type. A layout edit that drops or retypes one of these views
    // therefore fails here rather than later.
    target.tbSubmitorder = Utils.findRequiredViewAsType(source, R.id.tb_submitorder, "field 'tbSubmitorder'", TitleBar.class);
    target.tvStoreNameAso = Utils.findRequiredViewAsType(source, R.id.tv_storename_aso, "field 'tvStoreNameAso'", TextView.class);
    target.tvAddressAso = Utils.findRequiredViewAsType(source, R.id.tv_address_aso, "field 'tvAddressAso'", TextView.class);
    target.tvShrAso = Utils.findRequiredViewAsType(source, R.id.tv_shr_aso, "field 'tvShrAso'", TextView.class);
    target.tvShrTelAso = Utils.findRequiredViewAsType(source, R.id.tv_shr_tel_aso, "field 'tvShrTelAso'", TextView.class);
    target.tvYhjAso = Utils.findRequiredViewAsType(source, R.id.tv_yhj_aso, "field 'tvYhjAso'", TextView.class);
    target.tvYeAso = Utils.findRequiredViewAsType(source, R.id.tv_ye_aso, "field 'tvYeAso'", TextView.class);
    target.ivSelSubmitorder = Utils.findRequiredViewAsType(source, R.id.iv_sel_submitorder, "field 'ivSelSubmitorder'", ImageView.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast
    // for the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.lin_userBalancePay_submitorder, "field 'linUserBalancePaySubmitorder' and method 'onClick'");
    target.linUserBalancePaySubmitorder = Utils.castView(view, R.id.lin_userBalancePay_submitorder, "field 'linUserBalancePaySubmitorder'", LinearLayout.class);
    linUserBalancePaySubmitorderView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so rapid taps call onClick once. The activity's onClick receives the clicked view and tells
    // the four sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View because this field needs no particular subtype.
    target.viewLineUserBalancePaySubmitorder = Utils.findRequiredView(source, R.id.viewLine_userBalancePay_submitorder, "field 'viewLineUserBalancePaySubmitorder'");
    target.tvSpjeAso = Utils.findRequiredViewAsType(source, R.id.tv_spje_aso, "field 'tvSpjeAso'", TextView.class);
    target.tvPsfAso = Utils.findRequiredViewAsType(source, R.id.tv_psf_aso, "field 'tvPsfAso'", TextView.class);
    target.tvMjzkAso = Utils.findRequiredViewAsType(source, R.id.tv_mjzk_aso, "field 'tvMjzkAso'", TextView.class);
    target.tvYhjKcAso = Utils.findRequiredViewAsType(source, R.id.tv_yhj_kc_aso, "field 'tvYhjKcAso'", TextView.class);
    target.tvYeKcAso = Utils.findRequiredViewAsType(source, R.id.tv_ye_kc_aso, "field 'tvYeKcAso'", TextView.class);
    target.flYeKcAso = Utils.findRequiredViewAsType(source, R.id.fl_ye_kc_aso, "field 'flYeKcAso'", FrameLayout.class);
    target.tvXjAso = Utils.findRequiredViewAsType(source, R.id.tv_xj_aso, "field 'tvXjAso'", TextView.class);
    target.tvSfkAso = Utils.findRequiredViewAsType(source, R.id.tv_sfk_aso, "field 'tvSfkAso'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goodslist_submitorder, "field 'recyclerView'", RecyclerView.class);
    target.srlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.srl_submitorder, "field 'srlSubmitOrder'", SmartRefreshLayout.class);
    // This view only takes clicks: it is found by id and given a listener, but it is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_submitOrder, "method 'onClick'");
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_changereceiver_submitorder, "method 'onClick'");
    frameChangereceiverSubmitorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_selcoupon_submitorder, "method 'onClick'");
    frameSelcouponSubmitorderView = view;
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
    SubmitOrderActivity target = this.target;
    // A second unbind is rejected here. target is cleared before the fields are nulled, so the
    // check still holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubmitorder = null;
    target.tvStoreNameAso = null;
    target.tvAddressAso = null;
    target.tvShrAso = null;
    target.tvShrTelAso = null;
    target.tvYhjAso = null;
    target.tvYeAso = null;
    target.ivSelSubmitorder = null;
    target.linUserBalancePaySubmitorder = null;
    target.viewLineUserBalancePaySubmitorder = null;
    target.tvSpjeAso = null;
    target.tvPsfAso = null;
    target.tvMjzkAso = null;
    target.tvYhjKcAso = null;
    target.tvYeKcAso = null;
    target.flYeKcAso = null;
    target.tvXjAso = null;
    target.tvSfkAso = null;
    target.recyclerView = null;
    target.srlSubmitOrder = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    linUserBalancePaySubmitorderView.setOnClickListener(null);
    linUserBalancePaySubmitorderView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    frameChangereceiverSubmitorderView.setOnClickListener(null);
    frameChangereceiverSubmitorderView = null;
    frameSelcouponSubmitorderView.setOnClickListener(null);
    frameSelcouponSubmitorderView = null;
  }
}
