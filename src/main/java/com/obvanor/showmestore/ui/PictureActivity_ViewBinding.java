/*
 * Binds PictureActivity's pager, back button and tick button by view id from a root view, the
 * window's decor view when none is given, and clears those fields again in unbind.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureActivity_ViewBinding(PictureActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or of another type; the quoted field name goes into that error
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_pictureitem, "field 'viewPager'", ViewPager.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return_pictureitem, "field 'ivReturn'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select_pictureitem, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivReturn = null;
    target.ivSelect = null;
  }
}
