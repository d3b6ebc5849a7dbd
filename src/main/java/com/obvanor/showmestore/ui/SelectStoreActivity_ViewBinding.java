/*
 * Binds eight views of the store-selection screen to the activity's fields. Two of them, the
 * confirm text and the "view denied stores" row, are also click targets. Clicks on both go through
 * debouncing listeners to the same onClick(View), which tells them apart by view id. unbind nulls
 * every field and detaches both listeners, and calling it twice throws.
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

public class SelectStoreActivity_ViewBinding implements Unbinder {
  private SelectStoreActivity target;

  /**
   * This reference is kept so unbind can remove the confirm listener.
   */
  private View tvConfirmSelstoreView;

  /**
   * This reference is kept so unbind can remove the toggle row's listener.
   */
  private View linViewFailedStoreView;

  @UiThread
  public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
    // This uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tbSelstore = Utils.findRequiredViewAsType(source, R.id.tb_selstore, "field 'tbSelstore'", TitleBar.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerView_store_selstore, "field 'rvStoreList'", RecyclerView.class);
    target.rvFailedStore = Utils.findRequiredViewAsType(source, R.id.rlv_failedStore_selstore, "field 'rvFailedStore'", RecyclerView.class);
    // One required lookup serves both the field and the click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm_selstore, "field 'tvConfirmSelstore' and method 'onClick'");
    target.tvConfirmSelstore = Utils.castView(view, R.id.tv_confirm_selstore, "field 'tvConfirmSelstore'", TextView.class);
    tvConfirmSelstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.linFailedStore = Utils.findRequiredViewAsType(source, R.id.lin_failedStore_selstore, "field 'linFailedStore'", LinearLayout.class);
    target.tvViewFailedStore = Utils.findRequiredViewAsType(source, R.id.tv_viewFailedStore_selstore, "field 'tvViewFailedStore'", TextView.class);
    target.ivViewFailedStore = Utils.findRequiredViewAsType(source, R.id.iv_viewFailedStore_selstore, "field 'ivViewFailedStore'", ImageView.class);
    // The same one-lookup pattern applies here: the view becomes both the LinearLayout field and
    // the second click target.
    view = Utils.findRequiredView(source, R.id.lin_viewFailedStore_selstore, "field 'linViewFailedStore' and method 'onClick'");
    target.linViewFailedStore = Utils.castView(view, R.id.lin_viewFailedStore_selstore, "field 'linViewFailedStore'", LinearLayout.class);
    linViewFailedStoreView = view;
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
    SelectStoreActivity target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSelstore = null;
    target.rvStoreList = null;
    target.rvFailedStore = null;
    target.tvConfirmSelstore = null;
    target.linFailedStore = null;
    target.tvViewFailedStore = null;
    target.ivViewFailedStore = null;
    target.linViewFailedStore = null;

    // Listeners are removed from the kept views because the activity fields were already nulled
    // above.
    tvConfirmSelstoreView.setOnClickListener(null);
    tvConfirmSelstoreView = null;
    linViewFailedStoreView.setOnClickListener(null);
    linViewFailedStoreView = null;
  }
}
