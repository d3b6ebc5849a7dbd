/*
 * Robolectric tests of the cart, checkout, payment, the order lists and order details, run against
 * the test server from ShopTestBase. The configuration asks for a screen 1200dp tall so that the
 * lists lay out all their rows, which lets getChildAt(i) stand for adapter position i. Its helpers
 * differ from those of the member tests: tap checks that a view is enabled and shown and then
 * moves the clock 10 ms, row reads a laid-out child after a frame, confirm searches dialog
 * fragments at any depth, and resultBack delivers activity results by hand. wechatAnswers sends a
 * payment answer through the WeChat SDK's own channel. Goods, stock, orders and coupons are set on
 * the server before or between screens, and the checks cover texts, toasts, the balance and order
 * status.
 */
package com.obvanor.showmestore.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvetix.toolbarlibrary.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, payment and orders. A tall screen, so that lists show all their rows. */
@Config(qualifiers = "h1200dp")
public class OrderJobsTest extends ShopTestBase {

    private String store() {
        // The first store of the MOBILE account; every server call in these tests uses it.
        return server.storesOf(MOBILE).get(0);
    }

    /** Taps the bottom-bar tab at that index. */
    private void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(index).performClick();
        // Moving the clock 10 ms lets the tab's posted and short-delayed work run.
        advance(10);
    }

    /** Taps a view as a finger does: only an enabled, shown view takes it. */
    private void tap(View view) {
        // Fails with the message "enabled" or "shown" instead of clicking a view that a finger
        // couldn't reach.
        assertTrue("enabled", view.isEnabled());
        assertTrue("shown", view.isShown());
        view.performClick();
        advance(10);
    }

    /** Answers "是" in the open confirmation dialog. */
    private void confirm(FragmentActivity activity) {
        // The dialog is a DialogFragment that may sit in a child fragment manager, so the search
        // goes down the whole tree.
        View yes = findInDialogs(activity.getSupportFragmentManager(), R.id.tv_confirm_hint);
        if (yes == null) {
            throw new AssertionError("no confirmation dialog");
        }
        yes.performClick();
        advance(10);
    }

    private View findInDialogs(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            // Looks in a fragment's own dialog first, then in the children of an added fragment;
            // the first match wins, and null means no dialog holds the id.
            View v = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? ((DialogFragment) f).getDialog().findViewById(id) : null;
            if (v == null && f.isAdded()) {
                v = findInDialogs(f.getChildFragmentManager(), id);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen, started for a result, back to the screen that asked. */
    private void resultBack(Activity parent, Activity child) {
        // The child must already have finished, or its result would be incomplete.
        assertTrue(child.isFinishing());
        // Robolectric doesn't route results by itself; passing the child's launching intent lets
        // the parent match the result to its request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        advance(10);
    }

    private View row(Activity activity, int listId, int position) {
        // getChildAt counts laid-out children, which equal adapter positions only while the list
        // sits at its top and shows every row.
        advance(20);   // a frame: the list lays its rows out
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    /** Logs in, opens the cart tab with what the store's cart holds, and taps "去结算". */
    private SubmitOrderActivity checkout() {
        // INTERNET is a normal permission: a phone grants it on install, Robolectric only when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        MainActivity main = logIn();
        // Tab index 2 is the cart.
        tab(main, 2);
        // Waits for at least one row and an enabled checkout button, the point at which "去结算"
        // accepts a tap.
        waitUntil("the cart", () -> rows(main, R.id.rv_productlist_shopcar) > 0
                && main.findViewById(R.id.tv_total_shopcar).isEnabled());
        tap(main.findViewById(R.id.tv_total_shopcar));
        SubmitOrderActivity submit = follow(SubmitOrderActivity.class);
        // The payable amount appears once the order to confirm has loaded.
        waitUntil("the order to confirm", () -> !text(submit, R.id.tv_sfk_aso).isEmpty());
        return submit;
    }

    /**
     * Calls the app back as WeChat does after a payment, through the WeChat SDK's own channel, with that result code:
     * only a test's call makes a WeChat payment succeed.
     */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        // The result code travels inside the PayResp, which is written into the bundle that the
        // entry activity reads.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to this app's WXPayEntryActivity, and the content carries the
        // configured app id.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Constants.WECHAT_APP_ID;
        args.bundle = bundle;
        args.flags = -1;
        // send returns true when the answer was handed on; the entry activity it starts must
        // handle the answer and finish.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        assertTrue(follow(WXPayEntryActivity.class).isFinishing());
        advance(10);
    }

    /** The order list page of that tab (0 all ... 4 received), once it has its view. */
    private View orderPage(MyOrderActivity orders, int type) {
        // The 20 ms let the page fragments be made before they are searched.
        advance(20);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "orderType" argument; the default of -1 keeps fragments
            // without it from matching, and a page without a view yet is skipped.
            if (f.getArguments() != null && f.getArguments().getInt("orderType", -1) == type && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no order page " + type);
    }

    private RecyclerView orderRows(MyOrderActivity orders, int type) {
        return orderPage(orders, type).findViewById(R.id.recyclerView_myorder);
    }

    /** Scrolls the list to its last row, where the scroll comes to rest as a finger's does. */
    private void toTheEnd(RecyclerView list) {
        // Jumps near the end, then a smooth scroll of 200 pixels carries the list to rest at its
        // bottom, which is the scroll that triggers loading the next page; 1000 ms let it finish.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(100);
        list.smoothScrollBy(0, 200);
        advance(1000);
    }

    /** Three orders of the seeded store, placed in this order: paid (pendingShipment), shipped, and one the balance ran short for. */
    private String[] threeOrders() {
        // 200.00 − 44.90 − 39.00 = 116.10 of balance is left, and all of it goes to the third
        // order, which costs 170.00.
        String paid = server.placeOrder(store(), 10011, 1);       // 44.90 from the balance
        String shipped = server.placeOrder(store(), 10031, 5);    // 39.00 from the balance
        // Shipping the second order puts it under the 待收货 tab.
        server.shipOrder(shipped);
        String unpaid = server.placeOrder(store(), 20011, 2);     // 170.00, 116.10 from the balance
        return new String[]{paid, shipped, unpaid};
    }

    private List<String> texts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    private int rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Reports 0 until an adapter is set, so waitUntil can poll this before the list loads.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void cartTabShowsGoodsAndInvalidGoodsAndEditsTheCart() {
        // Two of the item come to 13.60 (6.80 each), and 30.00 − 13.60 = 16.40 is the shortfall
        // shown below.
        server.addToCart(store(), 10031, 2);   // 13.60, under the 30.00 delivery minimum
        server.addToCart(store(), 20021, 1);   // 69.00, soon sold out
        // Zero stock turns the second item into an invalid one listed in the separate invalid
        // list.
        server.setStock(20021, 0);
        MainActivity main = logIn();
        tab(main, 2);
        waitUntil("the cart", () -> rows(main, R.id.rv_productlist_shopcar) == 1 && rows(main, R.id.rv_shixiao_shopcar) == 1);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("有机小白菜") && shown.contains("花生油") && shown.contains("福州鼓楼仓"));
        assertTrue(shown.toString(), shown.contains("满150减8"));
        assertEquals("13.60", text(main, R.id.tv_price_fs));
        assertEquals("还差16.40元起送，去凑单", text(main, R.id.tv_qs_fs));
        assertFalse(main.findViewById(R.id.tv_total_shopcar).isEnabled());

        // more goods: the minimum is met, but the invalid goods still stop checkout
        server.addToCart(store(), 10011, 1);
        // Leaving the tab and coming back makes the cart load again and pick up the added goods.
        tab(main, 0);
        tab(main, 2);
        // 13.60 + 39.90 for the added item = 53.50.
        waitUntil("the new total", () -> text(main, R.id.tv_price_fs).equals("53.50"));
        tap(main.findViewById(R.id.tv_total_shopcar));
        assertEquals("购物车有失效商品，无法结算", toast());

        tap(main.findViewById(R.id.tv_qingkong_shopcar));
        // The toast text is the signal that clearing has finished.
        waitUntil("the invalid goods cleared", () -> toast().equals("清空无效商品"));
        assertFalse(main.findViewById(R.id.ll_shixiao_shopcar).isShown());

        // a stepper: one more cabbage
        RecyclerView goods = main.findViewById(R.id.rv_productlist_shopcar);
        tap(goods.getChildAt(0).findViewById(R.id.iv_add_item));
        // 53.50 + 6.80 = 60.30 after one more of the first item.
        waitUntil("the total after +1", () -> text(main, R.id.tv_price_fs).equals("60.30"));

        // edit mode: select all and delete
        tap(((TitleBar) main.findViewById(R.id.tb_fs)).getRightView());
        tap(main.findViewById(R.id.ll_allsel_fs));
        assertEquals("删除", text(main, R.id.tv_total_shopcar));
        tap(main.findViewById(R.id.tv_total_shopcar));
        // Deleting asks first in a dialog fragment.
        confirm(main);
        waitUntil("the empty cart", () -> main.findViewById(R.id.lin_nullshopcar_shopcar).isShown());
    }

    @Test
    public void checkoutWithReceiverCouponAndBalanceThenPayFromBalance() {
        // 3 × 39.90 = 119.70, which is enough for both welcome coupons.
        server.addToCart(store(), 10011, 3);   // 119.70: free freight, two welcome coupons usable
        SubmitOrderActivity submit = checkout();
        assertEquals("张三", text(submit, R.id.tv_shr_aso));
        assertEquals("示例便利店", text(submit, R.id.tv_storename_aso));
        assertEquals("2张优惠券可用", text(submit, R.id.tv_yhj_aso));
        assertEquals("(余额200.0)", text(submit, R.id.tv_ye_aso));
        assertEquals("119.70", text(submit, R.id.tv_sfk_aso));

        click(submit, R.id.frame_changereceiver_submitorder);
        ChangeReceiverActivity receivers = follow(ChangeReceiverActivity.class);
        waitUntil("the receivers", () -> rows(receivers, R.id.rv_receiver_change) == 1);
        // Choosing the only receiver returns it to checkout, so the name stays the same.
        tap(row(receivers, R.id.rv_receiver_change, 0));
        resultBack(submit, receivers);
        assertEquals("张三", text(submit, R.id.tv_shr_aso));

        tap(row(submit, R.id.recyclerView_goodslist_submitorder, 0));
        GoodsDetailsListActivity goods = follow(GoodsDetailsListActivity.class);
        assertTrue(texts(goods).toString(), texts(goods).contains("红富士苹果"));

        click(submit, R.id.frame_selcoupon_submitorder);
        SelectCouponActivity coupons = follow(SelectCouponActivity.class);
        assertEquals(2, rows(coupons, R.id.recyclerView_couponlist_selcoupon));
        tap(row(coupons, R.id.recyclerView_couponlist_selcoupon, 0));   // 满100减10
        resultBack(submit, coupons);
        // 119.70 − 10.00 = 109.70 with the first coupon.
        waitUntil("the coupon price", () -> text(submit, R.id.tv_sfk_aso).equals("109.70"));
        assertEquals("优惠券 -¥10.00", text(submit, R.id.tv_yhj_aso));
        // a coupon aged out meanwhile is refused, and the one applied before is dropped too
        click(submit, R.id.frame_selcoupon_submitorder);
        SelectCouponActivity aged = follow(SelectCouponActivity.class);
        // The second coupon is aged while the picker is open, so the picker still offers it and
        // only the check after choosing refuses it.
        server.ageCoupon(store(), server.couponCodes(store()).get(1), 16 * 24 * 3600 * 1000L);
        tap(row(aged, R.id.recyclerView_couponlist_selcoupon, 1));   // 满50减5
        resultBack(submit, aged);
        waitUntil("the refusal", () -> "优惠券已过期".equals(toast()));
        waitUntil("the price without coupon", () -> text(submit, R.id.tv_sfk_aso).equals("119.70"));
        assertEquals("2张优惠券可用", text(submit, R.id.tv_yhj_aso));

        click(submit, R.id.lin_userBalancePay_submitorder);
        // The balance of 200.00 covers all of 119.70, leaving 0.00 to pay.
        waitUntil("the balance paying all", () -> text(submit, R.id.tv_sfk_aso).equals("0.00"));
        assertEquals("-¥ 119.70", text(submit, R.id.tv_ye_kc_aso));
        click(submit, R.id.lin_userBalancePay_submitorder);
        // Tapping the balance again turns it off and restores the full amount.
        waitUntil("the balance off", () -> text(submit, R.id.tv_sfk_aso).equals("119.70"));

        click(submit, R.id.tv_submitOrder);
        // A one-element array lets the lambda store the screen it finds.
        PayMethodActivity[] pay = new PayMethodActivity[1];
        waitUntil("the pay screen", () -> (pay[0] = pending(PayMethodActivity.class)) != null);
        waitUntil("the pay options", () -> pay[0].findViewById(R.id.tv_pay_paymethod).isShown());
        assertEquals("119.70", text(pay[0], R.id.tv_price_paymethod));
        // The balance is unchanged at 200.00 because nothing has been taken yet.
        assertEquals("200.00", text(pay[0], R.id.tv_balance_paymethod));
        tap(pay[0].findViewById(R.id.lin_selBalance_paymethod));
        tap(pay[0].findViewById(R.id.tv_pay_paymethod));
        PaySuccessActivity[] done = new PaySuccessActivity[1];
        waitUntil("the success screen", () -> (done[0] = pending(PaySuccessActivity.class)) != null);
        assertEquals("余额支付成功", toast());
        // 200.00 − 119.70 = 80.30 after paying from the balance.
        assertEquals(80.3, server.balance(store()), 0.001);
        click(done[0], R.id.tv_goorder_paysuccess);
        assertTrue(follow(MyOrderActivity.class) != null);
    }

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaidUntilWechatAnswersPaid() {
        server.addToCart(store(), 10011, 3);
        SubmitOrderActivity submit = checkout();
        click(submit, R.id.tv_submitOrder);          // first tap offers the coupons
        click(submit, R.id.tv_submitOrder);
        PayMethodActivity[] found = new PayMethodActivity[1];
        waitUntil("the pay screen", () -> (found[0] = pending(PayMethodActivity.class)) != null);
        PayMethodActivity pay = found[0];
        waitUntil("the pay options", () -> pay.findViewById(R.id.tv_pay_paymethod).isShown());
        // The order number comes from the pay screen's extras and is used to ask the server for
        // the status.
        String sn = pay.getIntent().getExtras().getString("sn");

        tap(pay.findViewById(R.id.lin_selzhifubao_paymethod));
        tap(pay.findViewById(R.id.tv_pay_paymethod));
        // Alipay answers with a failure here, and the order stays unpaid.
        waitUntil("the Alipay answer", () -> toast() != null && toast().startsWith("支付宝支付失败"));

        tap(pay.findViewById(R.id.lin_selWeichat_paymethod));
        tap(pay.findViewById(R.id.tv_pay_paymethod));
        waitUntil("the WeChat request", () -> "wxstub000000000000".equals(Constants.WECHAT_APP_ID));
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("用户取消支付", toast());
        // A cancelled WeChat payment leaves the pay screen open and the order pendingPayment.
        assertFalse(pay.isFinishing());
        assertEquals("pendingPayment", server.orderStatus(sn));

        // The server is marked paid first, so the OK answer below finds a paid order.
        assertTrue(server.markPaid(sn));
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("微信支付成功", toast());
        assertTrue(follow(PaySuccessActivity.class) != null);
        assertEquals("pendingShipment", server.orderStatus(sn));
        advance(5000);                                 // the status poll sees the paid order too
        waitUntil("the poll", () -> "支付完成".equals(toast()));
    }

    @Test
    public void myOrdersListsByStatusWithTheRowButtonsOfEach() {
        String[] sn = threeOrders();
        MainActivity main = logIn();
        tab(main, 3);
        click(main, R.id.frame_myOrder_personal);
        MyOrderActivity orders = follow(MyOrderActivity.class);
        // Three children can be counted only because the tall screen lays all rows out.
        waitUntil("the orders", () -> orderRows(orders, 0).getChildCount() == 3);
        RecyclerView all = orderRows(orders, 0);
        List<String> shown = shownTexts(all);
        // The texts show each order's status and the buttons that belong to it.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("等待付款", "已发货", "等待发货", "去付款", "确认收货")));

        // Row 0 is the newest order, the unpaid one, whose first button offers cancelling through
        // a popup that holds the service phone.
        tap(all.getChildAt(0).findViewById(R.id.tv1_io));            // 取消订单: the service phone
        assertEquals("取消订单", ((TextView) all.getChildAt(0).findViewById(R.id.tv1_io)).getText().toString());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_phone_cancelorderpop));
        // The clock is moved so the dial intent has been started before it is read.
        advance(1000);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // The unpaid row's second button opens payment for that same order.
        tap(all.getChildAt(0).findViewById(R.id.tv2_io));            // 去付款
        assertEquals(sn[2], follow(PayMethodActivity.class).getIntent().getExtras().getString("sn"));
        tap(all.getChildAt(1).findViewById(R.id.tv1_io));            // 查看进度
        assertEquals(sn[1], follow(OrderTrackingActivity.class).getIntent().getExtras().getString("sn"));

        click(orders, R.id.tv_dsh_myorder);                            // 待收货
        waitUntil("the shipped order", () -> orderRows(orders, 3).getChildCount() == 1);
        // The second button of the shipped row confirms receipt after a dialog.
        tap(orderRows(orders, 3).getChildAt(0).findViewById(R.id.tv2_io));   // 确认收货
        confirm(orders);
        waitUntil("the receipt", () -> "提交成功".equals(toast()));
        // The 待收货 page loads again and shows its empty placeholder.
        waitUntil("the reload", () -> orderPage(orders, 3).findViewById(R.id.lin_ordernull_myorder).isShown());
        assertEquals(0, orderRows(orders, 3).getAdapter().getItemCount());
        assertEquals("received", server.orderStatus(sn[1]));

        // 3 + 48 = 51 orders, one more than a page of 50.
        for (int i = 0; i < 48; i++) {                                 // 51 orders: pages of 50
            server.placeOrder(store(), 10011, 1);
        }
        click(orders, R.id.tv_all_myorder);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) orderPage(orders, 0).findViewById(R.id.srl_myorder)).autoRefresh();
        waitUntil("page 1", () -> orderRows(orders, 0).getAdapter().getItemCount() == 50);
        // the footer's spinner turns until the next end of list; frames only as the clock moves, so idling ends
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        toTheEnd(orderRows(orders, 0));                                // page 2
        waitUntil("page 2", () -> orderRows(orders, 0).getAdapter().getItemCount() == 51);
        toTheEnd(orderRows(orders, 0));                                // the end again: no more
        // The third scroll to the end loads nothing more: still 51 rows, and the footer says there
        // are no more.
        assertEquals(51, orderRows(orders, 0).getAdapter().getItemCount());
        assertTrue(shownTexts(orderRows(orders, 0)).contains("没有更多了"));
    }

    @Test
    public void theOrderListsLoadingSpinnerStopsWhenTheScreenCloses() {
        // 51 orders give a full page of 50 and a second page of one.
        for (int i = 0; i < 51; i++) {
            server.placeOrder(store(), 10011, 1);
        }
        logIn();
        // Starts the order list directly, since the login above is all it needs.
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitUntil("page 1", () -> orderRows(orders, 0).getAdapter().getItemCount() == 50);
        RecyclerView all = orderRows(orders, 0);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        toTheEnd(all);                                                 // page 2
        waitUntil("page 2", () -> all.getAdapter().getItemCount() == 51);
        all.scrollToPosition(50);                                      // the new footer spins until the end is reached again
        advance(100);
        // The loading logo sits in the footer at position 50.
        View logo = all.findViewHolderForAdapterPosition(50).itemView.findViewById(R.id.iv_loddinglogo);
        advance(1300);
        // After 1.3 s the logo is animating.
        assertNotNull(logo.getAnimation());
        orders.finish();
        advance(1300);                                                 // the turn already queued
        // Kept for comparison: if the logo is still given new turns after the screen finished, the
        // animation object would change.
        android.view.animation.Animation last = logo.getAnimation();
        advance(2500);
        // The same object 2.5 s later shows that no new turn began after the screen closed.
        assertSame(last, logo.getAnimation());
    }

    @Test
    public void orderDetailsShowStatusCountdownAndPricesAndTrackingListsTheLogsNewestFirst() {
        String[] sn = threeOrders();
        MainActivity main = logIn();
        tab(main, 3);
        click(main, R.id.frame_myOrder_personal);
        MyOrderActivity orders = follow(MyOrderActivity.class);
        waitUntil("the orders", () -> orderRows(orders, 0).getChildCount() == 3);

        // Row 0 is the unpaid order, the newest.
        tap(orderRows(orders, 0).getChildAt(0));                      // the unpaid order
        OrderDetailsActivity unpaid = follow(OrderDetailsActivity.class);
        waitUntil("the order", () -> text(unpaid, R.id.tv_countdown_orderdetails).startsWith("剩余时间：29分"));
        assertEquals("等待付款", text(unpaid, R.id.tv_state_ao));
        // 178.00 − 8.00 − 116.10 = 53.90 left to pay.
        assertEquals("¥ 178.00", text(unpaid, R.id.tv_price_ao));
        assertEquals("-¥ 8.00", text(unpaid, R.id.tv_mjzk_ao));
        assertEquals("¥ 116.10", text(unpaid, R.id.tv_ye_ao));
        assertEquals("53.90", text(unpaid, R.id.tv_amount_ao));
        assertTrue(texts(unpaid).contains("东北大米"));
        // For an unpaid order this button reads 取消订单 instead of tracking.
        assertEquals("取消订单", text(unpaid, R.id.tv_ordertrack_orderdetails));
        click(unpaid, R.id.tv_do_ao);
        assertEquals(sn[2], follow(PayMethodActivity.class).getIntent().getExtras().getString("sn"));

        tap(orderRows(orders, 0).getChildAt(1));                      // the shipped one
        OrderDetailsActivity shipped = follow(OrderDetailsActivity.class);
        waitUntil("the order", () -> text(shipped, R.id.tv_state_ao).equals("已发货"));
        advance(100);
        // The shipped order replaces the countdown with 付款成功.
        assertEquals("付款成功", text(shipped, R.id.tv_countdown_orderdetails));
        assertTrue(shipped.findViewById(R.id.tv_returnGoods_orderdetails).isShown());

        click(shipped, R.id.tv_ordertrack_orderdetails);
        OrderTrackingActivity tracking = follow(OrderTrackingActivity.class);
        // Three logs are listed newest first: row 0 is the shipment and row 2 is the creation.
        waitUntil("the logs", () -> rows(tracking, R.id.recyclerView_ordertracking) == 3
                && text(tracking, R.id.tv_detail_ordertracking).equals("已发货"));
        assertEquals("订单发货 订单已发货", ((TextView) row(tracking, R.id.recyclerView_ordertracking, 0)
                .findViewById(R.id.tv_details_ordertrackitem)).getText().toString());
        assertEquals("订单创建 订单已提交", ((TextView) row(tracking, R.id.recyclerView_ordertracking, 2)
                .findViewById(R.id.tv_details_ordertrackitem)).getText().toString());

        click(shipped, R.id.tv_do_ao);                                // 确认收货
        confirm(shipped);
        // Confirming receipt finishes the details screen.
        waitUntil("the receipt", () -> shipped.isFinishing());
        assertTrue(ShadowToast.showedToast("收货确认"));
        assertEquals("received", server.orderStatus(sn[1]));
        // The order list still open behind it follows the change and shows 已收货.
        waitUntil("the list to follow", () -> shownTexts(orderRows(orders, 0)).contains("已收货"));
    }
}
