/*
 * Binds PickUpInfoActivity's views by id into its fields and sends clicks on the contact and time
 * labels to its onClick. Clicks go through DebouncingOnClickListener. unbind clears every field
 * and both listeners and may run only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class PickUpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Being null afterwards is what makes a repeated unbind throw.
   */
  private PickUpInfoActivity target;

  /**
   * The two clickable views are kept so their listeners can be removed in unbind.
   */
  private View tvContactsView;
  private View tvSelTimeView;

  @UiThread
  public PickUpInfoActivity_ViewBinding(PickUpInfoActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpInfoActivity_ViewBinding(final PickUpInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title bar, store name and address are bound only as fields; they get no click handling
    // here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_pickupInfo, "field 'titleBar'", TitleBar.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename_pickupInfo, "field 'tvStorename'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_pickupInfo, "field 'tvAddress'", TextView.class);
    // The contact label is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contacts_pickupInfo, "field 'tvContacts' and method 'onClick'");
    target.tvContacts = Utils.castView(view, R.id.tv_contacts_pickupInfo, "field 'tvContacts'", TextView.class);
    tvContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time label is wired the same way; both targets share the activity's single onClick,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_selTime_pickupInfo, "field 'tvSelTime' and method 'onClick'");
    target.tvSelTime = Utils.castView(view, R.id.tv_selTime_pickupInfo, "field 'tvSelTime'", TextView.class);
    tvSelTimeView = view;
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
    PickUpInfoActivity target = this.target;
    // Clearing target first means a second call fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvStorename = null;
    target.tvAddress = null;
    target.tvContacts = null;
    target.tvSelTime = null;

    // Listeners are detached before the view references are dropped.
    tvContactsView.setOnClickListener(null);
    tvContactsView = null;
    tvSelTimeView.setOnClickListener(null);
    tvSelTimeView = null;
  }
}
