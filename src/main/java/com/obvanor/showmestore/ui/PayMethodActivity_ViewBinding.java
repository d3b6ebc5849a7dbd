/*
 * Connects PayMethodActivity's annotated fields to their views by id and routes the four tappable
 * views to the activity's onClick. Each lookup reports the field name, plus the method for
 * clickable ones, so a missing or wrongly typed view names what failed. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears every field and listener, and
 * it throws if called a second time.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class PayMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. Being null is how a second unbind is
   * detected.
   */
  private PayMethodActivity target;

  private View view2131624357;

  private View view2131624360;

  private View view2131624362;

  private View view2131624364;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // Without an explicit root view, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    target.tbPaymethod = Utils.findRequiredViewAsType(source, R.id.tb_paymethod, "field 'tbPaymethod'", TitleBar.class);
    target.tvPricePaymethod = Utils.findRequiredViewAsType(source, R.id.tv_price_paymethod, "field 'tvPricePaymethod'", TextView.class);
    // A single lookup serves both the field and the click handler, and the error text names both.
    view = Utils.findRequiredView(source, R.id.lin_selBalance_paymethod, "field 'linSelBalance' and method 'onClick'");
    target.linSelBalance = Utils.castView(view, R.id.lin_selBalance_paymethod, "field 'linSelBalance'", LinearLayout.class);
    view2131624357 = view;
    // The debouncing listener passes taps to the activity's onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image and text views without click handling are only found and cast.
    target.ivBalancePaymethod = Utils.findRequiredViewAsType(source, R.id.iv_balance_paymethod, "field 'ivBalancePaymethod'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_paymethod, "field 'tvBalance'", TextView.class);
    // The WeChat row is bound the same way as the balance row, with its own stored view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lin_selWeichat_paymethod, "field 'linSelWeichatPaymethod' and method 'onClick'");
    target.linSelWeichatPaymethod = Utils.castView(view, R.id.lin_selWeichat_paymethod, "field 'linSelWeichatPaymethod'", LinearLayout.class);
    view2131624360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWeichatPaymethod = Utils.findRequiredViewAsType(source, R.id.iv_weichat_paymethod, "field 'ivWeichatPaymethod'", ImageView.class);
    // The Alipay row, bound the same way as the two rows above.
    view = Utils.findRequiredView(source, R.id.lin_selzhifubao_paymethod, "field 'linSelzhifubaoPaymethod' and method 'onClick'");
    target.linSelzhifubaoPaymethod = Utils.castView(view, R.id.lin_selzhifubao_paymethod, "field 'linSelzhifubaoPaymethod'", LinearLayout.class);
    view2131624362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZhifubaoPaymethod = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_paymethod, "field 'ivZhifubaoPaymethod'", ImageView.class);
    // The pay button, the fourth clickable view, is wired to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay_paymethod, "field 'tvPayPaymethod' and method 'onClick'");
    target.tvPayPaymethod = Utils.castView(view, R.id.tv_pay_paymethod, "field 'tvPayPaymethod'", TextView.class);
    view2131624364 = view;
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
    PayMethodActivity target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer holds its views.
    target.tbPaymethod = null;
    target.tvPricePaymethod = null;
    target.linSelBalance = null;
    target.ivBalancePaymethod = null;
    target.tvBalance = null;
    target.linSelWeichatPaymethod = null;
    target.ivWeichatPaymethod = null;
    target.linSelzhifubaoPaymethod = null;
    target.ivZhifubaoPaymethod = null;
    target.tvPayPaymethod = null;

    // Listeners are removed from the stored views before those references are dropped.
    view2131624357.setOnClickListener(null);
    view2131624357 = null;
    view2131624360.setOnClickListener(null);
    view2131624360 = null;
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
  }
}
