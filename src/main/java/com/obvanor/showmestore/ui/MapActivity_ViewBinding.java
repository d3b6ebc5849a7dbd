/*
 * Connects a MapActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's fields, and sends clicks from eight of the views to the activity's single onClick
 * method. Those eight views are also kept here, so unbind can detach their listeners after it
 * clears the activity's fields and its own target. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private MapActivity target;

  /**
   * Only views that receive click listeners are kept, because unbind must remove those listeners;
   * views bound only to fields need no handle here.
   */
  private View linSelAddressView;
  private View etSosuoView;
  private View tvCancelView;
  private View tvConfirmView;
  private View tvLoadAgainView;
  private View ivReturnView;
  private View ivLocationView;
  private View ivCkCenterView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and the cast fails if the view has another type, so the layout and field types must agree.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView_map, "field 'mapView'", MapView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area_map, "field 'tvArea'", TextView.class);
    target.ivAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_addressIcon_map, "field 'ivAddressIcon'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.lin_selAddress_map, "field 'linSelAddress' and method 'onClick'");
    target.linSelAddress = Utils.castView(view, R.id.lin_selAddress_map, "field 'linSelAddress'", LinearLayout.class);
    linSelAddressView = view;
    // DebouncingOnClickListener drops taps that come before the previous one has been reset, so a
    // fast double tap reaches onClick once. Every listener here calls the same target.onClick,
    // which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_sosuo_map, "field 'etSosuo' and method 'onClick'");
    target.etSosuo = Utils.castView(view, R.id.et_sosuo_map, "field 'etSosuo'", ContainsEmojiEditText.class);
    etSosuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_map, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel_map, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address_map, "field 'recyclerViewAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_map, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm_map, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content_map, "field 'linContent'", LinearLayout.class);
    target.recyclerViewSeachaddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_seachaddress_map, "field 'recyclerViewSeachaddress'", RecyclerView.class);
    target.tvSeachnull = Utils.findRequiredViewAsType(source, R.id.tv_seachnull_map, "field 'tvSeachnull'", TextView.class);
    target.frameSeach = Utils.findRequiredViewAsType(source, R.id.frame_seach_map, "field 'frameSeach'", FrameLayout.class);
    target.linMap = Utils.findRequiredViewAsType(source, R.id.lin_map, "field 'linMap'", LinearLayout.class);
    // These lookups are required like the rest, so the city, area and warehouse-list views must
    // also be under source when the activity binds.
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recyclerView_city_seladdresspopwindow, "field 'recyclerViewCity'", RecyclerView.class);
    target.recyclerViewArea = Utils.findRequiredViewAsType(source, R.id.recyclerView_area_seladdresspopwindow, "field 'recyclerViewArea'", RecyclerView.class);
    target.linSelwarehouse = Utils.findRequiredViewAsType(source, R.id.lin_seladdresspopwindow, "field 'linSelwarehouse'", LinearLayout.class);
    target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_loading_map, "field 'linLoad'", LinearLayout.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_loading_map, "field 'ivLoad'", ImageView.class);
    target.linLoadFailure = Utils.findRequiredViewAsType(source, R.id.lin_loadFailure_map, "field 'linLoadFailure'", LinearLayout.class);
    target.ivLoadIcon = Utils.findRequiredViewAsType(source, R.id.iv_loadicon_map, "field 'ivLoadIcon'", ImageView.class);
    target.tvLoadHint = Utils.findRequiredViewAsType(source, R.id.tv_loadHint_map, "field 'tvLoadHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadAgain_map, "field 'tvLoadAgain' and method 'onClick'");
    target.tvLoadAgain = Utils.castView(view, R.id.tv_loadAgain_map, "field 'tvLoadAgain'", TextView.class);
    tvLoadAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no field in the activity; they are looked up only so they can receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_return_map, "method 'onClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_map, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckCenter_map, "method 'onClick'");
    ivCkCenterView = view;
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
    MapActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the old layout.
    target.mapView = null;
    target.tvArea = null;
    target.ivAddressIcon = null;
    target.linSelAddress = null;
    target.etSosuo = null;
    target.tvCancel = null;
    target.recyclerViewAddress = null;
    target.tvConfirm = null;
    target.linContent = null;
    target.recyclerViewSeachaddress = null;
    target.tvSeachnull = null;
    target.frameSeach = null;
    target.linMap = null;
    target.recyclerViewCity = null;
    target.recyclerViewArea = null;
    target.linSelwarehouse = null;
    target.linLoad = null;
    target.ivLoad = null;
    target.linLoadFailure = null;
    target.ivLoadIcon = null;
    target.tvLoadHint = null;
    target.tvLoadAgain = null;

    // Each kept view loses its listener before its handle is dropped, so the view no longer holds
    // a listener that calls into the activity.
    linSelAddressView.setOnClickListener(null);
    linSelAddressView = null;
    etSosuoView.setOnClickListener(null);
    etSosuoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvLoadAgainView.setOnClickListener(null);
    tvLoadAgainView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    ivCkCenterView.setOnClickListener(null);
    ivCkCenterView = null;
  }
}
