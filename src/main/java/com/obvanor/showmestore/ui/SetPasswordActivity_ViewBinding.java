/*
 * Connects SetPasswordActivity to its layout. The title bar, the password and confirmation inputs,
 * and the save button go into fields. The save button also gets a debouncing listener that calls
 * onClick with it. unbind may run once; it nulls the four fields and detaches that listener.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes one view's click to onClick. unbind undoes both.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewTvSaveSetpass;

  /**
   * Uses the decor view as the root, so the activity must have set its content view before this
   * runs.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tbSetpass = Utils.findRequiredViewAsType(source, R.id.tb_setpass, "field 'tbSetpass'", TitleBar.class);
    target.etPasswordSetpass = Utils.findRequiredViewAsType(source, R.id.et_password_setpass, "field 'etPasswordSetpass'", EditText.class);
    target.etConfirmPassSetpass = Utils.findRequiredViewAsType(source, R.id.et_confirmPass_setpass, "field 'etConfirmPassSetpass'", EditText.class);
    // Found once and then cast, so tvSaveSetpass and the clicked view are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_save_setpass, "field 'tvSaveSetpass' and method 'onClick'");
    target.tvSaveSetpass = Utils.castView(view, R.id.tv_save_setpass, "field 'tvSaveSetpass'", TextView.class);
    viewTvSaveSetpass = view;
    // The debouncing listener ignores a click arriving before the previous one is released on the
    // main thread, so a double tap reaches onClick once.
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
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSetpass = null;
    target.etPasswordSetpass = null;
    target.etConfirmPassSetpass = null;
    target.tvSaveSetpass = null;

    viewTvSaveSetpass.setOnClickListener(null);
    viewTvSaveSetpass = null;
  }
}
