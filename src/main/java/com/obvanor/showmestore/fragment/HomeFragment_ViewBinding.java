/*
 * Binds a HomeFragment to its layout with ButterKnife. The constructor finds thirteen single views
 * and a group of three image views by id and writes them into the fragment's fields, and unbind
 * sets all fourteen fields back to null. No click listeners are attached here, so unbinding only
 * has to clear fields. The fragment can rely on these fields only between construction and unbind,
 * after which they read null.
 */
package com.obvanor.showmestore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.bannerlibrary.Banner;
import com.welvetix.toolbarlibrary.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.HVScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check in unbind uses this to reject a second call.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // If any id is missing from the layout, or belongs to a view of another class, the lookup
    // throws, so the layout must contain every view listed here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'toolBar'", ToolBar.class);
    target.srlHomepage = Utils.findRequiredViewAsType(source, R.id.srl_homepage, "field 'srlHomepage'", SmartRefreshLayout.class);
    target.bannerFh = Utils.findRequiredViewAsType(source, R.id.banner_fh, "field 'bannerFh'", Banner.class);
    target.changyongScrollView = Utils.findRequiredViewAsType(source, R.id.hvScrollView_home, "field 'changyongScrollView'", HVScrollView.class);
    target.rvChangyong = Utils.findRequiredViewAsType(source, R.id.recyclerView_changyong_homepage, "field 'rvChangyong'", RecyclerView.class);
    target.rvDaohang = Utils.findRequiredViewAsType(source, R.id.recyclerView_daohang_homepage, "field 'rvDaohang'", RecyclerView.class);
    target.addCarAnimView = Utils.findRequiredViewAsType(source, R.id.addCarAnimView_homepage, "field 'addCarAnimView'", AddAnimView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage_homepage, "field 'viewPager'", ViewPager.class);
    target.ivMediumFh = Utils.findRequiredViewAsType(source, R.id.iv_medium_fh, "field 'ivMediumFh'", ImageView.class);
    target.linSearchCount = Utils.findRequiredViewAsType(source, R.id.lin_searchCount_homepage, "field 'linSearchCount'", LinearLayout.class);
    target.ablHome = Utils.findRequiredViewAsType(source, R.id.abl_home, "field 'ablHome'", AppBarLayout.class);
    target.linProgress = Utils.findRequiredViewAsType(source, R.id.lin_progress_home, "field 'linProgress'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_home, "field 'tvProgress'", TextView.class);
    // The three views go into one list in the order medium1, medium2, medium3, so index 0 of
    // ivMediums is iv_medium1_fh; if any one of them is missing, the whole binding fails.
    target.ivMediums = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_medium1_fh, "field 'ivMediums'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_medium2_fh, "field 'ivMediums'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_medium3_fh, "field 'ivMediums'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call fails at the check above instead
    // of clearing the fields a second time.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view tree once the tree is
    // torn down.
    target.toolBar = null;
    target.srlHomepage = null;
    target.bannerFh = null;
    target.changyongScrollView = null;
    target.rvChangyong = null;
    target.rvDaohang = null;
    target.addCarAnimView = null;
    target.viewPager = null;
    target.ivMediumFh = null;
    target.linSearchCount = null;
    target.ablHome = null;
    target.linProgress = null;
    target.tvProgress = null;
    target.ivMediums = null;
  }
}
