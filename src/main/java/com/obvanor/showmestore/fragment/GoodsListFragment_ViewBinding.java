/*
 * Binds a GoodsListFragment to its layout with ButterKnife. The constructor looks up four views by
 * id, stores them in the fragment's fields, and wires two text views so a click on either one
 * reaches the fragment's single onClick, which must tell them apart by the view it is given.
 * unbind reverses all of this and may run only once per binding.
 */
package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  /**
   * Kept only so unbind can detach its listener, since the fragment has no field for this view.
   */
  private View goshopView;

  private View gologinView;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the message names the field.
    target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist_homegoods, "field 'rvGoodslist'", RecyclerView.class);
    target.linNullGoods = Utils.findRequiredViewAsType(source, R.id.lin_nullGoods_homegoods, "field 'linNullGoods'", LinearLayout.class);
    target.tvNullHint = Utils.findRequiredViewAsType(source, R.id.tv_nullHint_homegoods, "field 'tvNullHint'", TextView.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login_homegoods, "field 'linLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goshop_homegoods, "method 'onClick'");
    goshopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gologin_homegoods, "method 'onClick'");
    gologinView = view;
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
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodslist = null;
    target.linNullGoods = null;
    target.tvNullHint = null;
    target.linLogin = null;

    // The listeners must be removed because each anonymous listener holds the fragment, and the
    // views would otherwise keep it reachable.
    goshopView.setOnClickListener(null);
    goshopView = null;
    gologinView.setOnClickListener(null);
    gologinView = null;
  }
}
