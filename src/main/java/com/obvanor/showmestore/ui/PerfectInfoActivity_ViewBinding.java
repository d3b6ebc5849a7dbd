/*
 * Binds PerfectInfoActivity's views by id into its fields and sends clicks on the commit button
 * and the address row to its onClick. Clicks go through DebouncingOnClickListener. unbind clears
 * the fields and listeners and may run only once.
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

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the bound fields; set to null on the first unbind.
   */
  private PerfectInfoActivity target;

  /**
   * The two clickable views are kept so their listeners can be removed in unbind.
   */
  private View tvCommitView;
  private View frameSelAddressView;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.tbPerfectinfo = Utils.findRequiredViewAsType(source, R.id.tb_perfectinfo, "field 'tbPerfectinfo'", TitleBar.class);
    target.etStoreNamePerfectinfo = Utils.findRequiredViewAsType(source, R.id.et_storeName_perfectinfo, "field 'etStoreNamePerfectinfo'", EditText.class);
    target.etFuzerenPerfectinfo = Utils.findRequiredViewAsType(source, R.id.et_fuzeren_perfectinfo, "field 'etFuzerenPerfectinfo'", EditText.class);
    target.tvAddressPerfectinfo = Utils.findRequiredViewAsType(source, R.id.tv_address_perfectinfo, "field 'tvAddressPerfectinfo'", TextView.class);
    target.etDetailsAddressPerfectinfo = Utils.findRequiredViewAsType(source, R.id.et_detailsAddress_perfectinfo, "field 'etDetailsAddressPerfectinfo'", EditText.class);
    // The commit view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_commit_perfectinfo, "field 'tvCommitPerfectinfo' and method 'onClick'");
    target.tvCommitPerfectinfo = Utils.castView(view, R.id.tv_commit_perfectinfo, "field 'tvCommitPerfectinfo'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.frame_selAddress_perfectinfo, "method 'onClick'");
    frameSelAddressView = view;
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
    PerfectInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbPerfectinfo = null;
    target.etStoreNamePerfectinfo = null;
    target.etFuzerenPerfectinfo = null;
    target.tvAddressPerfectinfo = null;
    target.etDetailsAddressPerfectinfo = null;
    target.tvCommitPerfectinfo = null;

    // Listeners are removed before the stored references are dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    frameSelAddressView.setOnClickListener(null);
    frameSelAddressView = null;
  }
}
