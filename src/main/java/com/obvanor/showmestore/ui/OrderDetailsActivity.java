/*
 * Shows one order's details, loaded by the sn passed in the launch bundle. The order-view result
 * arrives in orderViewSuccess, which asks the settlement presenter whether the order can still be
 * paid, turns the status string into a state constant, then fills the prices, goods, address and
 * remaining payment time. That state field drives the later steps: setPrice picks which total to
 * show, and the bottom action and tracking buttons branch on it to open payment, confirm receipt
 * or show a phone-cancel popup. A CountDownTimer starts only when payment is still possible; when
 * it finishes it marks the order expired and reloads it, and onDestroy cancels it. Successful
 * cancel and receipt calls reload the order and notify order lists through RxBusUtils.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.CancelReasonListAdapter;
import com.obvanor.showmestore.adapter.OrderDetailsGoodsListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementContract;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementContract;
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementPresenter;
import com.obvanor.showmestore.net.data.LogsData;
import com.obvanor.showmestore.net.data.OrderCalculateData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.net.data.OrderListData;
import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters are bound here: getPresenter() is typed as OrderManagementPresenter through the
 * base class parameter, while the settlement presenter is injected into its own field and is used
 * only for the pending-payment check.
 */
@BindPresenters({OrderManagementPresenter.class, OrderSettlementPresenter.class})
public class OrderDetailsActivity extends BaseSMActivity<OrderManagementPresenter> implements OrderManagementContract.view, OrderSettlementContract.view {

    // Screen states. changeState maps server status strings onto the values 1 to 9, while
    // STATE_EXPIRED has no status string and is set only by setExpired; it is also the value
    // before the first load.
    public static final int STATE_EXPIRED = 0;
    public static final int STATE_PENDINGPAYMENT = 1;
    public static final int STATE_PENDINGSHIPMENT = 2;
    public static final int STATE_RECEIVED = 3;
    public static final int STATE_PENDINGREVIEW = 4;
    public static final int STATE_DENIED = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_FAILED = 7;
    public static final int STATE_COMPLETED = 8;
    public static final int STATE_SHIPPED = 9;

    @BindView(R.id.tb_ao)
    TitleBar tbAo;
    @BindView(R.id.tv_returnGoods_orderdetails)
    TextView tvReturnGoods;
    @BindView(R.id.tv_countdown_orderdetails)
    TextView tvCountdownOrderdetails;
    @BindView(R.id.tv_state_hint_ao)
    TextView tvStateHintAo;
    @BindView(R.id.tv_state_ao)
    TextView tvStateAo;
    @BindView(R.id.fl_state_ao)
    FrameLayout flStateAo;
    @BindView(R.id.tv_memberName_ao)
    TextView tvMemberNameAo;
    @BindView(R.id.tv_phone_ao)
    TextView tvPhoneAo;
    @BindView(R.id.tv_consignee_ao)
    TextView tvConsigneeAo;
    @BindView(R.id.tv_memberAddress_ao)
    TextView tvMemberAddressAo;
    @BindView(R.id.tv_snId_ao)
    TextView tvSnIdAo;
    @BindView(R.id.tv_createdDate_ao)
    TextView tvCreatedDateAo;
    @BindView(R.id.recyclerView_goodslist_orderdetails)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_price_ao)
    TextView tvPriceAo;
    @BindView(R.id.fl_yhj_ao)
    FrameLayout flYhjAo;
    @BindView(R.id.tv_yhj_ao)
    TextView tvYhjAo;
    @BindView(R.id.fl_psf_ao)
    FrameLayout flPsfAo;
    @BindView(R.id.tv_psf_ao)
    TextView tvPsfAo;
    @BindView(R.id.fl_mjzk_ao)
    FrameLayout flMjzkAo;
    @BindView(R.id.tv_mjzk_ao)
    TextView tvMjzkAo;
    @BindView(R.id.fl_ye_ao)
    FrameLayout flYeAo;
    @BindView(R.id.tv_ye_ao)
    TextView tvYeAo;
    @BindView(R.id.fl_tk_ao)
    FrameLayout flTkAo;
    @BindView(R.id.tv_tk_ao)
    TextView tvTkAo;
    @BindView(R.id.tv_amount_ao)
    TextView tvAmountAo;
    @BindView(R.id.tv_ordertrack_orderdetails)
    TextView tvOrdertrackOrderdetails;
    @BindView(R.id.tv_do_ao)
    TextView tvDoAo;
    @BindView(R.id.tv_result_ao)
    TextView tvResultAo;

    // Order serial number read from the launch bundle in initData; every request and every bundle
    // this screen opens carries it.
    private String sn = "";
    //过期时间（900000）15分钟
    private int time = 900000;

    // Null until startTime runs, which is why onDestroy checks it before cancelling.
    CountDownTimer timer;

    private OrderDetailsGoodsListAdapter orderDetailsGoodsListAdapter;

    // Set by changeState or setExpired before setPrice runs, so the price layout and both click
    // handlers always read the state of the last loaded order.
    private int state = STATE_EXPIRED;

    // The field initializer calls getReasonList, which assigns this same field itself and returns
    // it, so the field ends up holding the five-item list.
    private List<String> reasonList = getReasonList();

    // Injected by the presenter annotation library; orderViewSuccess calls it to check whether
    // payment is still possible.
    @BindPresenter
    OrderSettlementPresenter orderSettlementPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void initView() {
        // Left title button simply closes the screen.
        tbAo.setLeftOnClickListener(v -> {
            finish();
        });
        tbAo.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service needs a login: logged-in users get the universal page for the
                // "webCustomerService" key, others are sent to LoginActivity.
                if (Constants.IS_LOGIN){
                    showUniversal("webCustomerService");
                }else {
                    showNextActivity(LoginActivity.class);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewGoods.setHasFixedSize(true);
        // Nested scrolling is off so the goods list scrolls with the page instead of on its own.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        recyclerViewGoods.setLayoutManager(linearLayoutManager);
        // Starts with no data; setGoodsList fills it once the order view returns.
        orderDetailsGoodsListAdapter = new OrderDetailsGoodsListAdapter(mContext, null);
        recyclerViewGoods.setAdapter(orderDetailsGoodsListAdapter);
    }

    @Override
    protected void initData() {
        // Missing key falls back to an empty string, which shows a toast and sends no request at
        // all.
        sn = mBundle.getString("sn", "");
        if (sn.isEmpty()) {
            showToast("订单出错");
        } else {
            getOrder();
        }
    }

    private void getOrder() {
        // The answer comes back through orderViewSuccess; this is also called to reload after
        // cancel, receipt and timer expiry.
        getPresenter().orderView(sn);
    }

    /**
     * 开启计时器
     */
    private void startTime() {
        // Counts down from the time field in one-second ticks; that field holds milliseconds as
        // filled by setTime, or the 15-minute default if setTime has not run.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left split into minutes and seconds, e.g. 125400 ms gives 125 s,
                // fen 2 and miao 5, shown as "02分05秒".
                int time = (int) (millisUntilFinished / 1000);
                int fen = time / 60;
                int miao = time - (fen * 60);
                tvCountdownOrderdetails.setText(String.format("剩余时间：%02d分%02d秒", fen, miao));
            }

            @Override
            public void onFinish() {
                // On expiry the screen switches to the expired layout at once, then reloads the
                // order so the server's view replaces it.
                setExpired();
                getOrder();
                timer.cancel();
            }
        };
        // With one second or less left, including a negative gap from setTime, no timer starts and
        // the countdown text stays as changeState or setExpired left it.
        if (time > 1000){
            timer.start();
        }
    }

    /**
     * 计算剩余时间
     *
     * @param order
     */
    private void setTime(OrderViewData.OrderBean order) {
        // The remaining time is the server's expire minus the server's now, so the device clock
        // plays no part; e.g. expire 1000600000 and now 1000000000 give 600000 ms, a ten-minute
        // countdown. The long difference is cast down to int.
        long nowTime = order.getNow();
        long expireTime = order.getExpire();
        time = (int) (expireTime - nowTime);
    }

    /**
     * 配置产品列表
     *
     * @param subOrdersBeanList
     * @param order
     */
    private void setGoodsList(List<OrderViewData.SubOrdersBean> subOrdersBeanList, List<OrderViewData.OrderItemsBean> orderItems, OrderViewData.OrderBean order) {
        // Grouped sub-orders are shown as they come; otherwise the flat item list is wrapped in
        // one group named and keyed after the order's store.
        if (subOrdersBeanList != null && subOrdersBeanList.size() > 0) {
            orderDetailsGoodsListAdapter.setData(subOrdersBeanList);
        } else {
            List<OrderViewData.SubOrdersBean> subOrdersList = new ArrayList<>();
            OrderViewData.SubOrdersBean subOrdersBean = new OrderViewData.SubOrdersBean();
            // With neither sub-orders nor items, an empty list reaches the adapter and no goods
            // rows are shown.
            if (orderItems != null && orderItems.size() > 0) {
                subOrdersBean.setName(order.getStoreName());
                subOrdersBean.setId(order.getStoreId());
                subOrdersBean.setSubOrderItems(orderItems);
                subOrdersList.add(subOrdersBean);
            }
            orderDetailsGoodsListAdapter.setData(subOrdersList);
        }
        // The adapter also gets the order itself, after the grouped data is set.
        orderDetailsGoodsListAdapter.setOrderInfo(order);
    }

    /**
     * 价格配置
     *
     * @param order
     */
    private void setPrice(OrderViewData.OrderBean order) {

        tvSnIdAo.setText("订单编号：" + order.getSn());

        // Each amount is shown with the yuan sign; the discounts carry a minus and the fee a plus
        // before it.
        tvPriceAo.setText("\u00A5 " + StringUtils.DoubleFormat(order.getPrice()));
        tvYhjAo.setText("-\u00A5 " + StringUtils.DoubleFormat(order.getCouponDiscount()));
        tvPsfAo.setText("+\u00A5 " + StringUtils.DoubleFormat(order.getFreight()));
        tvMjzkAo.setText("-\u00A5 " + StringUtils.DoubleFormat(order.getPromotionDiscount()));
        tvYeAo.setText("\u00A5 " + StringUtils.DoubleFormat(order.getAmountPaid()));
        tvTkAo.setText("\u00A5 " + StringUtils.DoubleFormat(order.getRefundAmount()));
        // The return-goods button shows only while the service period has not run out and at least
        // one unit can still be returned.
        if (order.isHasServiceExpired()) {
            setReturnGoods(false);
        } else {
            if (order.getReturnableQuantity() > 0) {
                setReturnGoods(true);
            } else {
                setReturnGoods(false);
            }
        }
        // The state must already be set by changeState or setExpired. STATE_PENDINGREVIEW and
        // STATE_DENIED have no case of their own and fall into default together with expired and
        // canceled, showing the order amount; pending payment shows the amount payable, and the
        // paid states hide the paid-amount row and show the amount paid.
        switch (state) {
            case STATE_EXPIRED:
            case STATE_CANCELED:
            default:
                flYeAo.setVisibility(View.VISIBLE);
                tvResultAo.setText(getResources().getString(R.string.ddje));
                tvAmountAo.setText(StringUtils.DoubleFormat(order.getAmount()));
                break;
            case STATE_PENDINGPAYMENT:
                flYeAo.setVisibility(View.VISIBLE);
                tvResultAo.setText(getResources().getString(R.string.shengyuje));
                tvAmountAo.setText(StringUtils.DoubleFormat(order.getAmountPayable()));
                break;
            case STATE_PENDINGSHIPMENT:
            case STATE_RECEIVED:
            case STATE_FAILED:
            case STATE_COMPLETED:
            case STATE_SHIPPED:
                flYeAo.setVisibility(View.GONE);
                tvResultAo.setText(getResources().getString(R.string.sfje));
                tvAmountAo.setText(StringUtils.DoubleFormat(order.getAmountPaid()));
                break;
        }

        // These checks run after the switch, so a zero paid amount hides the row even where the
        // switch made it visible. They only ever hide rows; nothing here makes them visible again.
        if (order.getFreight() == 0) {
            flPsfAo.setVisibility(View.GONE);
        }
        if (order.getPromotionDiscount() == 0) {
            flMjzkAo.setVisibility(View.GONE);
        }
        if (order.getCouponDiscount() == 0) {
            flYhjAo.setVisibility(View.GONE);
        }
        if (order.getAmountPaid() == 0) {
            flYeAo.setVisibility(View.GONE);
        }
        if (order.getRefundAmount() == 0) {
            flTkAo.setVisibility(View.GONE);
        }
    }

    /**
     * 已过期
     */
    private void setExpired() {
        // Overrides whatever changeState set: the state becomes expired, the action button is
        // hidden and the tracking button goes back to the tracking label.
        state = STATE_EXPIRED;
        tvCountdownOrderdetails.setVisibility(View.VISIBLE);
        flStateAo.setVisibility(View.GONE);
        tvStateHintAo.setText("过期订单");
        tvStateAo.setText("已过期");
        tvOrdertrackOrderdetails.setText("订单跟踪");
        tvDoAo.setVisibility(View.GONE);
        tvCountdownOrderdetails.setText("付款已过期");
    }

    /**
     * 是否显示退货
     *
     * @param isShow
     */
    private void setReturnGoods(boolean isShow) {
        if (isShow) {
            tvReturnGoods.setVisibility(View.VISIBLE);
        } else {
            tvReturnGoods.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同状态做不同的处理
     *
     * @param content
     */
    private void changeState(String content) {
        // Each known status string sets the state, header texts, action label and countdown
        // visibility; an unknown string leaves all of them as they were, and a null status throws
        // NullPointerException as any switch on a String does.
        switch (content) {
            case "pendingPayment":
                state = STATE_PENDINGPAYMENT;
                flStateAo.setVisibility(View.VISIBLE);
                tvStateHintAo.setText("等待支付");
                tvStateAo.setText("等待付款");
                tvDoAo.setText("去付款");
                // Only in pending payment does the tracking button become a cancel button; onClick
                // checks the same state to open the phone-cancel popup instead of tracking.
                tvOrdertrackOrderdetails.setText("取消订单");
                tvCountdownOrderdetails.setVisibility(View.VISIBLE);
                break;
            case "pendingShipment":
                state = STATE_PENDINGSHIPMENT;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("等待发货");
                tvStateAo.setText("等待发货");
                tvDoAo.setText("取消订单");
                tvCountdownOrderdetails.setText("付款成功");
                tvCountdownOrderdetails.setVisibility(View.GONE);
                break;
            case "received":
                state = STATE_RECEIVED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("订单完成");
                tvStateAo.setText("已收货");
                tvDoAo.setVisibility(View.GONE);
                tvCountdownOrderdetails.setText("付款成功");
                tvCountdownOrderdetails.setVisibility(View.GONE);
                break;
            case "pendingReview":
                state = STATE_PENDINGREVIEW;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("等待审核");
                tvStateAo.setText("等待审核");
                tvDoAo.setText("取消订单");
                tvCountdownOrderdetails.setText("付款成功");
                tvCountdownOrderdetails.setVisibility(View.VISIBLE);
                break;
            case "denied":
                state = STATE_DENIED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("审核失败");
                tvStateAo.setText("已拒绝");
                tvCountdownOrderdetails.setVisibility(View.GONE);
                break;
            case "canceled":
                state = STATE_CANCELED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("订单取消");
                tvStateAo.setText("已取消");
                tvCountdownOrderdetails.setVisibility(View.GONE);
                tvDoAo.setVisibility(View.GONE);
                break;
            case "failed":
                state = STATE_FAILED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("订单失败");
                tvStateAo.setText("已失败");
                tvDoAo.setVisibility(View.GONE);
                tvCountdownOrderdetails.setVisibility(View.GONE);
                break;
            case "completed":
                state = STATE_COMPLETED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("订单完成");
                tvStateAo.setText("已完成");
                tvCountdownOrderdetails.setVisibility(View.GONE);
                tvDoAo.setVisibility(View.GONE);
                break;
            case "shipped":
                state = STATE_SHIPPED;
                flStateAo.setVisibility(View.GONE);
                tvStateHintAo.setText("订单完成");
                tvStateAo.setText("已发货");
                // The action button here leads to confirmation of receipt in doStateAction.
                tvDoAo.setText("确认收货");
                tvCountdownOrderdetails.setText("付款成功");
                tvCountdownOrderdetails.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 按钮点击，做确认收货，取消，去付款动作
     */
    private void doStateAction() {
        // Acts on the state from the last load: pending review or shipment opens the phone-cancel
        // popup, pending payment opens PayMethodActivity with the sn, shipped asks for
        // confirmation before sending the receipt request, and any other state does nothing.
        switch (state) {
            case STATE_PENDINGREVIEW:
            case STATE_PENDINGSHIPMENT:
                showCencelOrderPhonePopWindow();
                break;
            case STATE_PENDINGPAYMENT:
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                showNextActivity(PayMethodActivity.class, bundle);
                break;
            case STATE_SHIPPED:
                showDialog(DialogUtils.getMsgDialog("是否确认收货", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the presenter calls orderReceiveSuccess.
                        getPresenter().orderReceive(sn);
                    }
                }));
                break;
            default:
                break;
        }
    }

    /**
     * 点击未结束的取消订单后，出现用于提示打电话取消订单的弹窗
     */
    private void showCencelOrderPhonePopWindow() {
        // Full-screen popup whose dial button reads the number from the popup's own text, trimmed,
        // and opens the dialer with it pre-filled; ACTION_DIAL does not place the call itself.
        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_cancelorder_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setDoId(R.id.tv_phone_cancelorderpop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable dialRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //电话号码
                                String phone = getTextViewStr(R.id.tv_phone_cancelorderpop).trim();
                                //跳转拨打电话界面
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                // The new-task flag is set on the dial intent before it is handed
                                // to OpenActivityUtils.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                OpenActivityUtils.openActivity(OrderDetailsActivity.this.mActivity, intent);
                            }
                        };
                        // The dial step is passed to dismiss as a runnable rather than started
                        // directly.
                        dismiss(dialRunnable);
                    }
                });

                // Both the background area and the close text are registered as cancel views.
                setCancelId(R.id.lin_dismiss_cancelorderpop, R.id.tv_dismiss_cancelorderpop);
            }
        };
        // The background and the content box both fade in and out, each bound to its own view id.
        List<BasePopupWindow.AnimationHelper> animationHelpers = new ArrayList<>();
        //背景渐变
        BasePopupWindow.AnimationHelper animationHelper1 = new BasePopupWindow.AnimationHelper();
        animationHelper1.setRes(R.id.lin_dismiss_cancelorderpop);
        animationHelper1.setIn(R.anim.activity_alpha_in);
        animationHelper1.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animationHelper1);
        //弹窗内容渐变
        BasePopupWindow.AnimationHelper animationHelper2 = new BasePopupWindow.AnimationHelper();
        animationHelper2.setRes(R.id.lin_cancelorderpop);
        animationHelper2.setIn(R.anim.activity_alpha_in);
        animationHelper2.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animationHelper2);
        basePopupWindow.show(animationHelpers);
    }

    /**
     * 选择原因弹窗
     */
    private void showCencelOrderPopWindow() {
        // Reason-picking popup: submit stays disabled until a reason row is tapped, and submitting
        // sends the cancel request for this sn and dismisses the popup.
        BasePopupWindow basePopupWindow = new BasePopupWindow(mActivity, R.layout.layout_selcancelreason_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView_reason_cancelreason);
                TextView tvSubmit = view.findViewById(R.id.tv_submit_cancelreason);
                // A one-element array so the click listener below can change the chosen reason
                // from inside an anonymous class.
                String[] reason = {""};

                //配置列表数据
                CancelReasonListAdapter cancelReasonListAdapter = new CancelReasonListAdapter(OrderDetailsActivity.this.mContext, reasonList);

                //配置列表
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this.mActivity));
                recyclerView.setAdapter(cancelReasonListAdapter);
                //recyclerView的点击事件
                cancelReasonListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Marks the tapped row, stores its trimmed text, then enables and themes
                        // the submit button.
                        cancelReasonListAdapter.setSelPos(pos);
                        reason[0] = cancelReasonListAdapter.getItem(pos).trim();
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.color.colorTheme);
                        MvpLog.d("选择的原因：" + reason[0]);
                    }
                });
                //提交按钮
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On success the presenter calls orderCancelSuccess, which reloads the
                        // order.
                        OrderDetailsActivity.this.getPresenter().orderCancel(sn);
                        dismiss();
                    }
                });

                setCancelId(R.id.lin_dismiss_cancelreason, R.id.iv_close_cancelreason);
            }
        };
        List<BasePopupWindow.AnimationHelper> animationHelpers = new ArrayList<>();
        //背景渐变
        BasePopupWindow.AnimationHelper animationHelper1 = new BasePopupWindow.AnimationHelper();
        animationHelper1.setRes(R.id.lin_dismiss_cancelreason);
        animationHelper1.setIn(R.anim.activity_alpha_in);
        animationHelper1.setOut(R.anim.activity_alpha_out);
        animationHelpers.add(animationHelper1);
        //列表滑入
        BasePopupWindow.AnimationHelper animationHelper2 = new BasePopupWindow.AnimationHelper();
        // Here the content box slides rather than fades; only the background fades.
        animationHelper2.setRes(R.id.lin_count_cancelreason);
        animationHelper2.setIn(R.anim.activity_translate_down_in);
        animationHelper2.setOut(R.anim.activity_translate_down_out);
        animationHelpers.add(animationHelper2);
        basePopupWindow.show(animationHelpers);
    }

    /**
     * 原因列表
     *
     * @return
     */
    public List<String> getReasonList() {
        // Rebuilds the field as a new five-item list on each call and returns the same list
        // object.
        reasonList = new ArrayList<>();
        reasonList.add("买错了/多买了/不想要");
        reasonList.add("商品质量问题");
        reasonList.add("信息填写错误，重新下单");
        reasonList.add("商品降价了");
        reasonList.add("其他");
        return reasonList;
    }

    /**
     * 监听
     *
     * @param view
     */
    @OnClick({R.id.tv_returnGoods_orderdetails, R.id.tv_ordertrack_orderdetails, R.id.tv_do_ao})
    public void onClick(View view) {
        // One handler for three views, with the branch chosen by view id.
        switch (view.getId()) {
            case R.id.tv_returnGoods_orderdetails:
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                // Stores this class's name in the shared Constants.RGType field before opening the
                // apply screen with the same sn bundle.
                Constants.RGType = OrderDetailsActivity.class.getName();
                showNextActivity(ApplyRGDetailsActivity.class, bundle);
                break;
            case R.id.tv_ordertrack_orderdetails:
                //订单跟踪
                //待付款有取消订单
                if (state == STATE_PENDINGPAYMENT) {
                    // In pending payment this button is labelled as cancel, so it opens the
                    // phone-cancel popup instead of tracking.
                    showCencelOrderPhonePopWindow();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("sn", sn);
                    showNextActivity(OrderTrackingActivity.class, bundle1);
                }
                break;
            case R.id.tv_do_ao:
                doStateAction();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or finish callback touches views after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    // Required by the contract interfaces; this screen leaves it empty, as it does the other empty
    // callbacks below.
    @Override
    public void orderListSuccess(OrderListData data) {

    }

    @Override
    public void orderViewSuccess(OrderViewData data) {
        // The payability check is sent first; its answer in orderCheckPendingPaymentSuccess starts
        // the timer from the time field that setTime fills further down.
        orderSettlementPresenter.orderCheckPendingPayment(sn);
        changeState(data.getOrder().getStatus());
        // setExpired runs after changeState so an expired flag wins over the status string, and
        // setPrice then sees STATE_EXPIRED.
        if (data.getOrder().isHasExpired()) {
            setExpired();
        }
        setPrice(data.getOrder());
        setGoodsList(data.getSubOrders(), data.getOrderItems(), data.getOrder());
        setTime(data.getOrder());

        tvMemberNameAo.setText(data.getOrder().getMemberName());
        tvPhoneAo.setText(data.getOrder().getPhone());
        // The consignee line repeats the phone after the name, separated by a space.
        tvConsigneeAo.setText(data.getOrder().getConsignee() + " " + data.getOrder().getPhone());
        tvMemberAddressAo.setText(data.getOrder().getMemberAddress());
        tvCreatedDateAo.setText(StringUtils.DateFormat(data.getOrder().getCreatedDate()));

    }

    @Override
    public void orderCancelSuccess() {
        // Reloads the order so the new status and buttons come from the server, then tells the
        // order list pages to refresh.
        getOrder();
        RxBusUtils.updataOrderFragment(getClass());
    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean dataBean) {

    }

    @Override
    public void orderPaymentCalculateSuccess() {

    }

    @Override
    public void orderReceiverListSuccess() {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsData data) {

    }

    @Override
    public void orderPaymentPluginsFail(String msg) {

    }

    @Override
    public void orderLogsSuccess(ArrayList<LogsData> data) {

    }

    @Override
    public void orderReceiveSuccess() {
        // The activity finishes right after the reload is requested, so the reloaded data is not
        // shown here; the order lists reload instead.
        getOrder();
        RxBusUtils.updataOrderFragment(getClass());
        showToast("收货确认");
        finish();
    }

    @Override
    public void orderCheckCouponSuccess(boolean valid) {

    }

    @Override
    public void orderCheckoutSuccess(OrderCheckoutData data) {

    }

    @Override
    public void orderCalculateSuccess(OrderCalculateData data) {

    }

    @Override
    public void orderScquireLockSuccess() {

    }

    @Override
    public void orderCheckLockSuccess() {

    }

    // When payment is no longer possible, no timer runs; an order still awaiting payment shows the
    // expired text, a paid one keeps its "付款成功".
    @Override
    public void orderCheckPendingPaymentSuccess(boolean canPay) {
        // canPay starts the countdown; startTime reads the time field rather than a value passed
        // in.
        if (canPay){
            startTime();
        }else if (state == STATE_PENDINGPAYMENT) {
            tvCountdownOrderdetails.setText("付款已过期");
        }
    }
}
