/*
 * A Butter Knife binding that looks up AddPersonalActivity's five annotated views by id and stores
 * them in its package-visible fields. unbind nulls them again. The required-view lookups throw if
 * an id is missing or has the wrong type, so binding must happen after the activity's layout is
 * set.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class AddPersonalActivity_ViewBinding implements Unbinder {
  private AddPersonalActivity target;

  @UiThread
  public AddPersonalActivity_ViewBinding(AddPersonalActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonalActivity_ViewBinding(AddPersonalActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_addpersonal, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_addpersonal, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_addpersonal, "field 'etName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job_addpersonal, "field 'tvJob'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_addpersonal, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonalActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etName = null;
    target.tvJob = null;
    target.tvSave = null;
  }
}
