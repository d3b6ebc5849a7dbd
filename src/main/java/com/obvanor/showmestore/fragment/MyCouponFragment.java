/*
 * Shows one tab of the user's coupons (usable, used or expired), chosen by the integer passed to
 * newInstance. initView sets up a vertical list with an empty adapter. initData then reads the
 * argument and asks the presenter for that category, and a pull-to-refresh repeats the same
 * request. Results come back through couponCodeListSuccess, which fills the adapter and toggles an
 * empty-state panel, while showProgressUI ends the refresh animation when loading stops.
 */
package com.obvanor.showmestore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.CouponListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.Coupon.CouponContract;
import com.obvanor.showmestore.mvp.Coupon.CouponPresenter;
import com.obvanor.showmestore.net.data.CouponCodeListData;
import com.obvanor.showmestore.net.response.CouponCodeResponse;

public class MyCouponFragment extends BaseSMFragment<CouponPresenter> implements CouponContract.view {

    @BindView(R.id.recyclerView_coupon)
    RecyclerView recyclerViewCoupon;
    @BindView(R.id.lin_nullcoupon_mycoupon)
    LinearLayout linNullcouponMycoupon;
    @BindView(R.id.srl_mycoupon)
    SmartRefreshLayout srlMycoupon;

    /**
     * 可用优惠券
     */
    public static final String USABLE = "usable";
    /**
     * 已使用优惠券
     */
    public static final String USED = "used";
    /**
     * 已过期优惠券
     */
    public static final String EXPIRED = "expired";

    /**
     * Tab index read from the arguments: 0 is usable, 1 is used, 2 is expired. It is kept so a
     * refresh reloads the same category.
     */
    private int type = 0;

    private CouponListAdapter couponListAdapter;


    /**
     * The flag is stored under the key couponType, which initData reads back, so the fragment
     * should be created here so that this key exists.
     */
    public static MyCouponFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("couponType", flag);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycoupon_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCoupon.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data and couponCodeListSuccess fills it later. initData uses
        // this adapter, so initView has to run first.
        couponListAdapter = new CouponListAdapter(mActivity, null);
        recyclerViewCoupon.setAdapter(couponListAdapter);
    }

    @Override
    protected void initData() {
        mBundle = getArguments();
        type = mBundle.getInt("couponType");
        checkType(type);
        couponListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a coupon opens its details popup, anchored to the tapped view.
                couponListAdapter.showCouponDetailsPopWindow(view, position);
            }
        });

        srlMycoupon.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.colorTheme)));
        srlMycoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the current category. The refresh spinner is stopped in showProgressUI.
                checkType(type);
            }
        });

    }

    /**
     * 检查 type
     *
     * @param couponType
     */
    private void checkType(int couponType) {
        // The list is emptied before each request so that coupons from an earlier load are not
        // shown. A type outside 0 to 2 still clears the list but sends no request.
        couponListAdapter.clear();
        switch (couponType) {
            case 0:
                getPresenter().couponCodeList(USABLE);
                break;
            case 1:
                getPresenter().couponCodeList(USED);
                break;
            case 2:
                getPresenter().couponCodeList(EXPIRED);
                break;
        }
    }

    @Override
    public void showProgressUI(boolean isShow) {
        super.showProgressUI(isShow);
        // Only the hide call ends the pull-to-refresh animation, so a refresh the user started
        // stops as soon as loading finishes.
        if (!isShow) {
            srlMycoupon.finishRefresh();
        }
    }

    @Override
    public void couponCodeListSuccess(CouponCodeListData data) {
        // An empty content list shows the no-coupon panel. Otherwise the panel is hidden and the
        // list shows the results.
        if (data.getContent().size() == 0) {
            linNullcouponMycoupon.setVisibility(View.VISIBLE);
        } else {
            linNullcouponMycoupon.setVisibility(View.GONE);
        }
        couponListAdapter.setData(data.getContent());
    }

    @Override
    public void couponCodeExchangeListSuccess(CouponCodeResponse.DataBean data) {

    }

    @Override
    public void couponCodeExchangeSuccess() {

    }
}
