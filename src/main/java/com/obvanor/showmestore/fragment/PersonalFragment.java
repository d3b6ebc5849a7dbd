/*
 * Runs the member-centre screen: it shows the profile, balance, coupon count, points and badge
 * counts of orders by status, and sends taps to other screens. The member-index request from
 * initData, pull-to-refresh or RxBus string events is how login is learned. Success sets the
 * global Constants.IS_LOGIN, fills the views and then requests the order list, which is tallied
 * into three badges. Failure clears IS_LOGIN and resets every field to logged-out values.
 * Navigation reads IS_LOGIN through checkNext, and showProgressUI(false) ends the refresh
 * animation.
 */
package com.obvanor.showmestore.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.MyMember.MyMemberContract;
import com.obvanor.showmestore.mvp.MyMember.MyMemberPresenter;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.MemberIndexData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.ui.AboutActivity;
import com.obvanor.showmestore.ui.AfterServiceActivity;
import com.obvanor.showmestore.ui.BalanceActivity;
import com.obvanor.showmestore.ui.CollectionActivity;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.ui.MyCouponActivity;
import com.obvanor.showmestore.ui.MyOrderActivity;
import com.obvanor.showmestore.ui.SettingActivity;
import com.obvanor.showmestore.ui.StoreManageActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBus;
import com.obvanor.showmestore.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @ClassName PersonalFragment
 * @Description 个人中心
 */
@BindPresenters({MyMemberPresenter.class, OrderManagementPresenter.class})
public class PersonalFragment extends BaseSMFragment implements MyMemberContract.view, OrderManagementContract.view {
    // Both presenters are listed in the class's @BindPresenters annotation; memberIndex is called
    // on this one and orderList on the next.
    @BindPresenter
    MyMemberPresenter myMemberPresenter;
    @BindPresenter
    OrderManagementPresenter orderManagementPresenter;
    @BindView(R.id.srl_personal)
    SmartRefreshLayout srlPersonal;
    @BindView(R.id.iv_setting_personal)
    ImageView ivSetting;
    @BindView(R.id.iv_userIcon_personal)
    ImageView ivUserIconPersonal;
    @BindView(R.id.tv_userName_personal)
    TextView tvUserNamePersonal;
    @BindView(R.id.tv_userType_personal)
    TextView tvUserTypePersonal;
    @BindView(R.id.tv_storeManage_personal)
    TextView tvStoreManagePersonal;
    @BindView(R.id.tv_coupon_personal)
    TextView tvCouponPersonal;
    @BindView(R.id.lin_coupon_personal)
    LinearLayout linCouponPersonal;
    @BindView(R.id.tv_balance_personal)
    TextView tvBalancePersonal;
    @BindView(R.id.tv_integral_personal)
    TextView tvIntegralPersonal;
    @BindView(R.id.lin_integral_personal)
    LinearLayout linIntegralPersonal;
    @BindView(R.id.frame_myOrder_personal)
    FrameLayout frameMyOrderPersonal;
    @BindView(R.id.tv_dfknum_personal)
    TextView tvDfknumPersonal;
    @BindView(R.id.tv_dfhnum_personal)
    TextView tvDfhnumPersonal;
    @BindView(R.id.tv_dshnum_personal)
    TextView tvDshnumPersonal;
    @BindView(R.id.tv_yshnum_personal)
    TextView tvYshnumPersonal;
    @BindView(R.id.tv_tuihuonum_personal)
    TextView tvTuihuonum;
    @BindView(R.id.frame_kefucenter_personal)
    FrameLayout frameKefucenterPersonal;
    @BindView(R.id.lin_kfphone_personal)
    LinearLayout linKfphonePersonal;
    @BindView(R.id.lin_peisong_personal)
    LinearLayout linPeisongPersonal;
    @BindView(R.id.lin_problem_personal)
    LinearLayout linProblemPersonal;
    @BindView(R.id.lin_gumi_personal)
    LinearLayout linGumiPersonal;
    // Only used to build the tel: URI for the customer-service phone row in onViewClicked.
    private static final String PHONE = "400-555-0100";//客服

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void rxInit() {
        super.rxInit();
        // The three event strings are matched with equals exactly as spelled here, so senders must
        // use the same spellings.
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("updatePersonal")) {
                    // Posting to ivSetting queues the reload behind the current main-thread work
                    // instead of running it inline as "updataPersonalView" does.
                    ivSetting.post(new Runnable() {
                        @Override
                        public void run() {
                            checkLogin();
                        }
                    });
                }
                if (s.equals("updataPersonalView")) {
                    checkLogin();
                }
                if (s.equals("updataOrdernum")) {
                    ivSetting.post(new Runnable() {
                        @Override
                        public void run() {
                            // Order counts are only fetched for a logged-in member; otherwise the
                            // event is ignored and the badges keep their current state.
                            if (Constants.IS_LOGIN) {
                                orderManagementPresenter.orderList();
                            }
                        }
                    });
                }
            }
        });
    }

    // Nothing is checked locally: the server's member-index answer decides login, through
    // memberIndexSuccess or memberIndexFail.
    private void checkLogin() {
        myMemberPresenter.memberIndex();
    }

    @Override
    protected void initView() {
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextActivity(SettingActivity.class);
            }
        });
        // The refresh header spinner uses the theme colour.
        srlPersonal.setRefreshHeader(new MaterialHeader(mActivity).setColorSchemeColors(getResources().getColor(R.color.colorTheme)));
        srlPersonal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A logged-out refresh ends at once; a logged-in one ends when
                // showProgressUI(false) arrives after the request.
                if (Constants.IS_LOGIN) {
                    checkLogin();
                } else {
                    srlPersonal.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Runs regardless of IS_LOGIN, because this request is what sets the flag.
        checkLogin();
    }


    @OnClick({R.id.tv_userName_personal, R.id.tv_storeManage_personal, R.id.lin_balance_personal, R.id.lin_coupon_personal
            , R.id.lin_integral_personal, R.id.frame_myOrder_personal, R.id.lin_dfk_personal, R.id.lin_dfh_personal
            , R.id.lin_dsh_personal, R.id.lin_ysh_personal, R.id.lin_tuihuo_personal, R.id.ll_sc_personal
            , R.id.frame_kefucenter_personal, R.id.lin_kfphone_personal, R.id.lin_peisong_personal, R.id.lin_problem_personal
            , R.id.lin_gumi_personal})
    public void onViewClicked(View view) {
        // Most rows go through checkNext, so a logged-out user lands on LoginActivity instead.
        // Points do nothing when logged out. Customer service, delivery, FAQ and About open
        // without any login check.
        switch (view.getId()) {
            case R.id.tv_userName_personal://用户昵称
                // A tap on the name does nothing for a logged-in member.
                if (!Constants.IS_LOGIN)
                    showNextActivity(LoginActivity.class);
                break;
            case R.id.tv_storeManage_personal://店铺管理
                checkNext(StoreManageActivity.class);
                break;
            case R.id.lin_balance_personal://余额
                checkNext(BalanceActivity.class);
                break;
            case R.id.lin_coupon_personal://优惠券
                checkNext(MyCouponActivity.class);
                break;
            case R.id.lin_integral_personal://积分
                if (Constants.IS_LOGIN)
                    showUniversal("webIntegral");
                break;
            case R.id.frame_myOrder_personal://全部订单
                checkNext(MyOrderActivity.class);
                break;
            case R.id.lin_dfk_personal://待付款
                // The four order-status rows pass "type" 1 to 4 to MyOrderActivity, in the order
                // pending payment, pending shipment, pending receipt, received.
                Bundle bundleDfk = new Bundle();
                bundleDfk.putInt("type", 1);
                checkNext(MyOrderActivity.class, bundleDfk);
                break;
            case R.id.lin_dfh_personal://待发货
                Bundle bundleDfh = new Bundle();
                bundleDfh.putInt("type", 2);
                checkNext(MyOrderActivity.class, bundleDfh);
                break;
            case R.id.lin_dsh_personal://待收货
                Bundle bundleDsh = new Bundle();
                bundleDsh.putInt("type", 3);
                checkNext(MyOrderActivity.class, bundleDsh);
                break;
            case R.id.lin_ysh_personal://已收货
                Bundle bundleYsh = new Bundle();
                bundleYsh.putInt("type", 4);
                checkNext(MyOrderActivity.class, bundleYsh);
                break;
            case R.id.lin_tuihuo_personal://售后/退货
                checkNext(AfterServiceActivity.class);
                break;
            case R.id.ll_sc_personal://收藏
                checkNext(CollectionActivity.class);
                break;
            case R.id.frame_kefucenter_personal://客服中心
                showUniversal("webCustomerService");
                break;
            case R.id.lin_kfphone_personal://客服电话
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                OpenActivityUtils.openActivity(mActivity, intent);
                break;
            case R.id.lin_peisong_personal://配送及自提说明
                showUniversal("webDeliveryService");
                break;
            case R.id.lin_problem_personal://常见问题
                showUniversal("webCommonProblem");
                break;
            case R.id.lin_gumi_personal://关于
                showNextActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void memberIndexSuccess(MemberIndexData data) {
        // Setting the flag here enables checkNext, logged-in refresh and the "updataOrdernum"
        // reload.
        Constants.IS_LOGIN = true;
        tvUserTypePersonal.setVisibility(View.VISIBLE);
        tvStoreManagePersonal.setVisibility(View.VISIBLE);
        ivUserIconPersonal.setImageResource(R.mipmap.person_login_logo);
        tvUserNamePersonal.setText(data.getName());
        // The null check comes first so that equals is never called on a missing status. An
        // account pending review shows a review label in place of its rank name.
        if (data.getStatus() != null && data.getStatus().equals("pendingReview")) {//待审核
            tvUserTypePersonal.setText("审核中");
            tvUserTypePersonal.setBackgroundResource(R.drawable.solidshape_8dp_f5a601);
        } else {
            tvUserTypePersonal.setText(data.getMemberRankName());
            tvUserTypePersonal.setBackgroundResource(R.drawable.solidshape_8dp_24000000);
        }
        // Balance is formatted through StringUtils.DoubleFormat, while coupons and points are
        // shown as plain integers.
        tvBalancePersonal.setText(StringUtils.DoubleFormat(data.getBalance()));
        tvCouponPersonal.setText(String.valueOf(data.getCouponCodeCount()));
        tvIntegralPersonal.setText(String.valueOf(data.getPoint()));
        // The order list is chained after member success, so the badges are only filled for a
        // logged-in member.
        orderManagementPresenter.orderList();
    }

    @Override
    public void memberIndexFail() {
        // Clearing the flag makes every checkNext row redirect to LoginActivity until a later
        // member-index call succeeds.
        Constants.IS_LOGIN = false;
        tvUserTypePersonal.setVisibility(View.INVISIBLE);
        tvStoreManagePersonal.setVisibility(View.INVISIBLE);
        ivUserIconPersonal.setImageResource(R.mipmap.person_logout_logo);
        tvUserNamePersonal.setText(getResources().getString(R.string.loginRegister));
        tvCouponPersonal.setText("0");
        tvBalancePersonal.setText("0.0");
        tvIntegralPersonal.setText("0");
        // These four badges are hidden until a successful order list shows them again.
        tvDfknumPersonal.setVisibility(View.INVISIBLE);
        tvDfhnumPersonal.setVisibility(View.INVISIBLE);
        tvDshnumPersonal.setVisibility(View.INVISIBLE);
        tvYshnumPersonal.setVisibility(View.INVISIBLE);
    }

    // For requests from either presenter, a hide call (isShow false) is where the pull-to-refresh
    // animation stops.
    @Override
    public void showProgressUI(boolean isShow) {
        super.showProgressUI(isShow);
        if (!isShow) {
            srlPersonal.finishRefresh();
        }
    }

    /**
     * 设置待付款数量
     */
    private void setPendingPaymentNum(int mum) {
        // The badge is made visible first and hidden again when the count is not positive. For
        // example, 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
        tvDfknumPersonal.setVisibility(View.VISIBLE);
        if (mum > 99) {
            tvDfknumPersonal.setText("99+");
        } else if (mum > 0) {
            tvDfknumPersonal.setText(String.valueOf(mum));
        } else
            tvDfknumPersonal.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置待发货数量
     */
    private void setPendingShipmentNum(int mum) {
        // Same cap and hide rule as setPendingPaymentNum, applied to the pending-shipment badge.
        tvDfhnumPersonal.setVisibility(View.VISIBLE);
        if (mum > 99) {
            tvDfhnumPersonal.setText("99+");
        } else if (mum > 0) {
            tvDfhnumPersonal.setText(String.valueOf(mum));
        } else
            tvDfhnumPersonal.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置待收货数量
     */
    private void setPendingReceiveNum(int mum) {
        // Same cap and hide rule as setPendingPaymentNum, applied to the pending-receipt badge.
        tvDshnumPersonal.setVisibility(View.VISIBLE);
        if (mum > 99) {
            tvDshnumPersonal.setText("99+");
        } else if (mum > 0) {
            tvDshnumPersonal.setText(String.valueOf(mum));
        } else
            tvDshnumPersonal.setVisibility(View.INVISIBLE);
    }

    @Override
    public void orderListSuccess(OrderListData data) {
        // A null result leaves the badges as they were.
        if (data != null) {
            int countDfk = 0, countDfh = 0, countDsh = 0;
            // In each condition, the expiry check binds only to the term next to it. For example,
            // orders [pendingPayment expired, pendingShipment expired, shipped] give counts 0, 1,
            // 1. Each order adds to at most one count, because the statuses differ.
            for (OrderListData.ContentBean contentBean : data.getContent()) {
                if ("pendingPayment".equals(contentBean.getStatus()) && !contentBean.isHasExpired())
                    countDfk++;
                if ("pendingShipment".equals(contentBean.getStatus())
                        || ("pendingReview".equals(contentBean.getStatus()) && !contentBean.isHasExpired()))
                    countDfh++;
                if ("pendingReceive".equals(contentBean.getStatus())
                        || ("shipped".equals(contentBean.getStatus()) && !contentBean.isHasExpired()))
                    countDsh++;
            }
            setPendingPaymentNum(countDfk);
            setPendingShipmentNum(countDfh);
            setPendingReceiveNum(countDsh);
        }
    }

    // This callback and the four that follow are required by OrderManagementContract.view; this
    // screen only uses orderListSuccess.
    @Override
    public void orderViewSuccess(OrderViewData data) {

    }

    @Override
    public void orderCheckLockSuccess() {

    }

    @Override
    public void orderReceiveSuccess() {

    }

    @Override
    public void orderCancelSuccess() {

    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {

    }

    private void checkNext(Class<?> clz) {
        // A logged-out user is sent to LoginActivity and the requested target is dropped.
        if (Constants.IS_LOGIN)
            showNextActivity(clz);
        else
            showNextActivity(LoginActivity.class);
    }

    private void checkNext(Class<?> clz, Bundle bundle) {
        // The bundle only travels with the target screen; LoginActivity is opened without it.
        if (Constants.IS_LOGIN)
            showNextActivity(clz, bundle);
        else
            showNextActivity(LoginActivity.class);
    }
}
