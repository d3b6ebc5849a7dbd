/*
 * Binds the views of a store-type screen into the fields of a StoreTypeActivity and wires three of
 * those views to its onClick method. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it. For the search field, the search-delete icon and
 * the cancel label it also keeps the raw view and sets a click listener that forwards to
 * target.onClick. unbind reverses all of this: it nulls the activity's fields, removes the three
 * listeners and can be called only once.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.flowlayoutlibrary.TagLayout;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class StoreTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private StoreTypeActivity target;

  /**
   * The raw clickable views are kept here only so unbind can detach their listeners.
   */
  private View etSearchView;

  private View ivSearchdelView;

  private View tvCancelView;

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target) {
    // With no root given, the activity's window decor view is used, so every id below is searched
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTypeActivity_ViewBinding(final StoreTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description of the field; Butter Knife puts it in the exception it
    // throws when the id is absent or the view has another type, so the layout must contain every
    // one of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar_storetype, "field 'titleBar'", TitleBar.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search_storetype, "field 'linSearch'", LinearLayout.class);
    target.recyclerViewTypeone = Utils.findRequiredViewAsType(source, R.id.recyclerView_typeone_storetype, "field 'recyclerViewTypeone'", RecyclerView.class);
    target.recyclerViewTypetwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_typetwo_storetype, "field 'recyclerViewTypetwo'", RecyclerView.class);
    target.recyclerViewTypethree = Utils.findRequiredViewAsType(source, R.id.recyclerView_typethree_storetype, "field 'recyclerViewTypethree'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine_storetype, "field 'viewLine'");
    target.tagStoreType = Utils.findRequiredViewAsType(source, R.id.tag_storeType_storetype, "field 'tagStoreType'", TagLayout.class);
    // Clickable views take three steps: find the view, cast it into the field, and keep the uncast
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.et_search_storetype, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search_storetype, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so rapid
    // taps reach target.onClick only once; all three listeners share the same onClick, which must
    // tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_searchdel_storetype, "field 'ivSearchdel' and method 'onClick'");
    target.ivSearchdel = Utils.castView(view, R.id.iv_searchdel_storetype, "field 'ivSearchdel'", ImageView.class);
    ivSearchdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_storetype, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel_storetype, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewSearchList = Utils.findRequiredViewAsType(source, R.id.recyclerView_searchList_storetype, "field 'recyclerViewSearchList'", RecyclerView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null_storetype, "field 'linNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTypeActivity target = this.target;
    // A second call to unbind fails here rather than setting fields to null on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.linSearch = null;
    target.recyclerViewTypeone = null;
    target.recyclerViewTypetwo = null;
    target.recyclerViewTypethree = null;
    target.viewLine = null;
    target.tagStoreType = null;
    target.etSearch = null;
    target.ivSearchdel = null;
    target.tvCancel = null;
    target.recyclerViewSearchList = null;
    target.linNull = null;

    // Taking the listeners off stops the views from holding a reference to the activity through
    // the anonymous classes after unbinding.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivSearchdelView.setOnClickListener(null);
    ivSearchdelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
