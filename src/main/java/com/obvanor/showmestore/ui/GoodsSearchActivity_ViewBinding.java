/*
 * Wires a GoodsSearchActivity to the views of its layout and to its click handler. The
 * two-argument constructor looks up each required view by id, casts it and stores it into the
 * activity's fields. It also attaches a debouncing click listener that forwards to target.onClick
 * for the delete icon and for the cancel, clear-history, go-to-cart and feedback views. The views
 * that carry listeners are also kept in this object's own fields so that unbind can detach them
 * later. unbind is meant to run once after binding, and a second call throws.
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

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and nulled by unbind, which uses the null as
     * its already-unbound marker.
     */
    private GoodsSearchActivity target;

    /**
     * Each of these holds one view that was given a click listener, kept only so unbind can remove
     * that listener; views bound solely to activity fields are not stored here.
     */
    private View view2131624248;
    private View view2131624249;
    private View view2131624242;
    private View view2131624252;
    private View view2131624256;

    @UiThread
    public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // requested class; the quoted text names the field or method in that error message.
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent_search, "field 'etSearchContent'", ContainsEmojiEditText.class);
        // The delete icon is both a field and a click target, so it is looked up once, cast for
        // the field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_searchdel_goodssearch, "field 'ivSearchDel' and method 'onClick'");
        target.ivSearchDel = Utils.castView(view, R.id.iv_searchdel_goodssearch, "field 'ivSearchDel'", ImageView.class);
        view2131624248 = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a fast double tap reaches onClick once; all five listeners share
        // target.onClick, which has to branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tagflowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.tagflowlayout_history_search, "field 'tagflowlayoutHistory'", TagFlowLayout.class);
        target.tagflowlayoutHot = Utils.findRequiredViewAsType(source, R.id.tagflowlayout_hot_search, "field 'tagflowlayoutHot'", TagFlowLayout.class);
        target.recyclerViewSearchresult = Utils.findRequiredViewAsType(source, R.id.recyclerView_searchresult_goodsearch, "field 'recyclerViewSearchresult'", RecyclerView.class);
        target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom_goodsearch, "field 'frameBottom'", FrameLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_goodssearch, "field 'tvTotal'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carnum_goodssearch, "field 'tvCarNum'", TextView.class);
        target.linNull = Utils.findRequiredViewAsType(source, R.id.lin_null_goodssearch, "field 'linNull'", LinearLayout.class);
        target.linSearchAfter = Utils.findRequiredViewAsType(source, R.id.lin_searchAfter_search, "field 'linSearchAfter'", LinearLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null_search, "field 'tvNull'", TextView.class);
        target.addCarAnimView = Utils.findRequiredViewAsType(source, R.id.addCarAnimView_goodssearch, "field 'addCarAnimView'", AddAnimView.class);
        // These four views are click targets only; no activity field is assigned for them.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
        view2131624249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delhistory_search, "method 'onClick'");
        view2131624242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goshopcar_goodsserach, "method 'onClick'");
        view2131624252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback_goodssearch, "method 'onClick'");
        view2131624256 = view;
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
        GoodsSearchActivity target = this.target;
        // Reading target into a local and nulling the field first makes unbind one-shot: a
        // repeated call throws instead of touching views it already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchContent = null;
        target.ivSearchDel = null;
        target.tagflowlayoutHistory = null;
        target.tagflowlayoutHot = null;
        target.recyclerViewSearchresult = null;
        target.frameBottom = null;
        target.tvTotal = null;
        target.tvCarNum = null;
        target.linNull = null;
        target.linSearchAfter = null;
        target.tvNull = null;
        target.addCarAnimView = null;

        // Listeners are removed while the view references still exist, because after nulling there
        // is nothing left to detach them from; each anonymous listener captures target, so leaving
        // it attached would keep the activity reachable from its views.
        view2131624248.setOnClickListener(null);
        view2131624248 = null;
        view2131624249.setOnClickListener(null);
        view2131624249 = null;
        view2131624242.setOnClickListener(null);
        view2131624242 = null;
        view2131624252.setOnClickListener(null);
        view2131624252 = null;
        view2131624256.setOnClickListener(null);
        view2131624256 = null;
    }
}
