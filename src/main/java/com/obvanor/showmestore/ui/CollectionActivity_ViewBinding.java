/*
 * Binds CollectionActivity's view fields by id from a root view and routes clicks on the two shop
 * buttons to the activity's onClick. unbind reverses this by clearing those fields and the two
 * click listeners, and it can succeed only once per binding.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.AddAnimView;
import com.zhy.android.percent.support.PercentFrameLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as already cleared.
   */
  private CollectionActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View tvGoshopCollectionView;
  private View tvGoshopcarCollectionView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tbCollection = Utils.findRequiredViewAsType(source, R.id.tb_collection, "field 'tbCollection'", TitleBar.class);
    target.recyclerViewClassCollection = Utils.findRequiredViewAsType(source, R.id.recyclerView_class_collection, "field 'recyclerViewClassCollection'", RecyclerView.class);
    target.flCariconCollection = Utils.findRequiredViewAsType(source, R.id.fl_carIcon_collection, "field 'flCariconCollection'", FrameLayout.class);
    target.rvGoodslistCollection = Utils.findRequiredViewAsType(source, R.id.rv_goodslist_collection, "field 'rvGoodslistCollection'", RecyclerView.class);
    target.linNullcollection = Utils.findRequiredViewAsType(source, R.id.lin_nullcollection, "field 'linNullcollection'", LinearLayout.class);
    target.tvTotalCollection = Utils.findRequiredViewAsType(source, R.id.tv_total_collection, "field 'tvTotalCollection'", TextView.class);
    target.tvCarnumCollection = Utils.findRequiredViewAsType(source, R.id.tv_carnum_collection, "field 'tvCarnumCollection'", TextView.class);
    target.addCarAnimView = Utils.findRequiredViewAsType(source, R.id.addCarAnimView_collection, "field 'addCarAnimView'", AddAnimView.class);
    target.frameDataloading = Utils.findRequiredViewAsType(source, R.id.frame_dataloading, "field 'frameDataloading'", PercentFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goshop_collection, "method 'onClick'");
    tvGoshopCollectionView = view;
    // A ButterKnife debouncing listener drops rapid repeated clicks before it forwards a click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart button goes to the same onClick, which tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_goshopcar_collection, "method 'onClick'");
    tvGoshopcarCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the target is cleared first; it then
   * nulls every bound field and removes both listeners so the views no longer reference the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCollection = null;
    target.recyclerViewClassCollection = null;
    target.flCariconCollection = null;
    target.rvGoodslistCollection = null;
    target.linNullcollection = null;
    target.tvTotalCollection = null;
    target.tvCarnumCollection = null;
    target.addCarAnimView = null;
    target.frameDataloading = null;

    tvGoshopCollectionView.setOnClickListener(null);
    tvGoshopCollectionView = null;
    tvGoshopcarCollectionView.setOnClickListener(null);
    tvGoshopcarCollectionView = null;
  }
}
