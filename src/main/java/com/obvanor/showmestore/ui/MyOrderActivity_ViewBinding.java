/*
 * Connects a MyOrderActivity to its layout. The constructor looks up the title bar, the pager,
 * five tab labels and their five underline views by id, and writes them into the activity's
 * fields. Each label also gets a debounced click listener that calls the activity's onClick with
 * the clicked view, and the label is kept in a field here. unbind nulls the activity's fields,
 * then removes those five listeners through the kept references, and it can run only once.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * One field per clickable label, used only by unbind to detach its listener.
   */
  private View tvAllMyorderView;

  private View tvDfkMyorderView;

  private View tvDfhMyorderView;

  private View tvDshMyorderView;

  private View tvYshMyorderView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tbMyorder = Utils.findRequiredViewAsType(source, R.id.tb_myorder, "field 'tbMyorder'", TitleBar.class);
    // findRequiredView fails with an error naming the field and method if the id is not found, and
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_all_myorder, "field 'tvAllMyorder' and method 'onClick'");
    target.tvAllMyorder = Utils.castView(view, R.id.tv_all_myorder, "field 'tvAllMyorder'", TextView.class);
    tvAllMyorderView = view;
    // All five tab listeners pass the clicked view to the same onClick, which tells the tabs apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underline views are plain Views with no listener, so this binding keeps no reference to
    // them.
    target.viewlineAllMyorder = Utils.findRequiredView(source, R.id.viewline_all_myorder, "field 'viewlineAllMyorder'");
    view = Utils.findRequiredView(source, R.id.tv_dfk_myorder, "field 'tvDfkMyorder' and method 'onClick'");
    target.tvDfkMyorder = Utils.castView(view, R.id.tv_dfk_myorder, "field 'tvDfkMyorder'", TextView.class);
    tvDfkMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineDfkMyorder = Utils.findRequiredView(source, R.id.viewline_dfk_myorder, "field 'viewlineDfkMyorder'");
    view = Utils.findRequiredView(source, R.id.tv_dfh_myorder, "field 'tvDfhMyorder' and method 'onClick'");
    target.tvDfhMyorder = Utils.castView(view, R.id.tv_dfh_myorder, "field 'tvDfhMyorder'", TextView.class);
    tvDfhMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineDfhMyorder = Utils.findRequiredView(source, R.id.viewline_dfh_myorder, "field 'viewlineDfhMyorder'");
    view = Utils.findRequiredView(source, R.id.tv_dsh_myorder, "field 'tvDshMyorder' and method 'onClick'");
    target.tvDshMyorder = Utils.castView(view, R.id.tv_dsh_myorder, "field 'tvDshMyorder'", TextView.class);
    tvDshMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineDshMyorder = Utils.findRequiredView(source, R.id.viewline_dsh_myorder, "field 'viewlineDshMyorder'");
    view = Utils.findRequiredView(source, R.id.tv_ysh_myorder, "field 'tvYshMyorder' and method 'onClick'");
    target.tvYshMyorder = Utils.castView(view, R.id.tv_ysh_myorder, "field 'tvYshMyorder'", TextView.class);
    tvYshMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewlineYshMyorder = Utils.findRequiredView(source, R.id.viewline_ysh_myorder, "field 'viewlineYshMyorder'");
    // The pager is found under the id viewpage_myorder and typed as ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_myorder, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is nulled on the first call, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyorder = null;
    target.tvAllMyorder = null;
    target.viewlineAllMyorder = null;
    target.tvDfkMyorder = null;
    target.viewlineDfkMyorder = null;
    target.tvDfhMyorder = null;
    target.viewlineDfhMyorder = null;
    target.tvDshMyorder = null;
    target.viewlineDshMyorder = null;
    target.tvYshMyorder = null;
    target.viewlineYshMyorder = null;
    target.viewPager = null;

    // Detaching each listener also drops the anonymous class's captured reference to the activity.
    tvAllMyorderView.setOnClickListener(null);
    tvAllMyorderView = null;
    tvDfkMyorderView.setOnClickListener(null);
    tvDfkMyorderView = null;
    tvDfhMyorderView.setOnClickListener(null);
    tvDfhMyorderView = null;
    tvDshMyorderView.setOnClickListener(null);
    tvDshMyorderView = null;
    tvYshMyorderView.setOnClickListener(null);
    tvYshMyorderView = null;
  }
}
