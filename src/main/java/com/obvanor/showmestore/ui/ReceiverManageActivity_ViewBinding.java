/*
 * Binds ReceiverManageActivity's title bar and receiver list by view id from a root view, the
 * window's decor view when none is given, and sets both fields back to null in unbind.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class ReceiverManageActivity_ViewBinding implements Unbinder {
  private ReceiverManageActivity target;

  @UiThread
  public ReceiverManageActivity_ViewBinding(ReceiverManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverManageActivity_ViewBinding(ReceiverManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the field in the error.
    target.tbReceivermanage = Utils.findRequiredViewAsType(source, R.id.tb_receivermanage, "field 'tbReceivermanage'", TitleBar.class);
    target.rlvStoreListReceivermanage = Utils.findRequiredViewAsType(source, R.id.rlv_storeList_receivermanage, "field 'rlvStoreListReceivermanage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverManageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbReceivermanage = null;
    target.rlvStoreListReceivermanage = null;
  }
}
