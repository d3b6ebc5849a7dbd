/*
 * Binds MyCouponFragment's list, empty-state panel and refresh layout by id with ButterKnife, and
 * fails at construction if any of them is missing or of the wrong class. unbind nulls those three
 * fields and throws if the binding was already cleared.
 */
package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
    target.linNullcouponMycoupon = Utils.findRequiredViewAsType(source, R.id.lin_nullcoupon_mycoupon, "field 'linNullcouponMycoupon'", LinearLayout.class);
    target.srlMycoupon = Utils.findRequiredViewAsType(source, R.id.srl_mycoupon, "field 'srlMycoupon'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, which is what makes a second unbind hit the exception above.
    this.target = null;

    // With these fields null, the fragment no longer holds its views after teardown.
    target.recyclerViewCoupon = null;
    target.linNullcouponMycoupon = null;
    target.srlMycoupon = null;
  }
}
