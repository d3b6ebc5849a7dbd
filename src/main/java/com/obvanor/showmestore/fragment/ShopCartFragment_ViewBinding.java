/*
 * Connects the fields of a ShopCartFragment to the views of its inflated layout and sends clicks
 * from five of those views to the fragment's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by id in source and casts it to the field's type; the description
 * string passed with each lookup names the field, and the method where one exists, for the
 * exception raised when a required view is absent or of the wrong type. The five views that get
 * listeners are also kept here, because unbind must detach those listeners after it nulls the
 * fragment's fields. unbind may run only once per binding.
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

import com.welvetix.toolbarlibrary.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ShopCartFragment target;

    /**
     * The five views that received click listeners, kept so unbind can remove the listeners; the
     * names carry no other meaning.
     */
    private View view2131624617;
    private View view2131624618;
    private View view2131624622;
    private View view2131624623;
    private View view2131624627;

    /**
     * Must run on the UI thread with source already holding the fragment's layout, since every
     * lookup here is required and fails at once if its id is missing.
     */
    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        target.tbFs = Utils.findRequiredViewAsType(source, R.id.tb_fs, "field 'tbFs'", TitleBar.class);
        target.srlShopcart = Utils.findRequiredViewAsType(source, R.id.srl_shopcart, "field 'srlShopcart'", SmartRefreshLayout.class);
        target.rvCouponlistShopcart = Utils.findRequiredViewAsType(source, R.id.rv_couponlist_shopcart, "field 'rvCouponlistShopcart'", RecyclerView.class);
        target.rvProductlistShopcar = Utils.findRequiredViewAsType(source, R.id.rv_productlist_shopcar, "field 'rvProductlistShopcar'", RecyclerView.class);
        target.rvGiftlistShopcar = Utils.findRequiredViewAsType(source, R.id.rv_giftlist_shopcar, "field 'rvGiftlistShopcar'", RecyclerView.class);
        target.rvShixiaoShopcar = Utils.findRequiredViewAsType(source, R.id.rv_shixiao_shopcar, "field 'rvShixiaoShopcar'", RecyclerView.class);
        // Uses findRequiredView and then castView instead of one typed lookup because the same
        // view is needed twice, once as the fragment field and once as the host of the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_qingkong_shopcar, "field 'tvQingkongShopcar' and method 'onClick'");
        target.tvQingkongShopcar = Utils.castView(view, R.id.tv_qingkong_shopcar, "field 'tvQingkongShopcar'", TextView.class);
        view2131624617 = view;
        // Every clickable view forwards to the same target.onClick with the clicked view, so
        // onClick has to tell them apart by view id; the debouncing listener drops a rapid repeat
        // click instead of delivering it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvQsFs = Utils.findRequiredViewAsType(source, R.id.tv_qs_fs, "field 'tvQsFs'", TextView.class);
        // Reuses the local view variable; the previous view was already saved in its own field, so
        // overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.ll_qs_fs, "field 'llQsFs' and method 'onClick'");
        target.llQsFs = Utils.castView(view, R.id.ll_qs_fs, "field 'llQsFs'", LinearLayout.class);
        view2131624618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPriceFs = Utils.findRequiredViewAsType(source, R.id.tv_price_fs, "field 'tvPriceFs'", TextView.class);
        target.llPriceFs = Utils.findRequiredViewAsType(source, R.id.ll_price_fs, "field 'llPriceFs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_total_shopcar, "field 'tvTotalShopcar' and method 'onClick'");
        target.tvTotalShopcar = Utils.castView(view, R.id.tv_total_shopcar, "field 'tvTotalShopcar'", TextView.class);
        view2131624622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAllselFs = Utils.findRequiredViewAsType(source, R.id.iv_allsel_fs, "field 'ivAllselFs'", ImageView.class);
        target.tvAllselFs = Utils.findRequiredViewAsType(source, R.id.tv_allsel_fs, "field 'tvAllselFs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_allsel_fs, "field 'llAllselFs' and method 'onClick'");
        target.llAllselFs = Utils.castView(view, R.id.ll_allsel_fs, "field 'llAllselFs'", LinearLayout.class);
        view2131624623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goshop_shopcar, "field 'tvGoshopShopcar' and method 'onClick'");
        target.tvGoshopShopcar = Utils.castView(view, R.id.tv_goshop_shopcar, "field 'tvGoshopShopcar'", TextView.class);
        view2131624627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views only fill fields and get no listeners, so unbind has nothing to
        // detach for them.
        target.linNullshopcarShopcar = Utils.findRequiredViewAsType(source, R.id.lin_nullshopcar_shopcar, "field 'linNullshopcarShopcar'", LinearLayout.class);
        target.llCouponlistShopcart = Utils.findRequiredViewAsType(source, R.id.ll_couponlist_shopcart, "field 'llCouponlistShopcart'", LinearLayout.class);
        target.llProductlistShopcar = Utils.findRequiredViewAsType(source, R.id.ll_productlist_shopcar, "field 'llProductlistShopcar'", LinearLayout.class);
        target.llGiftlistShopcar = Utils.findRequiredViewAsType(source, R.id.ll_giftlist_shopcar, "field 'llGiftlistShopcar'", LinearLayout.class);
        target.llShixiaoShopcar = Utils.findRequiredViewAsType(source, R.id.ll_shixiao_shopcar, "field 'llShixiaoShopcar'", LinearLayout.class);
        target.linLoad = Utils.findRequiredViewAsType(source, R.id.lin_loading_shopcar, "field 'linLoad'", LinearLayout.class);
        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_loading_shopcar, "field 'ivLoad'", ImageView.class);
    }

    /**
     * Captures target and clears this.target before anything else, so a second call hits the check
     * and throws instead of nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set so the fragment no longer holds views of a layout
        // that is being torn down.
        target.tbFs = null;
        target.srlShopcart = null;
        target.rvCouponlistShopcart = null;
        target.rvProductlistShopcar = null;
        target.rvGiftlistShopcar = null;
        target.rvShixiaoShopcar = null;
        target.tvQingkongShopcar = null;
        target.tvQsFs = null;
        target.llQsFs = null;
        target.tvPriceFs = null;
        target.llPriceFs = null;
        target.tvTotalShopcar = null;
        target.ivAllselFs = null;
        target.tvAllselFs = null;
        target.llAllselFs = null;
        target.tvGoshopShopcar = null;
        target.linNullshopcarShopcar = null;
        target.llCouponlistShopcart = null;
        target.llProductlistShopcar = null;
        target.llGiftlistShopcar = null;
        target.llShixiaoShopcar = null;
        target.linLoad = null;
        target.ivLoad = null;

        // Removes each listener before dropping the view, because the anonymous listeners capture
        // the fragment and would otherwise stay reachable through the views.
        view2131624617.setOnClickListener(null);
        view2131624617 = null;
        view2131624618.setOnClickListener(null);
        view2131624618 = null;
        view2131624622.setOnClickListener(null);
        view2131624622 = null;
        view2131624623.setOnClickListener(null);
        view2131624623 = null;
        view2131624627.setOnClickListener(null);
        view2131624627 = null;
    }
}
