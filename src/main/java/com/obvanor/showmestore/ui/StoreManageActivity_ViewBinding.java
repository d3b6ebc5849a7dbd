/*
 * Connects StoreManageActivity's annotated fields to views looked up by id under a source view. It
 * routes clicks on the failed-store toggle row and the new-store button to the activity's onClick
 * through ButterKnife's DebouncingOnClickListener. unbind nulls those fields and removes both
 * listeners, and it can succeed only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class StoreManageActivity_ViewBinding implements Unbinder {
  private StoreManageActivity target;

  private View linViewFailedStoreView;
  private View tvNewStoreView;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // Searches for views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted description
    // names the field in the error.
    target.tbAsm = Utils.findRequiredViewAsType(source, R.id.tb_asm, "field 'tbAsm'", TitleBar.class);
    target.rlvStoreListStoremanage = Utils.findRequiredViewAsType(source, R.id.rlv_storeList_storemanage, "field 'rlvStoreListStoremanage'", RecyclerView.class);
    target.rlvFailedStore = Utils.findRequiredViewAsType(source, R.id.rlv_failedStore_storemanage, "field 'rlvFailedStore'", RecyclerView.class);
    target.linFailedStore = Utils.findRequiredViewAsType(source, R.id.lin_failedStore_storemanage, "field 'linFailedStore'", LinearLayout.class);
    target.tvViewFailedStore = Utils.findRequiredViewAsType(source, R.id.tv_viewFailedStore_storemanage, "field 'tvViewFailedStore'", TextView.class);
    target.ivViewFailedStore = Utils.findRequiredViewAsType(source, R.id.iv_viewFailedStore_storemanage, "field 'ivViewFailedStore'", ImageView.class);
    // This view needs both a field and a click handler, so it is found once, cast for the field,
    // and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lin_viewFailedStore_storemanage, "field 'linViewFailedStore' and method 'onClick'");
    target.linViewFailedStore = Utils.castView(view, R.id.lin_viewFailedStore_storemanage, "field 'linViewFailedStore'", LinearLayout.class);
    linViewFailedStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The new-store button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_newStore_storemanage, "method 'onClick'");
    tvNewStoreView = view;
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
    StoreManageActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAsm = null;
    target.rlvStoreListStoremanage = null;
    target.rlvFailedStore = null;
    target.linFailedStore = null;
    target.tvViewFailedStore = null;
    target.ivViewFailedStore = null;
    target.linViewFailedStore = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the handlers.
    linViewFailedStoreView.setOnClickListener(null);
    linViewFailedStoreView = null;
    tvNewStoreView.setOnClickListener(null);
    tvNewStoreView = null;
  }
}
