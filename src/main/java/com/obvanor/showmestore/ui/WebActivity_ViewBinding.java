/*
 * Connects WebActivity to its layout. The title bar, the WebView, the included no-network view and
 * its refresh text go into fields. The refresh text also gets a debouncing listener that calls
 * onClick with it. unbind may run once; it nulls the four fields and detaches that listener.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes one view's click to onClick. unbind undoes both.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewTvRefreshNullnetwork;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tbWeb = Utils.findRequiredViewAsType(source, R.id.tb_web, "field 'tbWeb'", TitleBar.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wb'", WebView.class);
    // Kept as a plain View with no cast, since only findRequiredView is used for the included
    // layout.
    target.viewNullnetworkWeb = Utils.findRequiredView(source, R.id.include_nullnetwork_web, "field 'viewNullnetworkWeb'");
    // Found once, then cast and given the listener, so tvRefreshNullnetwork and the clicked view
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_refresh_nullnetwork, "field 'tvRefreshNullnetwork' and method 'onClick'");
    target.tvRefreshNullnetwork = Utils.castView(view, R.id.tv_refresh_nullnetwork, "field 'tvRefreshNullnetwork'", TextView.class);
    viewTvRefreshNullnetwork = view;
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
    WebActivity target = this.target;
    // Fails on a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWeb = null;
    target.wb = null;
    target.viewNullnetworkWeb = null;
    target.tvRefreshNullnetwork = null;

    viewTvRefreshNullnetwork.setOnClickListener(null);
    viewTvRefreshNullnetwork = null;
  }
}
