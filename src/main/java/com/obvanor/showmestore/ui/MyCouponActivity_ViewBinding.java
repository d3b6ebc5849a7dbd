/*
 * Connects a MyCouponActivity to the views in its layout, and later takes that connection apart.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * gives the three tab TextViews a debounced click listener that forwards to the activity's
 * onClick, and keeps those three views here so unbind can remove the listeners. The constructor
 * needs the activity's content to be inflated already, and unbind can run only once; after it, the
 * activity's view fields are null.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept only so unbind can clear the click listener on this view; the other two tab views are
   * held the same way.
   */
  private View weishiyongMycouponView;

  private View yishiyongMycouponView;

  private View yiguoqiMycouponView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tbAmc = Utils.findRequiredViewAsType(source, R.id.tb_amc, "field 'tbAmc'", TitleBar.class);
    // The text names both the field and the click method, so a lookup that fails reports what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_weishiyong_mycoupon, "field 'tvWeishiyongMycoupon' and method 'onClick'");
    target.tvWeishiyongMycoupon = Utils.castView(view, R.id.tv_weishiyong_mycoupon, "field 'tvWeishiyongMycoupon'", TextView.class);
    weishiyongMycouponView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so several taps at the same moment reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineWeishiyongMycoupon = Utils.findRequiredView(source, R.id.viewline_weishiyong_mycoupon, "field 'viewlineWeishiyongMycoupon'");
    view = Utils.findRequiredView(source, R.id.tv_yishiyong_mycoupon, "field 'tvYishiyongMycoupon' and method 'onClick'");
    target.tvYishiyongMycoupon = Utils.castView(view, R.id.tv_yishiyong_mycoupon, "field 'tvYishiyongMycoupon'", TextView.class);
    yishiyongMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineYishiyongMycoupon = Utils.findRequiredView(source, R.id.viewline_yishiyong_mycoupon, "field 'viewlineYishiyongMycoupon'");
    view = Utils.findRequiredView(source, R.id.tv_yiguoqi_mycoupon, "field 'tvYiguoqiMycoupon' and method 'onClick'");
    target.tvYiguoqiMycoupon = Utils.castView(view, R.id.tv_yiguoqi_mycoupon, "field 'tvYiguoqiMycoupon'", TextView.class);
    yiguoqiMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineYiguoqiMycoupon = Utils.findRequiredView(source, R.id.viewline_yiguoqi_mycoupon, "field 'viewlineYiguoqiMycoupon'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage_myCoupon, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAmc = null;
    target.tvWeishiyongMycoupon = null;
    target.viewlineWeishiyongMycoupon = null;
    target.tvYishiyongMycoupon = null;
    target.viewlineYishiyongMycoupon = null;
    target.tvYiguoqiMycoupon = null;
    target.viewlineYiguoqiMycoupon = null;
    target.viewPage = null;

    // The listeners are removed through this binding's own references, which still point at the
    // views after the activity's fields are nulled.
    weishiyongMycouponView.setOnClickListener(null);
    weishiyongMycouponView = null;
    yishiyongMycouponView.setOnClickListener(null);
    yishiyongMycouponView = null;
    yiguoqiMycouponView.setOnClickListener(null);
    yiguoqiMycouponView = null;
  }
}
