/*
 * Fills the three view fields of GoodsDetailsListActivity from a layout and clears them again on
 * unbind; no click handlers are wired, so there is nothing else to release.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;

public class GoodsDetailsListActivity_ViewBinding implements Unbinder {
    private GoodsDetailsListActivity target;

    @UiThread
    public GoodsDetailsListActivity_ViewBinding(GoodsDetailsListActivity target) {
        // Uses the window's decor view as the search root, so this must run after the content view
        // is set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsListActivity_ViewBinding(GoodsDetailsListActivity target, View source) {
        this.target = target;

        target.tbDetailsList = Utils.findRequiredViewAsType(source, R.id.tb_details_list, "field 'tbDetailsList'", TitleBar.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
        target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailsListActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbDetailsList = null;
        target.rvGoodsList = null;
        target.rvGiftList = null;
    }
}
