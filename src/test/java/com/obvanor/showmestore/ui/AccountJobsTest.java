/*
 * Runs Robolectric UI tests of the account screens against a test server. The flows covered are
 * splash permissions and the ad countdown, password and SMS login, store choice, the cart badge
 * and login gate on the main screen, the complaint screen, password reset, registration with a
 * map-picked address, store management, settings, update download, the web-page bridge, token
 * expiry and the hot-fix notice. Tests share global state through Constants.IS_LOGIN, the
 * GumiTokenUtils tokens, SharedPreferences and the server's seeds and stores. The main-thread
 * clock moves only through advance, and network answers are awaited with waitUntil. The helpers
 * api and currentStore call the server directly, the way another client would, to change or read
 * server state next to the app.
 */
package com.obvanor.showmestore.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, stores, register, password, settings, about, update, web pages, expiry. */
public class AccountJobsTest extends ShopTestBase {

    /**
     * The permissions the splash requests; granting them all before start lets the splash skip its
     * request, while the third splash test grants them only after the request is made.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void splashRefusedPermissionsCloseTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(asked);
        // The first requested permission is marked as one the system would explain again, and then
        // every permission is answered as denied.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(asked.requestedPermissions[0], true);
        // The results array has to match the requested permissions one for one, so it takes their
        // length and is filled with PERMISSION_DENIED.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // After a refusal the splash closes and never opens the main screen.
        assertTrue(splash.isFinishing());
        assertEquals(null, pending(MainActivity.class));
    }

    @Test
    public void splashShowsTheAdWithCountdownAndSkipOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        SplashActivity splash = start(SplashActivity.class);
        // A filled category cache shows the splash's network calls have come back, so the ad and
        // the countdown can be checked.
        waitUntil("the ad and the category cache",
                () -> !SharedPreferencesUtil.getString("SAVE_JSON_CATEGORY").isEmpty());
        // Two seconds into the countdown the skip label is shown, and its text starts with the
        // skip word followed by the seconds left.
        advance(2000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_skip_splash).getVisibility());
        assertTrue(text(splash, R.id.tv_skip_splash).startsWith("跳过 "));
        assertFalse(Constants.IS_LOGIN);
        // Skip closes the splash at once and opens the main screen, without waiting for the
        // countdown to run out.
        click(splash, R.id.tv_skip_splash);
        assertTrue(splash.isFinishing());
        assertNotNull(follow(MainActivity.class));
    }

    /**
     * Both answers have reached the splash. IS_LOGIN is set before it starts, a login the server no longer knows, so
     * the login-state answer clears it in the same turn that hands the state to the screen.
     */
    private boolean splashAnswered(SplashActivity splash) {
        // A non-null drawable on the ad image view is the sign that the ad answer has been
        // applied.
        return !Constants.IS_LOGIN && ((android.widget.ImageView) splash.findViewById(R.id.iv_img_splash)).getDrawable() != null;
    }

    @Test
    public void splashShowsOnceWhenTheAdComesASecondAfterTheLoginState() {
        // The ad path is built from the test server's base URL, so the image is fetched from the
        // same server.
        server.setSeed("splash", "{\"path\": \"" + server.baseUrl() + "img/splash.png\"}"); // an ad without a link
        // Set before start so that the login-state answer, which clears it, can be told apart from
        // the ad answer.
        Constants.IS_LOGIN = true;
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the login state", () -> !Constants.IS_LOGIN); // the permissions are still asked
        // Waiting one second before granting makes the ad arrive a second after the login state.
        advance(1000);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so this answers every
        // permission as granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitUntil("the ad", () -> splashAnswered(splash));
        advance(1000);
        // One second after the ad, the countdown has started and skip is visible.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_skip_splash).getVisibility());
        while (nextStarted() != null) ; // the permission request
        // The seeded ad has no link, so tapping it must open nothing.
        click(splash, R.id.iv_img_splash);
        assertEquals(null, nextStarted());
        advance(4100); // the countdown from that showing, not started again by the ad's own run a second later
        // The countdown that started when the ad was first shown ends and opens the main screen
        // exactly once.
        assertNotNull(pending(MainActivity.class));
    }

    @Test
    public void backOnTheSplashBeforeOrDuringTheCountdownOpensNothingLater() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        // Runs twice: back is pressed right away (0 ms, skip still GONE) and 2500 ms into the
        // countdown (skip VISIBLE).
        for (long shown : new long[]{0, 2500}) {
            Constants.IS_LOGIN = true;
            // A controller is needed so the test can pause, stop and destroy the splash after
            // back, as the system would.
            org.robolectric.android.controller.ActivityController<SplashActivity> life =
                    org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil("the answers", () -> splashAnswered(life.get()));
            advance(shown);
            assertEquals(shown > 0 ? View.VISIBLE : View.GONE, life.get().findViewById(R.id.tv_skip_splash).getVisibility());
            life.get().onBackPressed();
            life.pause().stop().destroy();
            // Five seconds is more than a whole countdown, so any timer left running would have
            // opened the main screen by now.
            advance(5000);
            assertEquals(null, pending(MainActivity.class));
        }
    }

    @Test
    public void passwordLoginShowsTheServerMessageThenChoosesAStore() {
        LoginActivity login = start(LoginActivity.class);
        // The login button stays disabled until both the phone and the password fields are filled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_phoneNumber_login, MOBILE);
        type(login, R.id.et_passOrvcode_login, "654321");
        click(login, R.id.tv_login);
        // The server's wrong-password message is shown as a toast, and no screen is opened.
        waitUntil("the wrong-password message", () -> "密码错误".equals(toast()));
        assertEquals(null, nextStarted());
        type(login, R.id.et_passOrvcode_login, PASSWORD);
        click(login, R.id.tv_login);
        // The right password leads to the store list, not straight to the main screen.
        waitUntil("the store list", () -> pending(SelectStoreActivity.class) != null);
    }

    @Test
    public void smsLoginChecksThePhoneAndTheCode() {
        LoginActivity login = start(LoginActivity.class);
        // Switches to SMS login, which shows the get-code button.
        click(login, R.id.tv_logintype_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_getVcode_login).getVisibility());
        // A seven-digit number is turned down on the device with a toast; no code is requested.
        type(login, R.id.et_phoneNumber_login, "1380000");
        click(login, R.id.tv_getVcode_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phoneNumber_login, MOBILE);
        click(login, R.id.tv_getVcode_login);
        waitUntil("the code", () -> "验证码发送成功！".equals(toast()));
        String code = server.lastCode(MOBILE);
        // Picks a code that cannot match the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(login, R.id.et_passOrvcode_login, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitUntil("the wrong-code message", () -> "验证码错误".equals(toast()));
        assertEquals(null, nextStarted());
        // The code the server last issued for this mobile, read from the server.
        type(login, R.id.et_passOrvcode_login, code);
        click(login, R.id.tv_login);
        waitUntil("the store list", () -> pending(SelectStoreActivity.class) != null);
    }

    @Test
    public void choosingTheApprovedStoreLogsIn() throws Exception {
        assertNotNull(logIn());
        assertTrue(Constants.IS_LOGIN);
        assertEquals("登录成功", toast());
        // The session's store as the server reports it for the app's token; after login it is the
        // first store of this mobile.
        assertEquals("示例便利店", currentStore());
    }

    /** The name of the store the app's session token (x-token) belongs to, as the server says. */
    private String currentStore() throws Exception {
        // Reads data.name from the member/index answer sent for the app's current x-token.
        return com.google.gson.JsonParser.parseString(api("GET", "member/index", GumiTokenUtils.getxToken()))
                .getAsJsonObject().getAsJsonObject("data").get("name").getAsString();
    }

    /** Calls the stub server as another client would (another phone of the same store). */
    private String api(String method, String path, String token) throws Exception {
        // The token goes in the x-token header, the same header the app uses.
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(server.baseUrl() + path).header("x-token", token);
        // OkHttp needs a body for POST, so an empty one with no media type is sent.
        if ("POST".equals(method)) b.post(okhttp3.RequestBody.create(null, new byte[0]));
        // try-with-resources closes the response after the body has been read as a string.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    private View tab(MainActivity main, int index) {
        // Tabs are the children of the bottom bar, in order: index 2 carries the cart badge, and
        // index 3 opens the personal page.
        return ((android.view.ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(index);
    }

    private String badge(MainActivity main) {
        View num = tab(main, 2).findViewById(R.id.tv_num_bm);
        // Gives "" while the badge is hidden, so the waitUntil checks for "1", "99+" and "5" just
        // fail until the badge shows.
        return num.getVisibility() == View.VISIBLE ? ((android.widget.TextView) num).getText().toString() : "";
    }

    @Test
    public void mainShellGatesTheCartAndShowsItsBadge() throws Exception {
        MainActivity out = start(MainActivity.class);
        // Starting the main screen logged out opens login, and so does tapping the cart tab.
        assertNotNull(pending(LoginActivity.class));
        tab(out, 2).performClick();
        assertNotNull(pending(LoginActivity.class));
        out.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the press-again toast.
        assertEquals("再次点击返回键退出", toast());
        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting System.exit stop the test JVM; checkPermission
        // allows everything else, and the previous manager is put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            out.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back press did not try to exit.
            org.junit.Assert.fail("the second back press within 2 s exits");
        } catch (SecurityException exit) {
            // The second press within two seconds exits with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }

        // the screen's own first answer lands before the cart changes, as a user sees the badge first
        server.addToCart(server.storesOf(MOBILE).get(0), 10011, 1);
        MainActivity main = logIn();
        waitUntil("the badge 1", () -> "1".equals(badge(main)));
        String token = GumiTokenUtils.getxToken();
        // Adds 99 to the existing 1, making 100, which the badge caps as "99+".
        api("POST", "cart/add?skuId=10011&quantity=99", token);
        // Tapping the cart tab makes the screen ask for the cart again and update the badge.
        tab(main, 2).performClick();
        waitUntil("the badge 99+", () -> "99+".equals(badge(main)));
        api("POST", "cart/modify?skuId=10011&quantity=5", token);
        // Leaving for tab 0 and coming back triggers another fetch, which shows the modified
        // quantity 5.
        tab(main, 0).performClick();
        tab(main, 2).performClick();
        waitUntil("the badge 5", () -> "5".equals(badge(main)));
    }

    @Test
    public void deniedStoreOpensTheComplaintScreenWhichLogsOut() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phoneNumber_login, MOBILE);
        type(login, R.id.et_passOrvcode_login, PASSWORD);
        click(login, R.id.tv_login);
        SelectStoreActivity[] s = new SelectStoreActivity[1];
        waitUntil("the store list", () -> (s[0] = pending(SelectStoreActivity.class)) != null);
        RecyclerView failed = s[0].findViewById(R.id.rlv_failedStore_selstore);
        // This mobile's stores answer with one denied store and one valid store.
        waitUntil("the denied store", () -> failed.getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) s[0].findViewById(R.id.recyclerView_store_selstore)).getAdapter().getItemCount());
        click(s[0], R.id.lin_viewFailedStore_selstore);
        // Without a measure and a layout the RecyclerView creates no child views and getChildAt(0)
        // would be null.
        failed.measure(0, 0);
        failed.layout(0, 0, 1000, 1000);
        failed.getChildAt(0).performClick();
        click(s[0], R.id.tv_confirm_selstore);
        StoreComplainActivity complain = follow(StoreComplainActivity.class);
        // The complaint screen shows the denied store's name and ID.
        assertEquals("示例二号店", text(complain, R.id.tv_storename_complain));
        assertEquals("ID：100002", text(complain, R.id.tv_storeid_complain));

        click(complain, R.id.tv_kefu_complain);
        // Customer service opens the dialer with ACTION_DIAL and the number, without placing a
        // call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        click(complain, R.id.tv_complainprocess_complain);
        WebActivity web = follow(WebActivity.class);
        assertEquals("http://page.example/appeal_process.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        click(complain, R.id.tv_logout_complain);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_exit_popwindow).performClick();
        // Logout finishes after a delay, so the clock is moved one second before checking the
        // toast and the cleared login state.
        advance(1000);
        assertEquals("退出成功", toast());
        assertNotNull(pending(MainActivity.class));
        assertFalse(Constants.IS_LOGIN);
        // Logging out also clears the account token, not just IS_LOGIN.
        assertEquals("", GumiTokenUtils.getAccountToken());
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_retrievePass_login);
        RetrievePassActivity menu = follow(RetrievePassActivity.class);
        click(menu, R.id.frame_retrievePass);
        RetrievePasswordActivity reset = follow(RetrievePasswordActivity.class);
        // A three-digit phone is turned down on the device before any code is requested.
        type(reset, R.id.et_phone_retrievePassword, "138");
        click(reset, R.id.tv_getVcode_retrievePassword);
        assertEquals("请输入正确的手机号", toast());
        type(reset, R.id.et_phone_retrievePassword, MOBILE);
        click(reset, R.id.tv_getVcode_retrievePassword);
        waitUntil("the code", () -> "验证码已发送".equals(toast()));
        type(reset, R.id.et_vcode_retrievePassword, server.lastCode(MOBILE));
        // Five characters break the six-character minimum; the length check runs before the two
        // fields are compared.
        type(reset, R.id.et_newpassword_retrievePassword, "12345");
        type(reset, R.id.et_confirmPass_retrievePassword, "12345");
        click(reset, R.id.tv_save_retrievePassword);
        assertEquals("密码不能少于6位！", toast());
        type(reset, R.id.et_newpassword_retrievePassword, "abcdef");
        click(reset, R.id.tv_save_retrievePassword);
        assertEquals("两次密码不一样！", toast());
        type(reset, R.id.et_confirmPass_retrievePassword, "abcdef");
        click(reset, R.id.tv_save_retrievePassword);
        waitUntil("the reset", () -> "修改成功".equals(toast()));
        // A successful reset closes both the reset screen and the menu, leaving the login screen
        // that was already open.
        assertTrue(reset.isFinishing());
        assertTrue(menu.isFinishing());

        type(login, R.id.et_phoneNumber_login, MOBILE);
        // The new password logs in, so the reset was stored on the server.
        type(login, R.id.et_passOrvcode_login, "abcdef");
        click(login, R.id.tv_login);
        waitUntil("the store list", () -> pending(SelectStoreActivity.class) != null);
    }

    /** Lays the list out and taps its row. */
    private void row(RecyclerView list, int pos) {
        // Exact sizes give the list room to bind its rows; findViewHolderForAdapterPosition only
        // finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Runs any work the row click posted to the main looper before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the first address the map offers in the Fuzhou Gulou delivery area, as a user does. */
    private void pickAddress(PerfectInfoActivity info) {
        // The map screen needs the location permissions, which are part of the splash set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        click(info, R.id.frame_selAddress_perfectinfo);
        // The for-result intent is kept so the map's result can be handed back to this screen with
        // receiveResult at the end.
        Intent asked = shadowOf(info).peekNextStartedActivityForResult().intent;
        MapActivity map = follow(MapActivity.class);
        RecyclerView areas = map.findViewById(R.id.recyclerView_area_seladdresspopwindow);
        waitUntil("the delivery areas", () -> areas.getAdapter() != null && areas.getAdapter().getItemCount() > 0);
        row(areas, 0);
        // Taps the centre button and waits 400 ms each round until the map has an address inside
        // the chosen area, which enables confirm.
        waitUntil("an address in the area", () -> {
            click(map, R.id.iv_ckCenter_map);
            advance(400);
            return map.findViewById(R.id.tv_confirm_map).isEnabled();
        });
        advance(1000);
        click(map, R.id.tv_confirm_map);
        // Delivers the map's result code and intent to the form, as the system would when the map
        // closes.
        shadowOf(info).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void registerSetsAPasswordAndTheFirstStoreLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register_login);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.et_phoneOrVcoder_register, MOBILE);
        // The get-code button stays disabled until the agreement is ticked.
        assertFalse(register.findViewById(R.id.tv_getVcode_register).isEnabled());
        click(register, R.id.iv_agreement_register);
        click(register, R.id.tv_getVcode_register);
        // The test MOBILE already has an account, so the server refuses to register it.
        waitUntil("the registered-mobile message", () -> "该手机号已注册".equals(toast()));

        String mobile = "13912345678";
        type(register, R.id.et_phoneOrVcoder_register, mobile);
        click(register, R.id.tv_getVcode_register);
        waitUntil("the code", () -> "验证码发送成功".equals(toast()));
        // The number is shown masked: its first three and last four digits are kept around four
        // stars.
        assertEquals("139****5678", text(register, R.id.tv_phone_register));
        // The same field and button now carry the code instead of the phone number.
        type(register, R.id.et_phoneOrVcoder_register, server.lastCode(mobile));
        click(register, R.id.tv_getVcode_register);
        SetPasswordActivity[] pass = new SetPasswordActivity[1];
        waitUntil("the password screen", () -> (pass[0] = pending(SetPasswordActivity.class)) != null);
        type(pass[0], R.id.et_password_setpass, "abc123");
        type(pass[0], R.id.et_confirmPass_setpass, "abc124");
        click(pass[0], R.id.tv_save_setpass);
        // A confirmation that differs by one character is rejected before anything is sent.
        assertEquals("两次密码不相同！", toast());
        type(pass[0], R.id.et_confirmPass_setpass, "abc123");
        click(pass[0], R.id.tv_save_setpass);
        PerfectInfoActivity[] info = new PerfectInfoActivity[1];
        waitUntil("the store form", () -> (info[0] = pending(PerfectInfoActivity.class)) != null);

        type(info[0], R.id.et_storeName_perfectinfo, "新开小店");
        type(info[0], R.id.et_fuzeren_perfectinfo, "李四");
        pickAddress(info[0]);
        // Commit is enabled only once the name, the person in charge and the address are all
        // filled.
        assertTrue(info[0].findViewById(R.id.tv_commit_perfectinfo).isEnabled());
        click(info[0], R.id.tv_commit_perfectinfo);
        waitUntil("the main screen", () -> pending(MainActivity.class) != null);
        assertEquals("登录成功", toast());
        assertTrue(Constants.IS_LOGIN);
        // Registration created exactly one store on the server for the new mobile.
        assertEquals(1, server.storesOf(mobile).size());
    }

    @Test
    public void storeManageAddsAStoreAndSwitchesToIt() throws Exception {
        MainActivity main = logIn();
        tab(main, 3).performClick();
        // The personal page needs a short time to show before its views can be tapped.
        advance(100);
        click(main, R.id.tv_storeManage_personal);
        StoreManageActivity manage = follow(StoreManageActivity.class);
        click(manage, R.id.tv_newStore_storemanage);
        PerfectInfoActivity info = follow(PerfectInfoActivity.class);
        type(info, R.id.et_storeName_perfectinfo, "三号店");
        type(info, R.id.et_fuzeren_perfectinfo, "王五");
        pickAddress(info);
        click(info, R.id.tv_commit_perfectinfo);
        waitUntil("the new store", () -> "创建成功".equals(toast()));
        assertTrue(info.isFinishing());
        // The two seeded stores plus the new one give three on the server.
        assertEquals(3, server.storesOf(MOBILE).size());

        // The old manage screen is closed and a new one opened, so the list is loaded fresh and
        // includes the new store.
        manage.finish();
        click(main, R.id.tv_storeManage_personal);
        StoreManageActivity again = follow(StoreManageActivity.class);
        RecyclerView stores = again.findViewById(R.id.rlv_storeList_storemanage);
        // Only two rows appear even though the server has three stores, because the denied store
        // is not listed.
        waitUntil("both valid stores", () -> stores.getAdapter().getItemCount() == 2);
        row(stores, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm popup names the tapped store before the switch is made.
        assertEquals("三号店", ((android.widget.TextView) popup.getContentView()
                .findViewById(R.id.tv_storename_selstorepopwindow)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_ok_selstorepopwindow).performClick();
        advance(1000);
        waitUntil("the switch", () -> "切换成功".equals(toast()));
        assertTrue(again.isFinishing());
        // After the switch, the server reports the new store for the app's current token.
        assertEquals("三号店", currentStore());
    }

    @Test
    public void settingsShowVersionCacheAndUpdateAndLogOut() throws Exception {
        MainActivity main = logIn();
        tab(main, 3).performClick();
        advance(100);
        click(main, R.id.iv_setting_personal);
        SettingActivity setting = follow(SettingActivity.class);
        assertEquals("V1.52", text(setting, R.id.tv_version_setting));
        click(setting, R.id.frame_update_setting);
        // The installed version is not older than the server's release, so no dialog is shown,
        // only a toast.
        waitUntil("the update check", () -> "已经是最新版本".equals(toast()));

        java.io.File junk = new java.io.File(setting.getCacheDir(), "junk");
        // A 2048-byte file in the cache directory shows whether clearing the cache really deletes
        // files.
        java.nio.file.Files.write(junk.toPath(), new byte[2048]);
        click(setting, R.id.lin_cleanCache_setting);
        // The confirm dialog is the fragment added last.
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment)
                setting.getSupportFragmentManager().getFragments().get(setting.getSupportFragmentManager().getFragments().size() - 1);
        ask.getDialog().findViewById(R.id.tv_confirm_hint).performClick();
        // The cache is deleted after a delay, so the clock is moved 400 ms before checking the
        // file.
        advance(400);
        assertFalse(junk.exists());

        click(setting, R.id.frame_accoungAndSecurity_setting);
        WebActivity web = follow(WebActivity.class);
        assertEquals("http://page.example/account_and_security.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        click(setting, R.id.tv_exitAccount_setting);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_exit_popwindow).performClick();
        advance(1000);
        assertTrue(ShadowToast.showedToast("退出成功"));
        assertTrue(setting.isFinishing());
        assertFalse(Constants.IS_LOGIN);
        // Logging out clears the x-token as well as IS_LOGIN.
        assertEquals("", GumiTokenUtils.getxToken());
        while (nextStarted() != null) ;
        tab(main, 2).performClick();
        // With the session gone, the cart tab sends the user to login again.
        assertNotNull(pending(LoginActivity.class));
    }

    @Test
    public void aboutOffersTheNewerReleaseAndHandsTheDownloadToTheInstaller() throws Exception {
        android.content.pm.PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // An installed version below the server's release makes the about screen show its update
        // tip.
        installed.versionName = "1.51";
        // The download writes to external storage, so that storage is marked as mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = start(MainActivity.class);
        tab(main, 3).performClick();
        advance(100);
        click(main, R.id.lin_gumi_personal);
        AboutActivity about = follow(AboutActivity.class);
        waitUntil("the update tip", () -> about.findViewById(R.id.tv_tip_about).getVisibility() == View.VISIBLE);
        click(about, R.id.lin_checkUpdata_about);
        waitUntil("the update dialog", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题，提升稳定性", shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the download", () -> "下载成功!".equals(toast()));
        Intent install = nextStarted();
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = nextStarted();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's FileProvider, not a file path.
        assertEquals("content://com.obvanor.showmestore.fileprovider/external/showmestore-1.52.apk", install.getDataString());
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "showmestore-1.52.apk");
        // The saved file holds exactly the bytes the server sent.
        assertEquals("PK stub apk", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void webPagesReachTheServerThroughTheBridge() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webType", "webCommonProblem");
        WebActivity web = start(WebActivity.class, intent);
        android.webkit.WebView view = web.findViewById(R.id.webview);
        assertEquals("http://page.example/common_problem.html", shadowOf(view).getLastLoadedUrl());
        // A Robolectric WebView loads nothing, so the page-finished callback is called by hand.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://page.example/common_problem.html");

        // A page's bridge call comes in as a prompt whose message starts with "jsbridge:" followed
        // by JSON naming the method, the API request and the callback id cb1.
        shadowOf(view).getWebChromeClient().onJsPrompt(view, "", "jsbridge:{\"module\":\"gumi\",\"method\":\"requestApiData\","
                + "\"args\":{\"data\":{\"url\":\"/member/index\",\"type\":\"GET\",\"btntitle\":\"提交\"},"
                + "\"success\":{\"__callback\":\"cb1\"}}}", "", null);
        // The answer goes back to the page by loading a URL that names cb1 and carries the
        // server's data, here the store name.
        waitUntil("the page's answer", () -> shadowOf(view).getLastLoadedUrl().contains("cb1"));
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("示例便利店"));
        advance(100);
        // The request's btntitle becomes the text of the title bar's right button.
        assertEquals("提交", ((android.widget.TextView) ((com.welvetix.toolbarlibrary.TitleBar)
                web.findViewById(R.id.tb_web)).getRightView()).getText().toString());

        String[] answer = new String[1];
        // The call runs on another thread, the way page script would call it, so the test thread
        // can keep running waitUntil while the call waits; as a daemon thread it cannot keep the
        // JVM alive.
        Thread page = new Thread(() -> answer[0] = web.callback("call", "{\"url\":\"/cart/info\",\"type\":\"GET\"}"));
        page.setDaemon(true);
        page.start();
        waitUntil("the call's answer", () -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"code\":0"));
        // "get" with "mobile" answers straight away with the logged-in mobile.
        assertEquals(MOBILE, web.callback("get", "mobile"));
        // An uploadApp call of type consultationTitle sets the title bar's centre text.
        web.callback("uploadApp", "{\"type\":\"consultationTitle\",\"value\":\"在线咨询\"}");
        advance(100);
        assertEquals("在线咨询", ((android.widget.TextView) ((com.welvetix.toolbarlibrary.TitleBar)
                web.findViewById(R.id.tb_web)).getCenterView()).getText().toString());

        // a page of another site opens in the browser; one of the page's own site loads here
        while (nextStarted() != null) ;
        String loaded = shadowOf(view).getLastLoadedUrl();
        // A link to another site is taken over: it is opened in the browser with ACTION_VIEW, and
        // the WebView keeps its URL.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/offer.html"));
        Intent away = nextStarted();
        assertEquals(Intent.ACTION_VIEW, away.getAction());
        assertEquals("http://elsewhere.example/offer.html", away.getDataString());
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
        // A link on the page's own site loads in the WebView and starts no other screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://page.example/about.html");
        assertEquals("http://page.example/about.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(null, nextStarted());
    }

    @Test
    public void aStaleTokenLogsOutOnceWithTheExpiryMessage() throws Exception {
        MainActivity main = logIn();
        okhttp3.Request elsewhere = new okhttp3.Request.Builder().url(server.baseUrl() + "front/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"mobile\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}")).build();
        // Logging in again from another client with the same credentials leaves the app's token
        // stale.
        new okhttp3.OkHttpClient().newCall(elsewhere).execute().close();
        while (nextStarted() != null) ;
        // The cart tab sends a request with the stale token, which gets the expiry answer.
        tab(main, 2).performClick();
        waitUntil("the expiry", () -> !Constants.IS_LOGIN);
        advance(500);
        assertTrue(ShadowToast.showedToast("用户在别处登录或验证过期"));
        assertNotNull(pending(LoginActivity.class));
        // pending takes the screen it returns, so a second null shows login was opened just once.
        assertEquals(null, pending(LoginActivity.class));
    }

    @Test
    public void anAppliedHotFixPostsTheNotice() {
        start(MainActivity.class);
        // Reports a patch as applied through the Bugly Beta patch listener.
        com.tencent.bugly.beta.Beta.betaPatchListener.onApplySuccess("/data/patch.apk");
        android.app.NotificationManager nm = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // A notification with the id MainActivity.TINKER_ID is posted.
        assertNotNull(shadowOf(nm).getNotification(MainActivity.TINKER_ID));
    }
}
