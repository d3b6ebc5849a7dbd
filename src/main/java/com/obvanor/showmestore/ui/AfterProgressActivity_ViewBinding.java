/*
 * Connects the views of AfterProgressActivity's layout to that activity's fields, and later
 * detaches them. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view; each id is looked up and cast, and Butterknife's helper
 * throws if a view is missing or has the wrong type. unbind clears the stored target before
 * nulling the fields, so it works once per binding and throws on a second call.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class AfterProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private AfterProgressActivity target;

  @UiThread
  public AfterProgressActivity_ViewBinding(AfterProgressActivity target) {
    // Uses the whole window as the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterProgressActivity_ViewBinding(AfterProgressActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is absent or its view is
    // not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_afterprogress, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_afterprogress, "field 'recyclerView'", RecyclerView.class);
    target.tvTjsq = Utils.findRequiredViewAsType(source, R.id.tv_tjsq_rgtitle, "field 'tvTjsq'", TextView.class);
    target.ivTjsq = Utils.findRequiredViewAsType(source, R.id.iv_tjsq_rgtitle, "field 'ivTjsq'", ImageView.class);
    target.linTjsq = Utils.findRequiredViewAsType(source, R.id.lin_tjsq_rgtitle, "field 'linTjsq'", LinearLayout.class);
    target.tvKfsl = Utils.findRequiredViewAsType(source, R.id.tv_kfsl_rgtitle, "field 'tvKfsl'", TextView.class);
    target.ivKfsl = Utils.findRequiredViewAsType(source, R.id.iv_kfsl_rgtitle, "field 'ivKfsl'", ImageView.class);
    target.linKfsl = Utils.findRequiredViewAsType(source, R.id.lin_kfsl_rgtitle, "field 'linKfsl'", LinearLayout.class);
    target.tvSmsh = Utils.findRequiredViewAsType(source, R.id.tv_smsh_rgtitle, "field 'tvSmsh'", TextView.class);
    target.ivSmsh = Utils.findRequiredViewAsType(source, R.id.iv_smsh_rgtitle, "field 'ivSmsh'", ImageView.class);
    target.linSmsh = Utils.findRequiredViewAsType(source, R.id.lin_smsh_rgtitle, "field 'linSmsh'", LinearLayout.class);
    target.tvWctk = Utils.findRequiredViewAsType(source, R.id.tv_wctk_rgtitle, "field 'tvWctk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterProgressActivity target = this.target;
    // Reading and clearing the field before touching the activity makes a repeated unbind fail
    // fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity holds no view
    // references after unbinding.
    target.titleBar = null;
    target.recyclerView = null;
    target.tvTjsq = null;
    target.ivTjsq = null;
    target.linTjsq = null;
    target.tvKfsl = null;
    target.ivKfsl = null;
    target.linKfsl = null;
    target.tvSmsh = null;
    target.ivSmsh = null;
    target.linSmsh = null;
    target.tvWctk = null;
  }
}
