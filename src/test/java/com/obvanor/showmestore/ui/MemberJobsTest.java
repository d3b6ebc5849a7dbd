/*
 * Robolectric tests that drive the member screens of the app against the test server from
 * ShopTestBase: the personal tab, coupons, balance top-up, store information and its editors,
 * receivers, staff and the picture preview. Each test logs in (or stays logged out), reaches a
 * screen by clicking views and following the intents the app starts, then checks the texts shown,
 * the toasts and the server's state. Helpers such as personalTab and myStore share the navigation
 * steps. Screens that a test must return to are kept by their ActivityController, so that back and
 * reloaded can pause and resume them and make them load again. The server is changed between
 * screens, for example by placing an order or ageing a coupon, so that the next load shows the
 * change.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.fragment.MyCouponFragment;
import com.obvanor.showmestore.fragment.PersonnelInfoFragment;
import com.obvanor.showmestore.utils.RxBus;
import com.weigan.loopview.LoopView;
import com.welvetix.toolbarlibrary.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member centre, coupons, balance and top-up, store information, receivers, staff, picture preview. */
public class MemberJobsTest extends ShopTestBase {

    /**
     * Id of the seeded store used for every server query here; the store information page shows
     * the same id.
     */
    private static final String STORE = "100001";

    /** Logs in and opens the personal tab ("我的") of Main, waiting for the member summary. */
    private MainActivity personalTab() {
        // Every caller starts from a fresh login, so all the tests that use this helper begin on
        // Main with a logged-in account.
        MainActivity main = logIn();
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(3).performClick();
        // The summary loads asynchronously, so the helper returns only once the user name has
        // arrived; callers can then tap the entries without racing the load.
        waitUntil("the member summary", () -> "示例便利店".equals(text(main, R.id.tv_userName_personal)));
        return main;
    }

    /** Starts the activity of that class the app asked for and keeps its controller, to come back to it. */
    private <A extends Activity> ActivityController<A> open(Class<A> cls) {
        // Drains the queue of started intents and drops any that name another class, so intents
        // started before the wanted one are lost to later follow or nextStarted calls.
        Intent intent;
        while ((intent = nextStarted()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                // setup() takes the new activity through create, start and resume; the controller
                // is returned so the test can drive its lifecycle again later.
                return Robolectric.buildActivity(cls, intent).setup();
            }
        }
        // Reached when the queue runs dry without an intent for that class.
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Returns to a screen after the one on top of it finished. */
    private <A extends Activity> A back(ActivityController<A> controller) {
        // Only pause and resume are run, never stop, so the activity stays the same object and its
        // onResume work, such as reloading data, runs again.
        controller.pause().resume();
        return controller.get();
    }

    /** The store information shown again on coming back to it, once loaded anew. */
    private String reloaded(ActivityController<MyStoreActivity> store, int id) {
        ((TextView) store.get().findViewById(id)).setText("");
        back(store);
        waitUntil("the store information again", () -> text(store.get(), id).length() > 0);
        return text(store.get(), id);
    }

    /** The row view at pos of a list, laid out. */
    private View row(RecyclerView list, int pos) {
        // Measures the list at an exact 1080 by 5000 pixels and lays it out so that view holders
        // exist for every row that fits; a row outside that height has no holder, and the call on
        // the next line would then fail with a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper, such as showing a dialog or a popup,
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed still counts as the latest one, so this check makes a closed
        // popup fail here rather than later.
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Taps "yes" on the question dialog shown last. */
    private void confirmDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and taps the first that is still showing
        // and has the confirm view; older or closed dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View yes = dialogs.get(i).findViewById(R.id.tv_confirm_hint);
            if (dialogs.get(i).isShowing() && yes != null) {
                tap(yes);
                return;
            }
        }
        throw new AssertionError("no question dialog");
    }

    /** Opens 店铺管理 and the current store's information (page 1 of MyStoreActivity). */
    private ActivityController<MyStoreActivity> myStore() {
        // Path to the store information: personal tab, then 店铺管理, then the info entry of the first
        // store in the list.
        MainActivity main = personalTab();
        click(main, R.id.tv_storeManage_personal);
        StoreManageActivity manage = follow(StoreManageActivity.class);
        RecyclerView stores = manage.findViewById(R.id.rlv_storeList_storemanage);
        waitUntil("the stores", () -> stores.getAdapter().getItemCount() > 0);
        tap(row(stores, 0).findViewById(R.id.tv_storeInfo_storeitem));
        // Opened through open rather than follow so that reloaded and back can resume this screen
        // after its editors finish.
        ActivityController<MyStoreActivity> store = open(MyStoreActivity.class);
        waitUntil("the store information", () -> text(store.get(), R.id.tv_name_storeinfo).length() > 0);
        return store;
    }

    @Test
    public void personalTabShowsTheMemberAndBadgesAndOpensItsScreens() {
        MainActivity main = logIn();
        // The order is placed before the tab is shown, so the first load of the badges already
        // counts it.
        server.placeOrder(STORE, 10011, 1);
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(3).performClick();
        // The badge becomes visible only after the counts load, which makes it a signal that the
        // summary is complete.
        waitUntil("the order badges", () -> main.findViewById(R.id.tv_dfhnum_personal).getVisibility() == View.VISIBLE);
        assertEquals("示例便利店", text(main, R.id.tv_userName_personal));
        assertEquals("1", text(main, R.id.tv_dfhnum_personal));
        assertEquals("2", text(main, R.id.tv_coupon_personal));
        // The expected balance comes from the server and is formatted to two decimals, so the test
        // doesn't depend on the seeded amount.
        assertEquals(String.format("%.2f", server.balance(STORE)), text(main, R.id.tv_balance_personal));
        click(main, R.id.lin_dfh_personal);
        // The entry whose badge shows the one order opens the order list with type 2 in its
        // extras.
        assertEquals(2, follow(MyOrderActivity.class).getIntent().getExtras().getInt("type"));
        click(main, R.id.lin_coupon_personal);
        assertNotNull(follow(MyCouponActivity.class));
    }

    @Test
    public void personalTabLoggedOutSendsEachEntryToLogin() {
        // Started without logging in, so the tab shows its logged-out summary.
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(3).performClick();
        // An invisible user-type label is taken as the sign that the logged-out summary has been
        // drawn.
        waitUntil("the logged-out summary", () -> main.findViewById(R.id.tv_userType_personal).getVisibility() == View.INVISIBLE);
        assertEquals("登录/注册", text(main, R.id.tv_userName_personal));
        // Empties the queue of started intents so that the follow below sees the login screen
        // started by the balance entry and no earlier one.
        while (nextStarted() != null) {
            // the cart badge asked for login already
        }
        click(main, R.id.lin_balance_personal);
        assertNotNull(follow(LoginActivity.class));
    }

    /** The page of that class shown in the activity (of that "couponType", unless -1), once made. */
    private Fragment page(FragmentActivity activity, Class<?> cls, int couponType) {
        // Returns the first fragment of that class whose view exists; a couponType of -1 or lower
        // skips the check on its arguments.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(page) && page.getView() != null
                    && (couponType < 0 || page.getArguments().getInt("couponType") == couponType)) {
                return page;
            }
        }
        return null;
    }

    /** The list of the coupon page of that type, once the page is made. */
    private RecyclerView couponList(MyCouponActivity coupons, int type) {
        Fragment page = page(coupons, MyCouponFragment.class, type);
        // Yields null until the page has been made, so a waitUntil can poll this without failing.
        return page == null ? null : page.getView().findViewById(R.id.recyclerView_coupon);
    }

    @Test
    public void couponsShowUsableUsedAndExpiredTabs() {
        MainActivity main = personalTab();
        click(main, R.id.lin_coupon_personal);
        MyCouponActivity coupons = follow(MyCouponActivity.class);
        RecyclerView usable = couponList(coupons, 0);
        // The seeded account has two usable coupons, and both rows are checked by their texts.
        waitUntil("the usable coupons", () -> usable.getAdapter().getItemCount() == 2);
        assertTrue(shownTexts(row(usable, 0)).containsAll(Arrays.asList("新店满100减10", "满100.0可用")));
        assertTrue(shownTexts(row(usable, 1)).containsAll(Arrays.asList("满50减5", "满50.0可用")));
        // tabs[0] opens the used page (couponType 1) and tabs[1] the expired page (couponType 2),
        // which matches page - 1 in the loops.
        int[] tabs = {R.id.tv_yishiyong_mycoupon, R.id.tv_yiguoqi_mycoupon};
        for (int page = 1; page <= 2; page++) {                    // none used or expired yet
            click(coupons, tabs[page - 1]);
            // The loop variable changes, so it is copied to an effectively final local that the
            // lambda can capture.
            int shown = page;
            // Waits for the page to be made and for its empty-list placeholder to show.
            waitUntil("an empty tab", () -> couponList(coupons, shown) != null
                    && page(coupons, MyCouponFragment.class, shown).getView().findViewById(R.id.lin_nullcoupon_mycoupon).isShown());
        }
        List<String> codes = server.couponCodes(STORE);             // an order uses one, the 15-day one ends
        // The first coupon code is spent on an order.
        server.placeOrder(STORE, codes.get(0), 10011, 3);
        // 16 * 24 * 3600 * 1000 = 1,382,400,000 ms, which is sixteen days: past the fifteen-day
        // life of the second coupon.
        server.ageCoupon(STORE, codes.get(1), 16 * 24 * 3600 * 1000L);
        // The coupon screen is opened anew from Main instead of refreshing the one already open,
        // so all three pages load from the changed server.
        click(main, R.id.lin_coupon_personal);
        MyCouponActivity again = follow(MyCouponActivity.class);
        waitUntil("no usable coupon", () -> page(again, MyCouponFragment.class, 0).getView()
                .findViewById(R.id.lin_nullcoupon_mycoupon).isShown());
        // Row i is expected on the page of tabs[i]: the coupon spent on the order as used, and the
        // aged one as expired; this relies on the order of the codes the server returns.
        String[][] shownRows = {{"新店满100减10", "满100.0可用"}, {"满50减5", "满50.0可用"}};
        for (int page = 1; page <= 2; page++) {
            click(again, tabs[page - 1]);
            int shown = page;
            waitUntil("a used or expired coupon", () -> couponList(again, shown) != null
                    && couponList(again, shown).getAdapter().getItemCount() == 1);
            assertTrue(shownTexts(row(couponList(again, shown), 0)).containsAll(Arrays.asList(shownRows[page - 1])));
        }
    }

    @Test
    public void topUpByWechatReachesSuccessAndTheBalanceAndItsHistory() {
        click(personalTab(), R.id.lin_balance_personal);
        ActivityController<BalanceActivity> balance = open(BalanceActivity.class);
        // 200.00 is the seeded balance; the top-up below raises it to 250.00.
        waitUntil("the balance", () -> "200.00".equals(text(balance.get(), R.id.tv_balance)));
        click(balance.get(), R.id.tv_recharge_balance);
        ActivityController<RechargeActivity> controller = open(RechargeActivity.class);
        RechargeActivity recharge = controller.get();
        // The top-up button stays disabled until an amount is typed.
        assertFalse(recharge.findViewById(R.id.tv_recharge).isEnabled());
        type(recharge, R.id.et_balance, "50");
        click(recharge, R.id.lin_selWeichat_recharge);
        click(recharge, R.id.tv_recharge);
        // Waits until the app has asked the server for a top-up, which is what lastTransaction
        // then returns.
        waitUntil("the top-up to be asked for", () -> server.lastTransaction() != null);
        assertEquals(200.0, server.balance(STORE), 0.001);  // WeChat answers unpaid here
        // what the WeChat answer does: the payment is confirmed to the shop and the app told
        server.markPaid(server.lastTransaction());
        RxBus.getInstance().post("wechatSuccess");
        // pending returns a started screen of that class; the wait ends once the success screen
        // has been started.
        waitUntil("the success screen", () -> pending(RechargeSuccessActivity.class) != null);
        assertEquals("微信支付成功", toast());
        // The top-up screen is taken all the way to destroy, which is the state the second top-up
        // below depends on.
        controller.pause().stop().destroy();
        back(balance);
        // 200.00 + 50 = 250.00 once the resumed balance screen loads again.
        waitUntil("the new balance", () -> "250.00".equals(text(balance.get(), R.id.tv_balance)));
        // The right view of the title bar opens the top-up history.
        tap(((TitleBar) balance.get().findViewById(R.id.titleBar_balance)).getRightView());
        RechargeDetailsActivity history = follow(RechargeDetailsActivity.class);
        RecyclerView logs = history.findViewById(R.id.recyclerView_rechargedetails);
        waitUntil("the history", () -> logs.getAdapter().getItemCount() > 0);
        // The first row holds the top-up just made, with its +50.00.
        assertTrue(shownTexts(row(logs, 0)).containsAll(Arrays.asList("预存款充值", "+50.00")));
        // a second top-up opens one success screen: the closed top-up screen no longer answers
        click(back(balance), R.id.tv_recharge_balance);
        RechargeActivity second = follow(RechargeActivity.class);
        type(second, R.id.et_balance, "10");
        click(second, R.id.tv_recharge);
        // Posted on the same bus as before; only the second top-up screen is alive to handle it.
        RxBus.getInstance().post("wechatSuccess");
        shadowOf(Looper.getMainLooper()).idle();
        // pending is called twice: the first call finds the one success screen and the second
        // finds none, so one post started exactly one success screen.
        assertNotNull(pending(RechargeSuccessActivity.class));
        assertNull(pending(RechargeSuccessActivity.class));
    }

    @Test
    public void storeInformationShowsTheStoreAndSavesItsName() {
        ActivityController<MyStoreActivity> store = myStore();
        MyStoreActivity my = store.get();
        assertEquals("100001", text(my, R.id.tv_id_storeinfo));
        assertEquals("张三", text(my, R.id.tv_consignee_storeinfo));
        assertEquals("福建省福州市鼓楼区五四路100号", text(my, R.id.tv_address_storeinfo));
        assertEquals("便利店", text(my, R.id.tv_type_storeinfo));
        assertEquals("张三 (共1人)", text(my, R.id.tv_receiverName_storeinfo));
        click(my, R.id.frame_storeName_storeinfo);
        EditStoreInfoActivity edit = follow(EditStoreInfoActivity.class);
        assertEquals("示例便利店", text(edit, R.id.et_content_editstoreinfo));
        // An empty name disables the save button.
        type(edit, R.id.et_content_editstoreinfo, "");
        assertFalse(edit.findViewById(R.id.tv_save_editstoreinfo).isEnabled());
        // Ten characters repeated three times gives 30, which is already enough to show the limit
        // toast.
        type(edit, R.id.et_content_editstoreinfo, "一二三四五六七八九十".repeat(3));
        assertEquals("最多输入30个字", toast());
        type(edit, R.id.et_content_editstoreinfo, "新名字小店");
        click(edit, R.id.tv_save_editstoreinfo);
        // A successful save finishes the editor, and the test waits for that before checking the
        // toast.
        waitUntil("the name to be saved", edit::isFinishing);
        assertEquals("修改成功", toast());
        // The information page shows the new name once it is resumed and loaded again.
        assertEquals("新名字小店", reloaded(store, R.id.tv_name_storeinfo));
    }

    @Test
    public void storeTypeTakesAtMostFiveSearchesAndRefusesNone() {
        ActivityController<MyStoreActivity> store = myStore();
        click(store.get(), R.id.frame_storeType_storeinfo);
        StoreTypeActivity types = follow(StoreTypeActivity.class);
        RecyclerView two = types.findViewById(R.id.recyclerView_typetwo_storetype);
        TextView right = (TextView) ((TitleBar) types.findViewById(R.id.titleBar_storetype)).getRightView();
        // Row 1 is the store's current type, so tapping it leaves nothing chosen, and the save
        // below is refused.
        tap(row(two, 1));                                  // 便利店 off: nothing chosen
        tap(right);
        // The save on the title bar asks again in a popup; its confirm view sends the choice.
        tap(popup().findViewById(R.id.tv_edit_lcp));
        assertEquals("请选择一个门店类型", toast());
        tap(row(two, 0));                                  // 超市
        tap(row(two, 2));                                  // 烟酒店
        // Each search picks its first result, so the two rows tapped above plus three searches
        // make five types.
        for (String search : new String[]{"水果", "药", "母婴"}) {
            tap(types.findViewById(R.id.et_search_storetype));
            type(types, R.id.et_search_storetype, search);
            tap(row(types.findViewById(R.id.recyclerView_searchList_storetype), 0));
        }
        tap(row(two, 1));                                  // 便利店 is a sixth
        assertEquals("您只能选择5种类型", toast());
        tap(right);
        tap(popup().findViewById(R.id.tv_edit_lcp));
        waitUntil("the types to be saved", types::isFinishing);
        assertEquals("门店类型已修改", toast());
        // The saved types come back in the order they were chosen, joined by 、.
        assertEquals("超市、烟酒店、水果店、药店、母婴店", reloaded(store, R.id.tv_type_storeinfo));
    }

    @Test
    public void receivingTimeIsPickedOnTheWheelsAndKeptWhenSavedAgain() {
        ActivityController<MyStoreActivity> store = myStore();
        // The seeded receiving time, which the wheels below replace.
        assertEquals("08:00-22:00", text(store.get(), R.id.tv_receiverTime_storeinfo));
        click(store.get(), R.id.frame_receiverTime_storeinfo);
        DeliveryTimeActivity time = follow(DeliveryTimeActivity.class);
        click(time, R.id.tv_time_adt);
        // Both wheels live in one popup; setting their positions and tapping OK writes the range
        // into the screen.
        View wheels = popup();
        ((LoopView) wheels.findViewById(R.id.loopView1_sel_pop)).setCurrentPosition(2);   // 09:00
        ((LoopView) wheels.findViewById(R.id.loopView2_sel_pop)).setCurrentPosition(16);  // 18:00
        tap(wheels.findViewById(R.id.tv_ok_sel_pop));
        // The screen shows the range before anything is saved.
        assertEquals("09:00-18:00", text(time, R.id.tv_time_adt));
        click(time, R.id.tv_save_adt);
        waitUntil("the time to be saved", time::isFinishing);
        assertEquals("收货时间已修改", toast());
        assertEquals("09:00-18:00", reloaded(store, R.id.tv_receiverTime_storeinfo));
        // saved again untouched, the time shown is the time sent
        click(store.get(), R.id.frame_receiverTime_storeinfo);
        DeliveryTimeActivity again = follow(DeliveryTimeActivity.class);
        // Saving without touching the wheels must send the range the screen shows, and the reload
        // below checks that.
        click(again, R.id.tv_save_adt);
        waitUntil("the time to be saved", again::isFinishing);
        assertEquals("09:00-18:00", reloaded(store, R.id.tv_receiverTime_storeinfo));
    }

    /** Whether the map screen holds the delivery areas it checks a place against. */
    private static boolean areasLoaded(MapActivity map) {
        // Reads the private field warehouseItemDatas by reflection; a non-null value means the
        // delivery areas have arrived.
        try {
            java.lang.reflect.Field areas = MapActivity.class.getDeclaredField("warehouseItemDatas");
            areas.setAccessible(true);
            return areas.get(map) != null;
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field turns into a failed assertion instead of a silent false.
            throw new AssertionError(e);
        }
    }

    /** Drags the map by dx, dy pixels as a finger does. */
    private void drag(View map, float dx, float dy) {
        // One finger gesture, down then move then up, 10 ms apart and starting from (500, 500);
        // the main looper is idled afterwards so the map handles the end of the drag.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx, 500 + dy, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeAddressMovesOnTheMapOnlyInsideItsDeliveryArea() {
        ActivityController<MyStoreActivity> store = myStore();
        click(store.get(), R.id.frame_storeAddress_storeinfo);
        // Answers the question dialog shown before the map, after which the app asks for
        // permissions.
        confirmDialog();
        // the user grants location, phone and storage when asked
        ShadowActivity.PermissionsRequest asked = shadowOf(store.get()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        // Every result is 0, which is PackageManager.PERMISSION_GRANTED, so the screen sees each
        // permission as granted and goes on to the map.
        store.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        MapActivity map = follow(MapActivity.class);
        View confirm = map.findViewById(R.id.tv_confirm_map);
        View mapView = map.findViewById(R.id.mapView_map);
        // Each poll moves the clock 100 ms, so the map's timed work can place the store and fill
        // the address list.
        waitUntil("the store's place on the map and the delivery areas", () -> {
            advance(100);
            return confirm.isEnabled() && ((RecyclerView) map.findViewById(R.id.recyclerView_address_map)).getAdapter().getItemCount() > 0
                    && areasLoaded(map);
        });
        // at zoom 16 a pixel is 360 / 2^24 degrees: 10000 pixels (0.21 degrees) east leaves every area
        drag(mapView, -10000, 0);
        assertEquals("您选择的地点不在配送范围内", toast());
        assertFalse(confirm.isEnabled());
        advance(400);                                      // snaps back to the store
        // A finger moving up moves the centre south: 4500 pixels ≈ 0.0966 degrees, into an area
        // other than the store's.
        drag(mapView, 0, -4500);                           // south into the other Fuzhou area
        assertEquals("请在当前注册区域选择地址", toast());
        assertFalse(confirm.isEnabled());
        advance(400);
        // 1500 pixels ≈ 0.032 degrees north of the store, which is still inside its area, so
        // confirm is enabled again.
        drag(mapView, 0, 1500);                            // north, still in the store's area
        assertTrue(confirm.isEnabled());
        advance(100);
        tap(confirm);
        // Confirm opens a popup for the detailed address, then a second popup that asks before the
        // address is submitted.
        View details = popup();
        ((TextView) details.findViewById(R.id.et_detailsAddress_detailseaddresspop)).setText("二楼");
        tap(details.findViewById(R.id.tv_save_detailseaddresspop));
        tap(popup().findViewById(R.id.tv_confirm_confirmsubmit));
        waitUntil("the address to be saved", map::isFinishing);
        // The saved address begins with the detail typed into the popup.
        assertTrue(reloaded(store, R.id.tv_address_storeinfo).startsWith("二楼"));
    }

    @Test
    public void receiversAreAddedEditedMadeDefaultAndDeleted() {
        ActivityController<MyStoreActivity> store = myStore();
        click(store.get(), R.id.frame_receiver_storeinfo);
        ActivityController<ReceiverManageActivity> manage = open(ReceiverManageActivity.class);
        RecyclerView list = manage.get().findViewById(R.id.rlv_storeList_receivermanage);
        waitUntil("the receivers", () -> list.getAdapter().getItemCount() == 1);
        // The only receiver is the default one, and deleting it is refused.
        tap(row(list, 0).findViewById(R.id.lin_delete_receiveritem));
        assertEquals("不能删除默认收货人", toast());
        // The right view of the title bar opens the screen that adds a receiver.
        tap(((TitleBar) manage.get().findViewById(R.id.tb_receivermanage)).getRightView());
        AddorEditReceiverActivity add = follow(AddorEditReceiverActivity.class);
        type(add, R.id.et_name_addreceiver, "李四");
        type(add, R.id.et_tel_addreceiver, "12900000001");
        click(add, R.id.tv_save_addreceiver);
        // A number starting 129 is refused by the phone check, while the 139 number below passes.
        assertEquals("号码格式不正确！", toast());
        type(add, R.id.et_tel_addreceiver, "13900000001");
        click(add, R.id.tv_save_addreceiver);
        waitUntil("the receiver to be added", add::isFinishing);
        assertEquals("添加成功", toast());
        back(manage);
        waitUntil("two receivers", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shownTexts(row(list, 1)).contains("李四"));
        // Makes the new second receiver the default; a question dialog asks first.
        tap(row(list, 1).findViewById(R.id.ll_isdefault_receiveritem));
        confirmDialog();
        // The default receiver moves to the first row.
        waitUntil("李四 as default, first", () -> shownTexts(row(list, 0)).contains("李四"));
        // Row 1 now holds the former default, whose seeded phone the edit screen shows.
        tap(row(list, 1).findViewById(R.id.lin_edit_receiveritem));
        AddorEditReceiverActivity edit = follow(AddorEditReceiverActivity.class);
        assertEquals("13800000000", text(edit, R.id.et_tel_addreceiver));
        type(edit, R.id.et_tel_addreceiver, "13700000000");
        click(edit, R.id.tv_save_addreceiver);
        waitUntil("the receiver to be updated", edit::isFinishing);
        assertEquals("更新成功", toast());
        back(manage);
        waitUntil("the new phone", () -> shownTexts(row(list, 1)).contains("13700000000"));
        // The former default is no longer default, so it can be deleted after confirming.
        tap(row(list, 1).findViewById(R.id.lin_delete_receiveritem));
        confirmDialog();
        waitUntil("one receiver left", () -> list.getAdapter().getItemCount() == 1);
        // The store page names the new default and a count of one.
        assertEquals("李四 (共1人)", reloaded(store, R.id.tv_receiverName_storeinfo));
    }

    @Test
    public void staffPageShowsTheAccountsAndOpensManageAndAdd() {
        MyStoreActivity my = myStore().get();
        // Switches MyStoreActivity to its staff page, a PersonnelInfoFragment.
        click(my, R.id.tv_personalInfo_mystore);
        waitUntil("the staff page", () -> page(my, PersonnelInfoFragment.class, -1) != null);
        Fragment staff = page(my, PersonnelInfoFragment.class, -1);
        waitUntil("the staff", () -> "人员（管理员）".equals(((TextView) staff.getView().findViewById(R.id.tv_name_personalinfo)).getText().toString()));
        // The staff page lists the logged-in account's phone.
        assertEquals(MOBILE, ((TextView) staff.getView().findViewById(R.id.tv_tel_personalinfo)).getText().toString());
        // The first staff row opens a manage popup, and its delete item opens a second popup.
        tap(row(staff.getView().findViewById(R.id.recyclerView_personalinfo), 0));
        tap(popup().findViewById(R.id.tv_del_amp));
        assertNotNull(popup().findViewById(R.id.tv_del_dap));
        tap(staff.getView().findViewById(R.id.tv_addPersonal_personalinfo));
        AddPersonalActivity add = follow(AddPersonalActivity.class);
        click(add, R.id.tv_job_addpersonal);
        View wheel = popup();
        ((LoopView) wheel.findViewById(R.id.loopView1_sel_pop)).setCurrentPosition(1);
        tap(wheel.findViewById(R.id.tv_ok_sel_pop));
        assertEquals("采购", text(add, R.id.tv_job_addpersonal));
    }

    @Test
    public void productPicturesPreviewFullScreenAndReturnThePictureSeen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 1001);
        // Product 1001 has more than one picture, which the wait below requires.
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, intent);
        ViewPager pictures = goods.findViewById(R.id.viewpage_goodsdetails);
        waitUntil("the pictures", () -> pictures.getAdapter() != null && pictures.getAdapter().getCount() > 1);
        // A second of clock time lets the pager settle on its first page.
        advance(1000);
        // ViewPager keeps off-screen pages as children, so the child shown is the one whose left
        // edge equals the current scroll position.
        for (int i = 0; i < pictures.getChildCount(); i++) {
            if (pictures.getChildAt(i).getLeft() == pictures.getScrollX()) {
                tap(pictures.getChildAt(i));                  // the picture shown
            }
        }
        PreviewActivity preview = follow(PreviewActivity.class);
        // The preview opens on the picture that was tapped.
        assertEquals("1/2", text(preview, R.id.tv_num_preview));
        ((ViewPager) preview.findViewById(R.id.viewpage_preview)).setCurrentItem(2, false);
        assertEquals("2/2", text(preview, R.id.tv_num_preview));
        click(preview, R.id.lin_bg_preview);
        assertTrue(preview.isFinishing());
        // Closing the preview sets result code 1.
        assertEquals(1, shadowOf(preview).getResultCode());
        // Robolectric doesn't hand results back by itself; the preview's own intent and result are
        // delivered to the product screen by hand.
        shadowOf(goods).receiveResult(preview.getIntent(), 1, shadowOf(preview).getResultIntent());
        // The product screen moves to the picture last seen in the preview.
        assertEquals("2/2", text(goods, R.id.tv_thisnum_goodsdetails));
    }
}
