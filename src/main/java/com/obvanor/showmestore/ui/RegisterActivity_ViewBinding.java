/*
 * Connects RegisterActivity to its layout. The constructor finds each required view under source,
 * casts it into the activity's matching field, and gives four views click listeners that all
 * forward to the activity's single onClick. The one-argument form uses the window's decor view as
 * the root to search. unbind undoes the work in reverse: it clears the target, nulls every view
 * field, and detaches the four listeners using the views it kept aside for that purpose.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four fields hold the click-bound views only so that unbind can remove their listeners
   * later.
   */
  private View view2131624405;

  private View view2131624406;

  private View view2131624408;

  private View view2131624409;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The whole window's decor view is the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.tbRegister = Utils.findRequiredViewAsType(source, R.id.tb_register, "field 'tbRegister'", TitleBar.class);
    target.ivLogoRegister = Utils.findRequiredViewAsType(source, R.id.iv_logo_register, "field 'ivLogoRegister'", ImageView.class);
    target.tvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'tvPhoneRegister'", TextView.class);
    target.linPhoneRegister = Utils.findRequiredViewAsType(source, R.id.lin_phone_register, "field 'linPhoneRegister'", LinearLayout.class);
    target.linAgreement = Utils.findRequiredViewAsType(source, R.id.lin_agreement_register, "field 'linAgreement'", LinearLayout.class);
    target.ivPhoneOrVcodeRegister = Utils.findRequiredViewAsType(source, R.id.iv_phoneOrVcode_register, "field 'ivPhoneOrVcodeRegister'", ImageView.class);
    target.etPhoneOrVcoderRegister = Utils.findRequiredViewAsType(source, R.id.et_phoneOrVcoder_register, "field 'etPhoneOrVcoderRegister'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same view can be kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sendAgain_register, "field 'tvSendAgainRegister' and method 'onClick'");
    target.tvSendAgainRegister = Utils.castView(view, R.id.tv_sendAgain_register, "field 'tvSendAgainRegister'", TextView.class);
    view2131624405 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVcode_register, "field 'tvGetVcodeRegister' and method 'onClick'");
    target.tvGetVcodeRegister = Utils.castView(view, R.id.tv_getVcode_register, "field 'tvGetVcodeRegister'", TextView.class);
    view2131624406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement_register, "field 'ivAgreement' and method 'onClick'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement_register, "field 'ivAgreement'", ImageView.class);
    view2131624408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement text only needs a click handler, so it is looked up without a cast or an
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_agreement_register, "method 'onClick'");
    view2131624409 = view;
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
    RegisterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before anything else is undone.
    this.target = null;

    // The activity drops its references to the views.
    target.tbRegister = null;
    target.ivLogoRegister = null;
    target.tvPhoneRegister = null;
    target.linPhoneRegister = null;
    target.linAgreement = null;
    target.ivPhoneOrVcodeRegister = null;
    target.etPhoneOrVcoderRegister = null;
    target.tvSendAgainRegister = null;
    target.tvGetVcodeRegister = null;
    target.ivAgreement = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    view2131624405.setOnClickListener(null);
    view2131624405 = null;
    view2131624406.setOnClickListener(null);
    view2131624406 = null;
    view2131624408.setOnClickListener(null);
    view2131624408 = null;
    view2131624409.setOnClickListener(null);
    view2131624409 = null;
  }
}
