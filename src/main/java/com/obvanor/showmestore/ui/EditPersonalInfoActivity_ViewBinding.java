/*
 * Fills the five @BindView fields of EditPersonalInfoActivity by looking up each id in a source
 * view and casting it to the field's type, and unbind clears them all. findRequiredViewAsType
 * names the field in its error when a view is missing or has the wrong type.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  private EditPersonalInfoActivity target;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_epi, "field 'titleBar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_epi, "field 'etName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job_epi, "field 'tvJob'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_epi, "field 'tvSave'", TextView.class);
    target.linEpi = Utils.findRequiredViewAsType(source, R.id.lin_epi, "field 'linEpi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.tvJob = null;
    target.tvSave = null;
    target.linEpi = null;
  }
}
