/*
 * Runs the order-confirmation screen: it asks the server for checkout data, shows the receiver,
 * goods and amounts, and lets the user change the receiver, pick a coupon, apply account balance
 * and submit. initData starts orderCheckout, and orderCheckoutSuccess fills in the screen state.
 * After that, a coupon or balance change goes to calculatePrice, then to the server calculation,
 * then to orderCalculateSuccess and updataMoney. The field map holds the balance deduction and
 * coupon code; calculatePrice writes it, and both the calculation and the order-creation requests
 * send it. When the order is created, Price, the last payable amount from the server, decides
 * which screen comes next.
 */
package com.obvanor.showmestore.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.welvetix.toolbarlibrary.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.SubmitOrderGoodsListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementContract;
import com.obvanor.showmestore.mvp.OrderSettlement.OrderSettlementPresenter;
import com.obvanor.showmestore.net.data.OrderCalculateData;
import com.obvanor.showmestore.net.data.OrderCheckoutData;
import com.obvanor.showmestore.net.data.OrderPaymentPluginsData;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindPresenters(value = {OrderSettlementPresenter.class})
public class SubmitOrderActivity extends BaseSMActivity implements OrderSettlementContract.view {

    @BindView(R.id.tb_submitorder)
    TitleBar tbSubmitorder;
    @BindView(R.id.tv_shr_aso)
    TextView tvShrAso;
    @BindView(R.id.tv_shr_tel_aso)
    TextView tvShrTelAso;
    @BindView(R.id.tv_storename_aso)
    TextView tvStoreNameAso;
    @BindView(R.id.tv_address_aso)
    TextView tvAddressAso;
    @BindView(R.id.recyclerView_goodslist_submitorder)
    RecyclerView recyclerView;
    @BindView(R.id.tv_spje_aso)
    TextView tvSpjeAso;
    @BindView(R.id.tv_psf_aso)
    TextView tvPsfAso;
    @BindView(R.id.tv_yhj_kc_aso)
    TextView tvYhjKcAso;
    @BindView(R.id.tv_mjzk_aso)
    TextView tvMjzkAso;
    @BindView(R.id.tv_ye_kc_aso)
    TextView tvYeKcAso;
    @BindView(R.id.tv_xj_aso)
    TextView tvXjAso;
    @BindView(R.id.tv_sfk_aso)
    TextView tvSfkAso;
    @BindView(R.id.tv_ye_aso)
    TextView tvYeAso;
    @BindView(R.id.iv_sel_submitorder)
    ImageView ivSelSubmitorder;
    @BindView(R.id.tv_yhj_aso)
    TextView tvYhjAso;
    @BindPresenter
    OrderSettlementPresenter orderSettlementPresenter;
    @BindPresenter
    CartPresenter cartPresenter;
    @BindView(R.id.lin_userBalancePay_submitorder)
    LinearLayout linUserBalancePaySubmitorder;
    @BindView(R.id.viewLine_userBalancePay_submitorder)
    View viewLineUserBalancePaySubmitorder;
    @BindView(R.id.fl_ye_kc_aso)
    FrameLayout flYeKcAso;
    @BindView(R.id.srl_submitorder)
    SmartRefreshLayout srlSubmitOrder;

    // Request codes that onActivityResult matches against the receiver picker and the coupon
    // picker.
    private static final int CHANGE_RECEIVER = 1;
    private static final int SELECT_COUPON = 2;

    private SubmitOrderGoodsListAdapter submitOrderGoodsListAdapter;
    // -1 means no receiver is known yet; orderInfo fills in the default receiver only while this
    // is still -1, so a receiver chosen earlier is not overwritten.
    private int shrId = -1;
    private int paymentmethodId = -1;
    private int shippingmethodId = -1;
    private boolean isBalancePay = false;
    private double balance = 0.00;
    // Cart tag from the checkout data, sent back when the order is created.
    private String carTag = "";
    private int couponsize = 0;
    // Order parameters shared by the calculate and create requests. Only calculatePrice writes the
    // "balance" and "code" keys, so an order submitted before any recalculation sends an empty
    // map.
    private Map<String, String> map = new HashMap<>();
    // An empty string means no coupon is applied; coupnprice is the amount that coupon takes off.
    private String coupncode = "";
    private double coupnprice = 0.00;
    // Set in updataMoney from the server's amount payable; orderCreateSuccess uses it to choose
    // between the payment screen and the success screen.
    private double Price;
    private double payable;//应付金额：商品金额+邮费-满件折扣.
    // True while coupons are available but none has been confirmed; the next submit tap then shows
    // the coupon popup instead of creating the order.
    private boolean couponHint = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        tbSubmitorder.setLeftOnClickListener(v -> finish());
        // The content stays invisible until setGoodsList receives the checkout goods and fades it
        // in.
        srlSubmitOrder.setVisibility(View.INVISIBLE);
        // The adapter starts with no data; setGoodsList supplies the sub-orders later.
        submitOrderGoodsListAdapter = new SubmitOrderGoodsListAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The list does not take part in nested scrolling, so it scrolls together with its
        // surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(submitOrderGoodsListAdapter);
    }

    @Override
    protected void initData() {
        // Without the network permission the screen closes at once and sends no request.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            showToast("网络权限异常!");
            finish();
        } else {
            // The response arrives in orderCheckoutSuccess, which fills in all the screen state
            // the other handlers rely on.
            orderSettlementPresenter.orderCheckout();

            submitOrderGoodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Bundle bundle = new Bundle();
                    // The tapped item's name is passed to the goods detail screen under the
                    // "storeName" key.
                    bundle.putString("storeName", submitOrderGoodsListAdapter.getItem(pos).getName());
                    showNextActivity(GoodsDetailsListActivity.class, bundle);
                }
            });
        }

    }

    @OnClick({R.id.frame_changereceiver_submitorder, R.id.lin_userBalancePay_submitorder, R.id.frame_selcoupon_submitorder, R.id.tv_submitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_changereceiver_submitorder://进入选择收货地址
                Intent intent = new Intent(this, ChangeReceiverActivity.class);
                // Sends the current receiver id, which is -1 if checkout has not yet supplied a
                // default.
                intent.putExtra("id", shrId);
                OpenActivityUtils.openActivityForResult(mActivity, intent, CHANGE_RECEIVER);
                break;
            case R.id.frame_selcoupon_submitorder://进入优惠券
                selCoupon();
                break;
            case R.id.lin_userBalancePay_submitorder://点击是否使用余额
                // Flips the balance flag, updates its check icon and asks the server to
                // recalculate with the new balance deduction.
                if (isBalancePay) {
                    isBalancePay = false;
                    ivSelSubmitorder.setImageResource(R.mipmap.store_wxz);
                } else {
                    isBalancePay = true;
                    ivSelSubmitorder.setImageResource(R.mipmap.store_xz);
                }
                calculatePrice();
                break;
            case R.id.tv_submitOrder://点击提交订单
                if (couponHint) {//如果显示有优惠券可点击领取的时候，点击提交订单时会出现优惠券领取的popwindow
                    // The flag is cleared before the popup opens, so a second submit tap creates
                    // the order directly, unless couponSize sets the flag again.
                    couponHint = false;
                    showCouponHintPopWindow();
                } else {
                    createOrder();
                }
                break;

        }
    }

    private void createOrder() {
        // Sends whatever calculatePrice last put in map, so the created order uses the same
        // balance and coupon as the amounts shown on screen.
        orderSettlementPresenter.orderCreate(carTag, shrId, paymentmethodId, shippingmethodId, map);
    }

    private void showCouponHintPopWindow() {
        // Full-screen popup with a coupon button that opens the coupon picker, a submit button
        // that creates the order anyway, and a cancel area registered with setCancelId.
        BasePopupWindow popupWindow = new BasePopupWindow(mActivity, R.layout.layout_couponhint_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                TextView tvSelCoupon = (TextView) view.findViewById(R.id.tv_selcoupon_couponhint);
                tvSelCoupon.setText("选择优惠券(" + couponsize + "张可用)");
                setCancelId(R.id.lin_dismiss_couponhint);
                tvSelCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selCoupon();
                        dismiss();
                    }
                });
                setDoId(R.id.tv_submitOrder_couponhint, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createOrder();
                        dismiss();
                    }
                });
            }
        };
        // Only the frame_couponhint view is animated, fading in on show and out on dismiss.
        List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
        BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
        helper.setRes(R.id.frame_couponhint);
        helper.setIn(R.anim.activity_alpha_in);
        helper.setOut(R.anim.activity_alpha_out);
        helpers.add(helper);
        popupWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
    }

    private void selCoupon() {
        Intent intent = new Intent(this, SelectCouponActivity.class);
        // Passes the current code (empty if none) so the picker knows which coupon is applied now.
        intent.putExtra("coupon", coupncode);
        OpenActivityUtils.openActivityForResult(mActivity, intent, SELECT_COUPON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, for example after the user backs out, changes nothing.
        if (data != null) {
            if (requestCode == CHANGE_RECEIVER && resultCode == 1) {//收货地址修改成功之后返回
                // If the "Id" extra is missing, the previous receiver id is kept.
                shrId = data.getIntExtra("Id", shrId);
                tvShrAso.setText(data.getStringExtra("Consignee"));
                tvShrTelAso.setText(data.getStringExtra("Phone"));
            } else if (requestCode == SELECT_COUPON && resultCode == 1) {//选择优惠券成功之后返回
                coupncode = data.getStringExtra("coupon");
                coupnprice = data.getDoubleExtra("Price", 0.00);
                // A non-empty code is checked by the server first, and orderCheckCouponSuccess
                // recalculates afterwards. An empty code means the coupon was removed, so the hint
                // returns and the recalculation happens at once.
                if (!coupncode.isEmpty()) {
                    orderSettlementPresenter.orderCheckCoupon(coupncode);
                } else {
                    tvYhjAso.setText(couponsize + "张优惠券可用");
                    calculatePrice();
                }
                tvYhjAso.setTextColor(getResources().getColor(R.color.colorRed));
            }
        }
    }

    // Works out how much balance to use: none unless balance pay is on, otherwise the smaller of
    // the balance and what is left after the coupon. Example: payable 50, coupon 10, leaves 40. A
    // balance of 100 gives 40, a balance of 25 gives 25, and a coupon of 60 leaves -10, which
    // gives 0.
    private void calculatePrice() {
        //优惠券抵扣后金额
        BigDecimal temp = BigDecimal.valueOf(payable).subtract(BigDecimal.valueOf(coupnprice));
        BigDecimal balancezk;
        if (isBalancePay) {
            if (temp.doubleValue() > 0) {
                if (balance > temp.doubleValue()) {
                    balancezk = temp;
                } else {
                    balancezk = BigDecimal.valueOf(balance);
                }
            } else {
                balancezk = BigDecimal.valueOf(0);
            }
        } else {
            balancezk = BigDecimal.valueOf(0);
        }
        // The server works out the final amounts from this deduction and code; its answer comes
        // back through orderCalculateSuccess.
        map.put("balance", String.valueOf(balancezk));
        map.put("code", coupncode);
        orderSettlementPresenter.orderCalculate(map);
    }

    private void orderInfo(OrderCheckoutData data) {
        carTag = data.getCartTag();
        // Keeps a receiver that came back from ChangeReceiverActivity before this response
        // arrived.
        if (shrId == -1) {
            shrId = data.getDefaultReceiver().getId();
        }
        paymentmethodId = data.getDefaultPaymentMethod().getId();
        shippingmethodId = data.getDefaultShippingMethod().getId();
        tvStoreNameAso.setText(data.getOrder().getMemberName());
        tvAddressAso.setText(data.getMember().getAddressMemo() + data.getMember().getAddress());
        // Receiver labels are filled only while empty, so names set from the receiver picker are
        // not replaced.
        if (tvShrAso.getText().toString().trim().isEmpty()) {
            tvShrAso.setText(data.getDefaultReceiver().getConsignee());
        }
        if (tvShrTelAso.getText().toString().trim().isEmpty()) {
            tvShrTelAso.setText(data.getDefaultReceiver().getPhone());
        }
        tvYeAso.setText("(余额" + data.getMember().getBalance() + ")");
        balance = data.getMember().getBalance();

        // With no positive balance, the balance toggle, its divider and the balance deduction line
        // are all hidden.
        if (balance > 0) {
            linUserBalancePaySubmitorder.setVisibility(View.VISIBLE);
            viewLineUserBalancePaySubmitorder.setVisibility(View.VISIBLE);
            flYeKcAso.setVisibility(View.VISIBLE);
        } else {
            linUserBalancePaySubmitorder.setVisibility(View.GONE);
            viewLineUserBalancePaySubmitorder.setVisibility(View.GONE);
            flYeKcAso.setVisibility(View.GONE);
        }
    }

    private void couponSize(int couponsize) {
        this.couponsize = couponsize;
        // Any usable coupon turns the submit-time popup on and shows the count in red; with none
        // the label falls back to a grey text.
        if (this.couponsize > 0) {
            couponHint = true;
            tvYhjAso.setText(this.couponsize + "张优惠券可用");
            tvYhjAso.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            couponHint = false;
            tvYhjAso.setText(R.string.nullCoupon);
            tvYhjAso.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    // Shows the amounts and keeps two numbers: Price, the server's amount payable, and payable,
    // which calculatePrice takes the coupon off. Example: price 100, tax 8, promotion 5 gives
    // payable 103; the coupon is left out here because calculatePrice subtracts coupnprice itself.
    private void updataMoney(String price, String tax, String couponDiscount, String promotionDiscount, String balance, String amountPayable) {
        tvSpjeAso.setText(price);
        tvPsfAso.setText("+¥ " + tax);
        tvYhjKcAso.setText("-¥ " + couponDiscount);
        tvMjzkAso.setText("-¥ " + promotionDiscount);
        tvYeKcAso.setText("-¥ " + balance);
        tvXjAso.setText("¥ " + amountPayable);
        tvSfkAso.setText(amountPayable);
        Price = Double.parseDouble(amountPayable);
        payable = Double.parseDouble(price) + Double.parseDouble(tax) - Double.parseDouble(promotionDiscount);
    }

    private void setGoodsList(List<OrderCheckoutData.SubOrdersBean> subOrderData) {//设置商品列表
        submitOrderGoodsListAdapter.setData(subOrderData);

        // Fades the content in on its first display; it was made invisible in initView.
        srlSubmitOrder.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.activity_alpha_in));
        srlSubmitOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void orderCheckoutSuccess(OrderCheckoutData data) {
        orderInfo(data);
        // A null coupon or sub-order list leaves the coupon hint or the goods list unchanged.
        if (data.getUsableCoupons() != null) {
            couponSize(data.getUsableCoupons().size());
        }
        if (data.getSubOrders() != null) {
            setGoodsList(data.getSubOrders());
        }

        // At checkout the balance deduction is shown as 0.00, because no balance has been applied
        // yet.
        updataMoney(StringUtils.DoubleFormat(data.getOrder().getPrice()), StringUtils.DoubleFormat(data.getOrder().getTax()), StringUtils.DoubleFormat(data.getOrder().getCouponDiscount()),
                StringUtils.DoubleFormat(data.getOrder().getPromotionDiscount()), StringUtils.DoubleFormat(0.00), StringUtils.DoubleFormat(data.getOrder().getAmountPayable()));
    }

    @Override
    public void orderScquireLockSuccess() {

    }

    @Override
    public void orderCheckPendingPaymentSuccess(boolean data) {

    }

    // On failure the code and amount are reset and the price recalculated, so the map drops the
    // previous "code".
    @Override
    public void orderCheckCouponSuccess(boolean b) {
        // When the coupon is accepted the popup hint is switched off and the label shows the
        // coupon's discount; the calculation that follows adds the code to map.
        if (b) {
            couponHint = false;
            tvYhjAso.setText("优惠券 -¥" + StringUtils.DoubleFormat(coupnprice));
            calculatePrice();
        } else {
            coupncode = "";
            coupnprice = 0.00;
            tvYhjAso.setText(couponsize + "张优惠券可用");
            calculatePrice();
        }
    }

    @Override
    public void orderCalculateSuccess(OrderCalculateData data) {
        // The balance deduction shown here is the server's amount paid, not the value
        // calculatePrice worked out.
        updataMoney(StringUtils.DoubleFormat(data.getPrice()), StringUtils.DoubleFormat(data.getTax()), StringUtils.DoubleFormat(data.getCouponDiscount()), StringUtils.DoubleFormat(data.getPromotionDiscount()), StringUtils.DoubleFormat(data.getAmountPaid()),
                StringUtils.DoubleFormat(data.getAmountPayable()));
    }

    @Override
    public void orderCreateSuccess(OrderCreateResponse.DataBean data) {
        // A positive payable amount goes to the payment method screen; exactly zero, for example
        // when a coupon or balance covers everything, goes straight to the success screen; a
        // negative amount shows an error and closes the screen.
        if (Price > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("sn", data.getSn());
            toNextActivity(PayMethodActivity.class, bundle);
        } else if (Price == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("sn", data.getSn());
            toNextActivity(PaySuccessActivity.class, bundle);
        } else {
            showToast("订单错误！");
            finish();
        }

        // Sent after the next screen is opened, whichever of the three cases above applied.
        RxBusUtils.updataPersonal(SubmitOrderActivity.class);
    }

    @Override
    public void orderReceiverListSuccess() {

    }

    @Override
    public void orderPaymentPluginsSuccess(OrderPaymentPluginsData data) {

    }

    @Override
    public void orderPaymentCalculateSuccess() {

    }

    @Override
    public void orderPaymentPluginsFail(String msg) {

    }

}
