/*
 * Connects ClassifyFragment to its inflated layout. The constructor looks up eleven required views
 * into the fragment's fields and gives four more views debounced click listeners that all forward
 * to the fragment's onClick. unbind reverses this by nulling the fragment's fields and detaching
 * those listeners; it may run only once per binding.
 */
package com.obvanor.showmestore.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.AddAnimView;
import com.zhy.android.percent.support.PercentFrameLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private ClassifyFragment target;

  /**
   * This and the three fields below keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131624528;

  private View view2131624529;

  private View view2131624534;

  private View view2131624537;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewClassone = Utils.findRequiredViewAsType(source, R.id.recyclerView_classone_classifly, "field 'recyclerViewClassone'", RecyclerView.class);
    target.recyclerViewClasstwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_classtwo_classifly, "field 'recyclerViewClasstwo'", RecyclerView.class);
    target.tvPaixuname = Utils.findRequiredViewAsType(source, R.id.tv_paixuname_classifly, "field 'tvPaixuname'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goodslist_classifly, "field 'recyclerViewGoods'", RecyclerView.class);
    target.srlClassifly = Utils.findRequiredViewAsType(source, R.id.srl_classifly, "field 'srlClassifly'", SmartRefreshLayout.class);
    target.tvClassAndNumber = Utils.findRequiredViewAsType(source, R.id.tv_classAndNumber_classifly, "field 'tvClassAndNumber'", TextView.class);
    target.ivPaixuIcon = Utils.findRequiredViewAsType(source, R.id.iv_paixuIcon_classifly, "field 'ivPaixuIcon'", ImageView.class);
    target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null_classifly, "field 'linNull'", LinearLayout.class);
    target.linNullAll = Utils.findRequiredViewAsType(source, R.id.lin_null_all_classifly, "field 'linNullAll'", LinearLayout.class);
    target.addCarAnimView = Utils.findRequiredViewAsType(source, R.id.addCarAnimView_classfly, "field 'addCarAnimView'", AddAnimView.class);
    target.frameDataloading = Utils.findRequiredViewAsType(source, R.id.frame_dataloading, "field 'frameDataloading'", PercentFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_search_classifly, "method 'onClick'");
    view2131624528 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share the one onClick, so the fragment has to branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu_classifly, "method 'onClick'");
    view2131624529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_paixu_classifly, "method 'onClick'");
    view2131624534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_screen_classifly, "method 'onClick'");
    view2131624537 = view;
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
    ClassifyFragment target = this.target;
    // A second unbind is rejected instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.recyclerViewClassone = null;
    target.recyclerViewClasstwo = null;
    target.tvPaixuname = null;
    target.recyclerViewGoods = null;
    target.srlClassifly = null;
    target.tvClassAndNumber = null;
    target.ivPaixuIcon = null;
    target.linNull = null;
    target.linNullAll = null;
    target.addCarAnimView = null;
    target.frameDataloading = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view2131624528.setOnClickListener(null);
    view2131624528 = null;
    view2131624529.setOnClickListener(null);
    view2131624529 = null;
    view2131624534.setOnClickListener(null);
    view2131624534 = null;
    view2131624537.setOnClickListener(null);
    view2131624537 = null;
  }
}
