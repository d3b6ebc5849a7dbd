/*
 * Fills SplashActivity's background image, skip text and logo fields from its layout. No listeners
 * are attached, so unbind only nulls the three fields.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields; unbind clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Looks views up from the decor view, so setContentView must come first. A missing id throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivImgSplash = Utils.findRequiredViewAsType(source, R.id.iv_img_splash, "field 'ivImgSplash'", ImageView.class);
    target.tvSkipSplash = Utils.findRequiredViewAsType(source, R.id.tv_skip_splash, "field 'tvSkipSplash'", TextView.class);
    target.ivLogoSplash = Utils.findRequiredViewAsType(source, R.id.iv_logo_splash, "field 'ivLogoSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws here, because the next line clears target on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgSplash = null;
    target.tvSkipSplash = null;
    target.ivLogoSplash = null;
  }
}
