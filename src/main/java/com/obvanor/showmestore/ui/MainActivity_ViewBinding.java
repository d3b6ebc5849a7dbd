/*
 * Fills MainActivity's bottom bar and frame layout fields from its layout. Nothing is clickable
 * here, so unbind only nulls the two fields and rejects a second call.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.bottombarlibrary.BottomBarV4View;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Looks up views from the window's decor view, so the activity must have set its content view
   * first or the lookup throws IllegalStateException.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.bbv_main, "field 'barView'", BottomBarV4View.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.flMain = null;
  }
}
