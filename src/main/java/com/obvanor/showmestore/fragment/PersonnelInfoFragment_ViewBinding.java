/*
 * Binds PersonnelInfoFragment's five annotated view fields to views found by id in the given
 * source view, using Butter Knife's Unbinder contract. Utils.findRequiredViewAsType fails if a
 * view is missing or of the wrong type. unbind nulls the same fields so the fragment stops holding
 * them.
 */
package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

public class PersonnelInfoFragment_ViewBinding implements Unbinder {
  private PersonnelInfoFragment target;

  @UiThread
  public PersonnelInfoFragment_ViewBinding(PersonnelInfoFragment target, View source) {
    this.target = target;

    target.framePersoninfo = Utils.findRequiredViewAsType(source, R.id.frame_personinfo, "field 'framePersoninfo'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_personalinfo, "field 'recyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_addPersonal_personalinfo, "field 'tvAdd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_personalinfo, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_personalinfo, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelInfoFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any repeat call fails at the check above.
    this.target = null;

    target.framePersoninfo = null;
    target.recyclerView = null;
    target.tvAdd = null;
    target.tvName = null;
    target.tvTel = null;
  }
}
