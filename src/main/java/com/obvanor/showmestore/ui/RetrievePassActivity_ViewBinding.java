/*
 * Connects RetrievePassActivity to its layout. The title bar goes into a field, and two frame
 * views get debouncing listeners that both call onViewClicked with the clicked view. The frames
 * have no activity fields, so the binding holds them itself until unbind, which may run only once
 * and detaches their listeners.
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
 * Binds the activity's view fields and routes 2 views' clicks to onViewClicked. unbind undoes both.
 */
public class RetrievePassActivity_ViewBinding implements Unbinder {
  private RetrievePassActivity target;

  private View viewFrameRetrievePass;

  private View viewFrameLoginproblemRetrievepass;

  /**
   * Binds against the window's decor view, which holds the activity's content only after
   * setContentView.
   */
  @UiThread
  public RetrievePassActivity_ViewBinding(RetrievePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePassActivity_ViewBinding(final RetrievePassActivity target, View source) {
    this.target = target;

    View view;
    target.tbRetrievepass = Utils.findRequiredViewAsType(source, R.id.tb_retrievepass, "field 'tbRetrievepass'", TitleBar.class);
    // findRequiredView throws IllegalStateException if the id is missing; the quoted text says
    // which method binding failed.
    view = Utils.findRequiredView(source, R.id.frame_retrievePass, "method 'onViewClicked'");
    viewFrameRetrievePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_loginproblem_retrievepass, "method 'onViewClicked'");
    viewFrameLoginproblemRetrievepass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePassActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so the next call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRetrievepass = null;

    viewFrameRetrievePass.setOnClickListener(null);
    viewFrameRetrievePass = null;
    viewFrameLoginproblemRetrievepass.setOnClickListener(null);
    viewFrameLoginproblemRetrievepass = null;
  }
}
