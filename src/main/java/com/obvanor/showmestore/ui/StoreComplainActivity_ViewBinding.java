/*
 * Connects StoreComplainActivity to its layout. The title bar and the store id and store name
 * texts go into fields, and three text views get debouncing listeners that all call onClick with
 * the clicked view. None of the three clickable views has an activity field, so this binding holds
 * them until unbind, which may run only once and detaches their listeners.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 3 views' clicks to onClick. unbind undoes both.
 */
public class StoreComplainActivity_ViewBinding implements Unbinder {
  private StoreComplainActivity target;

  /**
   * These are only handles for removing listeners in unbind; the activity cannot reach these views
   * through fields.
   */
  private View viewTvComplainprocessComplain;

  private View viewTvKefuComplain;

  private View viewTvLogoutComplain;

  /**
   * Searches the window's decor view, so the content view must be set before binding or the first
   * lookup throws IllegalStateException.
   */
  @UiThread
  public StoreComplainActivity_ViewBinding(StoreComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreComplainActivity_ViewBinding(final StoreComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tbComplain = Utils.findRequiredViewAsType(source, R.id.tb_complain, "field 'tbComplain'", TitleBar.class);
    target.tvStoreid = Utils.findRequiredViewAsType(source, R.id.tv_storeid_complain, "field 'tvStoreid'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename_complain, "field 'tvStorename'", TextView.class);
    // The quoted text names the onClick binding in the exception thrown if this id is absent.
    view = Utils.findRequiredView(source, R.id.tv_complainprocess_complain, "method 'onClick'");
    viewTvComplainprocessComplain = view;
    // Debouncing ignores a click that arrives before the previous one is released on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_complain, "method 'onClick'");
    viewTvKefuComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_complain, "method 'onClick'");
    viewTvLogoutComplain = view;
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
    StoreComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbComplain = null;
    target.tvStoreid = null;
    target.tvStorename = null;

    viewTvComplainprocessComplain.setOnClickListener(null);
    viewTvComplainprocessComplain = null;
    viewTvKefuComplain.setOnClickListener(null);
    viewTvKefuComplain = null;
    viewTvLogoutComplain.setOnClickListener(null);
    viewTvLogoutComplain = null;
  }
}
