/*
 * Connects RetrievePasswordActivity to its layout. The constructor finds each required view under
 * source and casts it into the matching activity field. The get-code and save buttons also get
 * click listeners that forward to the activity's onClick, and the other five views are bound
 * without listeners. The one-argument form searches the window's decor view. unbind clears the
 * target, nulls all seven fields and detaches both listeners through the two views it kept.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * These two fields hold the click-bound views so that unbind can remove their listeners.
   */
  private View view2131624415;

  private View view2131624419;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view is the search root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // error names the field.
    target.tbRetrievePassword = Utils.findRequiredViewAsType(source, R.id.tb_retrievePassword, "field 'tbRetrievePassword'", TitleBar.class);
    target.etPhoneRetrievePassword = Utils.findRequiredViewAsType(source, R.id.et_phone_retrievePassword, "field 'etPhoneRetrievePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVcode_retrievePassword, "field 'tvGetVcodeRetrievePassword' and method 'onClick'");
    target.tvGetVcodeRetrievePassword = Utils.castView(view, R.id.tv_getVcode_retrievePassword, "field 'tvGetVcodeRetrievePassword'", TextView.class);
    view2131624415 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVcodeRetrievePassword = Utils.findRequiredViewAsType(source, R.id.et_vcode_retrievePassword, "field 'etVcodeRetrievePassword'", EditText.class);
    target.etNewpasswordRetrievePassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword_retrievePassword, "field 'etNewpasswordRetrievePassword'", EditText.class);
    target.etConfirmPassRetrievePassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPass_retrievePassword, "field 'etConfirmPassRetrievePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_retrievePassword, "field 'tvSaveRetrievePassword' and method 'onClick'");
    target.tvSaveRetrievePassword = Utils.castView(view, R.id.tv_save_retrievePassword, "field 'tvSaveRetrievePassword'", TextView.class);
    view2131624419 = view;
    // Save is debounced the same way, so a quick double tap does not submit the reset twice.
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
    RetrievePasswordActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRetrievePassword = null;
    target.etPhoneRetrievePassword = null;
    target.tvGetVcodeRetrievePassword = null;
    target.etVcodeRetrievePassword = null;
    target.etNewpasswordRetrievePassword = null;
    target.etConfirmPassRetrievePassword = null;
    target.tvSaveRetrievePassword = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131624415.setOnClickListener(null);
    view2131624415 = null;
    view2131624419.setOnClickListener(null);
    view2131624419 = null;
  }
}
