/*
 * Connects SettingActivity to its layout. The title bar, the cache-size, tip and version texts,
 * and the exit-account view go into fields. Four views get debouncing listeners that all call
 * onViewClicked with the clicked view. Only the exit-account view is both a field and a click
 * target; the account-and-security, clean-cache and update views are held only by this binding.
 * unbind may run once; it nulls the five fields and detaches all four listeners.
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
 * Binds the activity's view fields and routes 4 views' clicks to onViewClicked. unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These four references exist so unbind can remove the listeners, including from views the
   * activity has no field for.
   */
  private View viewTvExitAccountSetting;

  private View viewFrameAccoungAndSecuritySetting;

  private View viewLinCleanCacheSetting;

  private View viewFrameUpdateSetting;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tbSetting = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'tbSetting'", TitleBar.class);
    target.tvCacheSizeSetting = Utils.findRequiredViewAsType(source, R.id.tv_cache_size_setting, "field 'tvCacheSizeSetting'", TextView.class);
    target.tvTipSetting = Utils.findRequiredViewAsType(source, R.id.tv_tip_setting, "field 'tvTipSetting'", TextView.class);
    target.tvVersionSetting = Utils.findRequiredViewAsType(source, R.id.tv_version_setting, "field 'tvVersionSetting'", TextView.class);
    // Found once, cast into the field and given the listener, so both refer to the same TextView.
    // A wrong type makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_exitAccount_setting, "field 'tvExitAccountSetting' and method 'onViewClicked'");
    target.tvExitAccountSetting = Utils.castView(view, R.id.tv_exitAccount_setting, "field 'tvExitAccountSetting'", TextView.class);
    viewTvExitAccountSetting = view;
    // Debouncing drops a click that arrives before the previous one has been released on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_accoungAndSecurity_setting, "method 'onViewClicked'");
    viewFrameAccoungAndSecuritySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cleanCache_setting, "method 'onViewClicked'");
    viewLinCleanCacheSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_update_setting, "method 'onViewClicked'");
    viewFrameUpdateSetting = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above instead of calling
    // setOnClickListener again.
    this.target = null;

    target.tbSetting = null;
    target.tvCacheSizeSetting = null;
    target.tvTipSetting = null;
    target.tvVersionSetting = null;
    target.tvExitAccountSetting = null;

    viewTvExitAccountSetting.setOnClickListener(null);
    viewTvExitAccountSetting = null;
    viewFrameAccoungAndSecuritySetting.setOnClickListener(null);
    viewFrameAccoungAndSecuritySetting = null;
    viewLinCleanCacheSetting.setOnClickListener(null);
    viewLinCleanCacheSetting = null;
    viewFrameUpdateSetting.setOnClickListener(null);
    viewFrameUpdateSetting = null;
  }
}
