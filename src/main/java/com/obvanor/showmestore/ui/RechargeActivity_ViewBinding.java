/*
 * Connects RechargeActivity to its layout. The title bar, amount input, two indicator images and
 * recharge button go into fields. The recharge button and the two selection rows get debouncing
 * listeners that all call onClick with the clicked view. The selection rows have no activity
 * fields and are held only here. unbind may run once; it nulls the five fields and detaches the
 * three listeners.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 3 views' clicks to onClick. unbind undoes both.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can remove each listener; for the two selection rows, this is the only
   * reference the binding has.
   */
  private View viewTvRecharge;

  private View viewLinSelWeichatRecharge;

  private View viewLinSelzhifubaoRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBar'", TitleBar.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    target.ivWeichat = Utils.findRequiredViewAsType(source, R.id.iv_weichat_recharge, "field 'ivWeichat'", ImageView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_recharge, "field 'ivZhifubao'", ImageView.class);
    // The button is found once, then cast into tvRecharge and given the listener, so both refer to
    // the same TextView.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    // Debouncing drops a click that arrives before the previous one is released on the main
    // thread, so a double tap on recharge reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_selWeichat_recharge, "method 'onClick'");
    viewLinSelWeichatRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_selzhifubao_recharge, "method 'onClick'");
    viewLinSelzhifubaoRecharge = view;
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etBalance = null;
    target.ivWeichat = null;
    target.ivZhifubao = null;
    target.tvRecharge = null;

    // Listeners are removed through the binding's own references, not through the activity fields
    // nulled above, so the order of these two blocks does not matter.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewLinSelWeichatRecharge.setOnClickListener(null);
    viewLinSelWeichatRecharge = null;
    viewLinSelzhifubaoRecharge.setOnClickListener(null);
    viewLinSelzhifubaoRecharge = null;
  }
}
