/*
 * Connects PaySuccessActivity to its layout. The title bar goes into a field, and the two action
 * views get debouncing listeners that both call onClick with the clicked view, so onClick tells
 * them apart by that view. Neither action view has an activity field, so the binding keeps them to
 * detach later in unbind, which may run only once.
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
 * Binds the activity's view fields and routes 2 views' clicks to onClick. unbind undoes both.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewTvGohomePaysuccess;

  private View viewTvGoorderPaysuccess;

  /**
   * Uses the decor view as the lookup root, so the content view must be set before this runs.
   */
  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tbPaysuccess = Utils.findRequiredViewAsType(source, R.id.tb_paysuccess, "field 'tbPaysuccess'", TitleBar.class);
    // The quoted description names the missing binding in the IllegalStateException thrown when
    // this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_gohome_paysuccess, "method 'onClick'");
    viewTvGohomePaysuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goorder_paysuccess, "method 'onClick'");
    viewTvGoorderPaysuccess = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPaysuccess = null;

    viewTvGohomePaysuccess.setOnClickListener(null);
    viewTvGohomePaysuccess = null;
    viewTvGoorderPaysuccess.setOnClickListener(null);
    viewTvGoorderPaysuccess = null;
  }
}
