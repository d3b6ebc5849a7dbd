/*
 * Binds the coupon screen's views to the activity's fields by id and routes clicks on the "don't
 * use coupon" frame to the activity's onClick through a debouncing listener. unbind reverses this.
 * Every lookup is required, so binding must happen after the layout is set, or it fails on the
 * first missing view.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  private View frameDontusecouponSelcoupon;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    // This uses the window's decor view as the root to search, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tbSelcoupon = Utils.findRequiredViewAsType(source, R.id.tb_selcoupon, "field 'tbSelcoupon'", TitleBar.class);
    target.ivDontusecouponSelcoupon = Utils.findRequiredViewAsType(source, R.id.iv_dontusecoupon_selcoupon, "field 'ivDontusecouponSelcoupon'", ImageView.class);
    target.recyclerViewCouponlistSelcoupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_couponlist_selcoupon, "field 'recyclerViewCouponlistSelcoupon'", RecyclerView.class);
    target.linNullcouponSelcoupon = Utils.findRequiredViewAsType(source, R.id.lin_nullcoupon_selcoupon, "field 'linNullcouponSelcoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_dontusecoupon_selcoupon, "method 'onClick'");
    frameDontusecouponSelcoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSelcoupon = null;
    target.ivDontusecouponSelcoupon = null;
    target.recyclerViewCouponlistSelcoupon = null;
    target.linNullcouponSelcoupon = null;

    frameDontusecouponSelcoupon.setOnClickListener(null);
    frameDontusecouponSelcoupon = null;
  }
}
