/*
 * Connects LoginActivity to its inflated layout. The constructor fills nine view fields by id and
 * gives six views a debouncing listener that passes the clicked view to onViewClicked, which must
 * branch on that view. Four of the click targets also fill a field, while the retrieve-password
 * and register views are held only here. unbind may run once; it empties the fields and detaches
 * the six listeners, so no view keeps the activity reachable.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 6 views' clicks to onViewClicked. unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views that carry a listener are kept here, apart from the activity's fields, so unbind can
   * detach them. The retrieve-password and register views exist only in these fields.
   */
  private View viewIvPassVisibilityLogin;

  private View viewTvGetVcodeLogin;

  private View viewTvLogin;

  private View viewTvLogintypeLogin;

  private View viewTvRetrievePassLogin;

  private View viewTvRegisterLogin;

  /**
   * Searches from the window's decor view, so setContentView must already have run. A missing id
   * makes the first required lookup throw IllegalStateException naming that field.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not a TitleBar; the quoted
    // description appears in that message.
    target.tbLogin = Utils.findRequiredViewAsType(source, R.id.tb_login, "field 'tbLogin'", TitleBar.class);
    target.etPhoneNumberLogin = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_login, "field 'etPhoneNumberLogin'", EditText.class);
    target.ivPassOrvcode = Utils.findRequiredViewAsType(source, R.id.iv_passOrvcode_login, "field 'ivPassOrvcode'", ImageView.class);
    target.etPassOrvcodeLogin = Utils.findRequiredViewAsType(source, R.id.et_passOrvcode_login, "field 'etPassOrvcodeLogin'", EditText.class);
    // A view that is both a field and a click target is found once, then cast and given the
    // listener, so both refer to one instance.
    view = Utils.findRequiredView(source, R.id.iv_passVisibility_login, "field 'ivPassVisibilityLogin' and method 'onViewClicked'");
    target.ivPassVisibilityLogin = Utils.castView(view, R.id.iv_passVisibility_login, "field 'ivPassVisibilityLogin'", ImageView.class);
    viewIvPassVisibilityLogin = view;
    // The debouncing listener ignores a click that arrives before the previous one is released on
    // the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVcode_login, "field 'tvGetVcodeLogin' and method 'onViewClicked'");
    target.tvGetVcodeLogin = Utils.castView(view, R.id.tv_getVcode_login, "field 'tvGetVcodeLogin'", TextView.class);
    viewTvGetVcodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logintype_login, "field 'tvLogintypeLogin' and method 'onViewClicked'");
    target.tvLogintypeLogin = Utils.castView(view, R.id.tv_logintype_login, "field 'tvLogintypeLogin'", TextView.class);
    viewTvLogintypeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scorllviewLogin = Utils.findRequiredViewAsType(source, R.id.scorllview_login, "field 'scorllviewLogin'", ScrollView.class);
    // Only a listener is wanted here, so the view is found without a cast and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_retrievePass_login, "method 'onViewClicked'");
    viewTvRetrievePassLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onViewClicked'");
    viewTvRegisterLogin = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null, so the fields are only valid
    // between binding and unbind.
    target.tbLogin = null;
    target.etPhoneNumberLogin = null;
    target.ivPassOrvcode = null;
    target.etPassOrvcodeLogin = null;
    target.ivPassVisibilityLogin = null;
    target.tvGetVcodeLogin = null;
    target.tvLogin = null;
    target.tvLogintypeLogin = null;
    target.scorllviewLogin = null;

    viewIvPassVisibilityLogin.setOnClickListener(null);
    viewIvPassVisibilityLogin = null;
    viewTvGetVcodeLogin.setOnClickListener(null);
    viewTvGetVcodeLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLogintypeLogin.setOnClickListener(null);
    viewTvLogintypeLogin = null;
    viewTvRetrievePassLogin.setOnClickListener(null);
    viewTvRetrievePassLogin = null;
    viewTvRegisterLogin.setOnClickListener(null);
    viewTvRegisterLogin = null;
  }
}
