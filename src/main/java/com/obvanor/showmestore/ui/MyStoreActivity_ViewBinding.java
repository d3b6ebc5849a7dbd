/*
 * Connects a MyStoreActivity to its layout. The constructor finds the title bar, the pager, two
 * tab labels and two underline views by id, and writes them into the activity's fields. Both
 * labels get a debounced click listener that calls the activity's onClick, and they are kept here
 * so unbind can null the activity's fields and then remove the two listeners. unbind can run only
 * once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  private MyStoreActivity target;

  /**
   * Kept only so unbind can detach the listener from the store-info label.
   */
  private View tvBaseInfoStoreinfoView;

  private View tvReceiverInfoStoreinfoView;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tbAsi = Utils.findRequiredViewAsType(source, R.id.tb_mystore, "field 'tbAsi'", TitleBar.class);
    // The id tv_storeInfo_mystore fills the field tvBaseInfoStoreinfo. Because the field names
    // differ from the ids, the error text gives the field name.
    view = Utils.findRequiredView(source, R.id.tv_storeInfo_mystore, "field 'tvBaseInfoStoreinfo' and method 'onClick'");
    target.tvBaseInfoStoreinfo = Utils.castView(view, R.id.tv_storeInfo_mystore, "field 'tvBaseInfoStoreinfo'", TextView.class);
    tvBaseInfoStoreinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBaselineStoreinfo = Utils.findRequiredView(source, R.id.view_storeline_mystore, "field 'viewBaselineStoreinfo'");
    // In the same way, tv_personalInfo_mystore fills tvReceiverInfoStoreinfo.
    view = Utils.findRequiredView(source, R.id.tv_personalInfo_mystore, "field 'tvReceiverInfoStoreinfo' and method 'onClick'");
    target.tvReceiverInfoStoreinfo = Utils.castView(view, R.id.tv_personalInfo_mystore, "field 'tvReceiverInfoStoreinfo'", TextView.class);
    tvReceiverInfoStoreinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewShouhuolineStoreinfo = Utils.findRequiredView(source, R.id.view_personalline_mystore, "field 'viewShouhuolineStoreinfo'");
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage_myStore, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreActivity target = this.target;
    // target is cleared on the first call, so a repeated call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAsi = null;
    target.tvBaseInfoStoreinfo = null;
    target.viewBaselineStoreinfo = null;
    target.tvReceiverInfoStoreinfo = null;
    target.viewShouhuolineStoreinfo = null;
    target.viewPage = null;

    tvBaseInfoStoreinfoView.setOnClickListener(null);
    tvBaseInfoStoreinfoView = null;
    tvReceiverInfoStoreinfoView.setOnClickListener(null);
    tvReceiverInfoStoreinfoView = null;
  }
}
