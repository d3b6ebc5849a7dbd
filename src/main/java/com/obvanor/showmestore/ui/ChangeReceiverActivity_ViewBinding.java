/*
 * Binds the activity's title bar and list fields by id and wires the add-address view to the
 * activity's onClick, then undoes both in unbind. The click view is kept in a field so unbind can
 * remove its listener. unbind may run only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class ChangeReceiverActivity_ViewBinding implements Unbinder {
  private ChangeReceiverActivity target;

  private View tvAddreceiverChange;

  @UiThread
  public ChangeReceiverActivity_ViewBinding(ChangeReceiverActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeReceiverActivity_ViewBinding(final ChangeReceiverActivity target, View source) {
    this.target = target;

    target.tbAc = Utils.findRequiredViewAsType(source, R.id.tb_addreceiver_change, "field 'tbAc'", TitleBar.class);
    target.rvReceiverChange = Utils.findRequiredViewAsType(source, R.id.rv_receiver_change, "field 'rvReceiverChange'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addreceiver_change, "method 'onClick'");
    tvAddreceiverChange = view;
    // The debouncing listener ignores closely repeated clicks and forwards to target.onClick,
    // where the view id selects the action.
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
    ChangeReceiverActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAc = null;
    target.rvReceiverChange = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvAddreceiverChange.setOnClickListener(null);
    tvAddreceiverChange = null;
  }
}
