/*
 * Shows the usable coupons cached as checkout JSON under the "CAR_USABLE_COUPONS" preference, lets
 * the user pick one or choose none, and returns that choice to the caller with result code 1 and
 * the extras "coupon" and "Price". initView puts the list adapter into selection mode. initData
 * attaches the row click handler and then loads the list. Loading also pre-selects the coupon
 * whose code arrived in the launch bundle. Picking a row and tapping the "don't use" frame both
 * finish the activity straight away.
 */
package com.obvanor.showmestore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.google.gson.Gson;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.CouponListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.net.response.OrderCheckoutResponse;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

public class SelectCouponActivity extends BaseSMActivity {

    @BindView(R.id.tb_selcoupon)
    TitleBar           tbSelcoupon;
    @BindView(R.id.iv_dontusecoupon_selcoupon)
    ImageView          ivDontusecouponSelcoupon;
    @BindView(R.id.recyclerView_couponlist_selcoupon)
    RecyclerView       recyclerViewCouponlistSelcoupon;
    @BindView(R.id.lin_nullcoupon_selcoupon)
    LinearLayout       linNullcouponSelcoupon;
    private CouponListAdapter couponListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void initView() {
        tbSelcoupon.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCouponlistSelcoupon.setLayoutManager(manager);
        recyclerViewCouponlistSelcoupon.setHasFixedSize(true);
        recyclerViewCouponlistSelcoupon.setNestedScrollingEnabled(false);
        // The adapter starts with no data and is filled by getCouponList, which initData calls
        // only after the click listener is attached.
        couponListAdapter = new CouponListAdapter(this, null);
        couponListAdapter.setSel(true);
        recyclerViewCouponlistSelcoupon.setAdapter(couponListAdapter);
    }

    @Override
    protected void initData() {
        couponListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is marked and the "don't use" icon switches to its unselected image
                // before the chosen coupon's code and price are returned.
                couponListAdapter.setSeletepos(position);
                ivDontusecouponSelcoupon.setImageResource(R.mipmap.store_wxz);
                Intent intent = new Intent();
                intent.putExtra("coupon", couponListAdapter.getItem(position).getCode());
                intent.putExtra("Price", couponListAdapter.getItem(position).getPrice());
                // Result code 1 is used both for a chosen coupon and for no coupon, so the caller
                // tells them apart by the extras; no coupon returns an empty code and price 0.
                setResult(1, intent);
                finish();
            }
        });
        getCouponList();
    }

    private void getCouponList() {
        String json = SharedPreferencesUtil.getString("CAR_USABLE_COUPONS");
        // When nothing is cached, the list stays empty and the empty-state panel keeps the
        // visibility the layout gives it.
        if (!json.isEmpty()) {
            OrderCheckoutResponse data = new Gson().fromJson(json, OrderCheckoutResponse.class);
            if (data.getData().getUsableCoupons().size() == 0) {
                linNullcouponSelcoupon.setVisibility(View.VISIBLE);
            } else {
                linNullcouponSelcoupon.setVisibility(View.GONE);
            }
            couponListAdapter.setData(data.getData().getUsableCoupons());

            String couponCode = "";
            // Any exception while reading the launch bundle is swallowed and leaves the code as
            // "", so no row is pre-selected.
            try {
                couponCode = mBundle.getString("coupon", "");
            } catch (Exception e) {
            }
            if (!couponCode.isEmpty()) {
                // This is a linear scan that stops at the first matching code; for example, a
                // passed code equal to row 2's code selects index 2 and shows "don't use" as
                // unselected.
                for (int i = 0; i < couponListAdapter.getData().size(); i++) {
                    if (couponListAdapter.getData().get(i).getCode().equals(couponCode)) {
                        ivDontusecouponSelcoupon.setImageResource(R.mipmap.store_wxz);
                        couponListAdapter.setSeletepos(i);
                        break;
                    }
                }
            }

        }
    }

    @OnClick(R.id.frame_dontusecoupon_selcoupon)
    public void onClick() {
        noCoupon();
    }

    private void noCoupon() {
        // The selection is cleared with -1 and the "don't use" icon is shown as selected before
        // the empty result is sent.
        ivDontusecouponSelcoupon.setImageResource(R.mipmap.store_xz);
        couponListAdapter.setSeletepos(-1);
        Intent intent = new Intent();
        intent.putExtra("coupon", "");
        intent.putExtra("Price", 0);
        setResult(1, intent);
        finish();
    }
}
