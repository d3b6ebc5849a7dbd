/*
 * Binds the after-service screen. Only titleBar is written into the activity; three layout rows
 * are looked up only to attach debounced listeners that forward to target.onClick. Those rows are
 * kept in this object's fields so that unbind can detach their listeners, and unbind may run only
 * once, since a second call throws.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 3 views' clicks to onClick. unbind undoes both.
 */
public class AfterServiceActivity_ViewBinding implements Unbinder {
  private AfterServiceActivity target;

  private View viewLinThtkAfterservice;

  private View viewLinShjlAfterservice;

  private View viewLinThzcAfterservice;

  @UiThread
  public AfterServiceActivity_ViewBinding(AfterServiceActivity target) {
    // Searches the window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterServiceActivity_ViewBinding(final AfterServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_afterservice, "field 'titleBar'", TitleBar.class);
    // Looked up with findRequiredView, so a layout without this id makes the constructor throw
    // before any listener is set.
    view = Utils.findRequiredView(source, R.id.lin_thtk_afterservice, "method 'onClick'");
    viewLinThtkAfterservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shjl_afterservice, "method 'onClick'");
    viewLinShjlAfterservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_thzc_afterservice, "method 'onClick'");
    viewLinThzcAfterservice = view;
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
    AfterServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // titleBar is the only view written into the activity, so it is the only activity field to
    // clear.
    target.titleBar = null;

    viewLinThtkAfterservice.setOnClickListener(null);
    viewLinThtkAfterservice = null;
    viewLinShjlAfterservice.setOnClickListener(null);
    viewLinShjlAfterservice = null;
    viewLinThzcAfterservice.setOnClickListener(null);
    viewLinThzcAfterservice = null;
  }
}
