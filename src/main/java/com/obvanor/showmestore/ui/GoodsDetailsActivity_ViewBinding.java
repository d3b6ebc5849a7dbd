/*
 * Connects GoodsDetailsActivity's view fields to the views of its layout and routes clicks from
 * many of those views to the activity. The constructor looks up each view by id and casts it to
 * the field's type. For clickable views it attaches a debouncing listener that forwards to the
 * single onClick(View) method, whose only clue to the source is the view passed in. Every view
 * given a listener is also held in one of this class's own fields so unbind can detach it. unbind
 * clears all activity fields and listeners and may run only once per instance.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvetix.flowlayoutlibrary.TagLayout;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.widget.AddAnimView;
import com.obvanor.showmestore.widget.MyScrollView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private GoodsDetailsActivity target;

    /**
     * One field per view given a click listener, fourteen in all, each kept so unbind can remove
     * that listener. Eight of these views have no activity field, so these fields are the only
     * references to them.
     */
    private View view2131624197;
    private View view2131624203;
    private View view2131624214;
    private View view2131624217;
    private View view2131624220;
    private View view2131624221;
    private View view2131624237;
    private View view2131624224;
    private View view2131624227;
    private View view2131624230;
    private View view2131624233;
    private View view2131624238;
    private View view2131624215;
    private View view2131624219;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // The decor view covers the whole window, so this must run after the content view is set;
        // otherwise a required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it first holds the found view, which is cast for the
        // activity field and stored for unbind before its listener is added.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is of another class; the quoted text only names the field in that error message.
        target.scorllview = Utils.findRequiredViewAsType(source, R.id.scorllview_goodsdetails, "field 'scorllview'", MyScrollView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title_goodsdetails, "field 'linTitle'", LinearLayout.class);
        target.frameTitle = Utils.findRequiredViewAsType(source, R.id.frame_title_goodsdetails, "field 'frameTitle'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_goodsdetails, "field 'tvTitle'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_goodsdetails, "field 'tvGoods'", TextView.class);
        // Bound as plain View with findRequiredView, so any view class is accepted and no cast can
        // fail.
        target.viewlineGoods = Utils.findRequiredView(source, R.id.viewline_goods_goodsdetails, "field 'viewlineGoods'");
        target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_goodsdetails, "field 'tvTuijian'", TextView.class);
        target.viewlineTuijian = Utils.findRequiredView(source, R.id.viewline_tuijian_goodsdetails, "field 'viewlineTuijian'");
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_goodsdetails, "field 'tvInfo'", TextView.class);
        target.viewlineInfo = Utils.findRequiredView(source, R.id.viewline_info_goodsdetails, "field 'viewlineInfo'");
        target.tvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu_goodsdetails, "field 'tvCanshu'", TextView.class);
        target.viewlineCanshu = Utils.findRequiredView(source, R.id.viewline_canshu_goodsdetails, "field 'viewlineCanshu'");
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage_goodsdetails, "field 'viewpage'", ViewPager.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_goodsdetails, "field 'ivIcon'", ImageView.class);
        target.tvThisnum = Utils.findRequiredViewAsType(source, R.id.tv_thisnum_goodsdetails, "field 'tvThisnum'", TextView.class);
        target.tvNameAgd = Utils.findRequiredViewAsType(source, R.id.tv_name_goodsdetails, "field 'tvNameAgd'", TextView.class);
        // Looked up untyped first because the same view serves both the linSubTitle field and the
        // click handler; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.lin_subTitle_goodsdetails, "field 'linSubTitle' and method 'onClick'");
        target.linSubTitle = Utils.castView(view, R.id.lin_subTitle_goodsdetails, "field 'linSubTitle'", LinearLayout.class);
        view2131624197 = view;
        // Each listener is a fresh anonymous object that captures target, which is why every one
        // must be cleared again in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain typed lookups resume here; the description strings matter only for error messages,
        // not for which field is assigned.
        target.linGoosdInfo = Utils.findRequiredViewAsType(source, R.id.lin_goodsinfo_goodsdetails, "field 'linGoosdInfo'", LinearLayout.class);
        target.tvCaptionAgd = Utils.findRequiredViewAsType(source, R.id.tv_caption_goodsdetails, "field 'tvCaptionAgd'", TextView.class);
        // These four ids end in goodsmodule rather than goodsdetails, but they are searched for
        // under the same source view like the rest.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_goodsmodule, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_goodsmodule, "field 'tvUnit'", TextView.class);
        target.tvMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_marketprice_goodsmodule, "field 'tvMarketprice'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_goodsmodule, "field 'tvTip'", TextView.class);
        target.tvUnitprice = Utils.findRequiredViewAsType(source, R.id.tv_unitprice_goodsdetails, "field 'tvUnitprice'", TextView.class);
        target.tagGuige = Utils.findRequiredViewAsType(source, R.id.tag_guige_goodsdetails, "field 'tagGuige'", TagLayout.class);
        target.viewlineCoupon = Utils.findRequiredView(source, R.id.viewline_coupon_goodsdetails, "field 'viewlineCoupon'");
        view = Utils.findRequiredView(source, R.id.lin_coupon_goodsdetails, "field 'linCoupon' and method 'onClick'");
        target.linCoupon = Utils.castView(view, R.id.lin_coupon_goodsdetails, "field 'linCoupon'", LinearLayout.class);
        view2131624203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNamePromotions = Utils.findRequiredViewAsType(source, R.id.tv_name_promotions_goodsdetails, "field 'tvNamePromotions'", TextView.class);
        target.tvTitlePromotions = Utils.findRequiredViewAsType(source, R.id.tv_title_promotions_goodsdetails, "field 'tvTitlePromotions'", TextView.class);
        target.linTuijianPos = Utils.findRequiredViewAsType(source, R.id.lin_tuijianPos_goodsdetails, "field 'linTuijianPos'", LinearLayout.class);
        // Two RecyclerView fields and a WebView are bound by type, so a layout that declares these
        // ids with other view classes makes the constructor throw.
        target.recyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerView_tuijian_goodsdetails, "field 'recyclerViewTuijian'", RecyclerView.class);
        target.linInfoPos = Utils.findRequiredViewAsType(source, R.id.lin_infoPos_goodsdetails, "field 'linInfoPos'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_goodsdetails, "field 'webview'", WebView.class);
        target.viewInfo = Utils.findRequiredView(source, R.id.view_infoline_goodsdetails, "field 'viewInfo'");
        target.recyclerViewCanshu = Utils.findRequiredViewAsType(source, R.id.recyclerView_canshu_goodsdetails, "field 'recyclerViewCanshu'", RecyclerView.class);
        target.linCount = Utils.findRequiredViewAsType(source, R.id.lin_count_goodsdetails, "field 'linCount'", LinearLayout.class);
        // Only ivSc gets a listener; ivSc2 on the following line is bound as a field only.
        view = Utils.findRequiredView(source, R.id.iv_sc_goodsdetails, "field 'ivSc' and method 'onClick'");
        target.ivSc = Utils.castView(view, R.id.iv_sc_goodsdetails, "field 'ivSc'", ImageView.class);
        view2131624214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSc2 = Utils.findRequiredViewAsType(source, R.id.iv_sc2_goodsdetails, "field 'ivSc2'", ImageView.class);
        target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum_goodsdetails, "field 'tvCarnum'", TextView.class);
        target.linAddOrDel = Utils.findRequiredViewAsType(source, R.id.lin_addanddelete_goodsdetails, "field 'linAddOrDel'", LinearLayout.class);
        // tvAddCarOrDaohuo, tvGoodsNum and ivAddGoods each get both a field and a listener, while
        // iv_del_goodsdetails is wired further down with a listener only.
        view = Utils.findRequiredView(source, R.id.tv_addcar_goodsdetails, "field 'tvAddCarOrDaohuo' and method 'onClick'");
        target.tvAddCarOrDaohuo = Utils.castView(view, R.id.tv_addcar_goodsdetails, "field 'tvAddCarOrDaohuo'", TextView.class);
        view2131624217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goodsnum_goodsdetails, "field 'tvGoodsNum' and method 'onClick'");
        target.tvGoodsNum = Utils.castView(view, R.id.tv_goodsnum_goodsdetails, "field 'tvGoodsNum'", TextView.class);
        view2131624220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_goodsdetails, "field 'ivAddGoods' and method 'onClick'");
        target.ivAddGoods = Utils.castView(view, R.id.iv_add_goodsdetails, "field 'ivAddGoods'", ImageView.class);
        view2131624221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvSellOut and addAnimView are the last field-only bindings; the found view must be an
        // AddAnimView or a subclass for the cast to pass.
        target.tvSellOut = Utils.findRequiredViewAsType(source, R.id.tv_sellout_goodsdetails, "field 'tvSellOut'", TextView.class);
        target.addAnimView = Utils.findRequiredViewAsType(source, R.id.addAnimView_goodsdetails, "field 'addAnimView'", AddAnimView.class);
        // From here on each view is looked up only for its click listener, so the description
        // names just the method and no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.iv_return_goodsdetails, "method 'onClick'");
        view2131624237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four lin_*_goodsdetails rows bound here all go to the same onClick, which receives
        // the clicked view as its only clue to which row it was.
        view = Utils.findRequiredView(source, R.id.lin_goods_goodsdetails, "method 'onClick'");
        view2131624224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tuijian_goodsdetails, "method 'onClick'");
        view2131624227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_info_goodsdetails, "method 'onClick'");
        view2131624230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_canshu_goodsdetails, "method 'onClick'");
        view2131624233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fankui_goodsdetails, "method 'onClick'");
        view2131624238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listener-only like the views above: the activity reacts to its clicks but has no field
        // through which to reach it otherwise.
        view = Utils.findRequiredView(source, R.id.fl_carIcon_goodsdetails, "method 'onClick'");
        view2131624215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view fields are declared in a different order from this binding order, but unbind
        // releases each one independently, so the order carries no meaning.
        view = Utils.findRequiredView(source, R.id.iv_del_goodsdetails, "method 'onClick'");
        view2131624219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Marked CallSuper so any subclass overriding unbind must call this one to release the
     * bindings.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        GoodsDetailsActivity target = this.target;
        // Calling unbind twice throws here, before the view fields below, which would already be
        // null, could be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every activity field lets the views be collected even if the activity object
        // outlives its layout.
        target.scorllview = null;
        target.linTitle = null;
        target.frameTitle = null;
        target.tvTitle = null;
        target.tvGoods = null;
        target.viewlineGoods = null;
        target.tvTuijian = null;
        target.viewlineTuijian = null;
        target.tvInfo = null;
        target.viewlineInfo = null;
        target.tvCanshu = null;
        target.viewlineCanshu = null;
        target.viewpage = null;
        target.ivIcon = null;
        target.tvThisnum = null;
        target.tvNameAgd = null;
        target.linSubTitle = null;
        target.linGoosdInfo = null;
        target.tvCaptionAgd = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvMarketprice = null;
        target.tvTip = null;
        target.tvUnitprice = null;
        target.tagGuige = null;
        target.viewlineCoupon = null;
        target.linCoupon = null;
        target.tvNamePromotions = null;
        target.tvTitlePromotions = null;
        target.linTuijianPos = null;
        target.recyclerViewTuijian = null;
        target.linInfoPos = null;
        target.webview = null;
        target.viewInfo = null;
        target.recyclerViewCanshu = null;
        target.linCount = null;
        target.ivSc = null;
        target.ivSc2 = null;
        target.tvCarnum = null;
        target.linAddOrDel = null;
        target.tvAddCarOrDaohuo = null;
        target.tvGoodsNum = null;
        target.ivAddGoods = null;
        target.tvSellOut = null;
        target.addAnimView = null;

        // Each listener captures the activity, so it is removed from its view before the reference
        // is dropped; otherwise the view would keep the activity reachable.
        view2131624197.setOnClickListener(null);
        view2131624197 = null;
        view2131624203.setOnClickListener(null);
        view2131624203 = null;
        view2131624214.setOnClickListener(null);
        view2131624214 = null;
        view2131624217.setOnClickListener(null);
        view2131624217 = null;
        view2131624220.setOnClickListener(null);
        view2131624220 = null;
        view2131624221.setOnClickListener(null);
        view2131624221 = null;
        view2131624237.setOnClickListener(null);
        view2131624237 = null;
        view2131624224.setOnClickListener(null);
        view2131624224 = null;
        view2131624227.setOnClickListener(null);
        view2131624227 = null;
        view2131624230.setOnClickListener(null);
        view2131624230 = null;
        view2131624233.setOnClickListener(null);
        view2131624233 = null;
        view2131624238.setOnClickListener(null);
        view2131624238 = null;
        view2131624215.setOnClickListener(null);
        view2131624215 = null;
        view2131624219.setOnClickListener(null);
        view2131624219 = null;

    }
}
