/*
 * Tests how ShowMiNetManager hands each kind of answer (success, server error code, expired login,
 * network failure) to a view and a listener, using a test server. Recorder implements both the
 * login view and the listener and appends every call to one shared list, so each test can check
 * which side heard what, and in which order. Answers arrive asynchronously, so each test waits
 * with waitUntil for an exact event count before asserting. The last test sends a login through
 * LoginPresenter to show the whole path from presenter to view.
 */
package com.obvanor.showmestore.net;

import android.app.Activity;

import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.mvp.Login.LoginContract;
import com.obvanor.showmestore.mvp.Login.LoginPresenter;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CategoryAllResponse;
import com.obvanor.showmestore.net.response.LoginResponse;
import com.obvanor.showmestore.net.response.MemberIndexResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The routing of every answer in ShowMiNetManager, against the stub server. */
public class ShowMiNetManagerTest extends ShopTestBase {

    /** Records what reaches the view and the listener, in order. */
    static class Recorder implements LoginContract.view, ShowMiNetManager.OnLinkListener<BaseResponse> {
        /**
         * One list for both roles, so its order is the true order of view and listener calls;
         * showProgressUI and loginSendSuccess add nothing, so the waited-for counts ignore them.
         */
        final List<String> events = new ArrayList<>();

        @Override public void error(Throwable throwable) { events.add("view.error"); }
        @Override public void fail(String message) { events.add("view.fail " + message); }
        @Override public void showProgressUI(boolean isShow) { }
        @Override public void loginSuccess(LoginResponse.DataBean dataBean) { events.add("loginSuccess " + dataBean.getMobile()); }
        @Override public void loginSendSuccess() { }
        @Override public void onError(Throwable throwable) { events.add("onError"); }
        @Override public void onSuccess(BaseResponse result) { events.add("onSuccess"); }
        @Override public void onFail(String errorMsg) { events.add("onFail " + errorMsg); }
    }

    /**
     * Recorder is an OnLinkListener<BaseResponse>, not an OnLinkListener<R>, so a direct cast
     * would not compile; going through the wildcard type allows it, and onSuccess still accepts
     * any BaseResponse.
     */
    @SuppressWarnings("unchecked")
    private static <R extends BaseResponse> ShowMiNetManager.OnLinkListener<R> as(Recorder r) {
        return (ShowMiNetManager.OnLinkListener<R>) (ShowMiNetManager.OnLinkListener<?>) r;
    }

    @Test
    public void successCachesTheAnswerUnderItsKeyAndCallsOnSuccess() {
        Recorder r = new Recorder();
        // A null view means only the listener can be called, so exactly one event, "onSuccess", is
        // expected.
        ShowMiNetManager.productCategoryAll(null, ShowMiNetManagerTest.<CategoryAllResponse>as(r));
        waitUntil("the answer", () -> !r.events.isEmpty());
        assertEquals("[onSuccess]", r.events.toString());
        // The raw JSON of the answer is stored under the key SAVE_JSON_CATEGORY; code 0 marks the
        // successful answer.
        assertTrue(SharedPreferencesUtil.getString("SAVE_JSON_CATEGORY").contains("\"code\":0"));
    }

    @Test
    public void expiredLoginLogsOutOnceAndOtherCodesFailWithTheServersMessage() {
        // Starts logged in with a token the server does not know, so memberIndex gets the
        // expired-login answer.
        Constants.IS_LOGIN = true;
        GumiTokenUtils.setxToken("stale");
        Recorder r = new Recorder();
        ShowMiNetManager.memberIndex(r, ShowMiNetManagerTest.<MemberIndexResponse>as(r));
        // Two events: the view's fail comes first, then the listener's onFail.
        waitUntil("the first answer", () -> r.events.size() == 2);
        assertFalse(Constants.IS_LOGIN);
        assertEquals("view.fail 用户在别处登录或验证过期", r.events.get(0));

        // By now IS_LOGIN is false, so this call shows whether the logout step runs a second time.
        ShowMiNetManager.memberIndex(r, ShowMiNetManagerTest.<MemberIndexResponse>as(r));
        waitUntil("the second answer", () -> r.events.size() == 4);
        // The listener hears the same message both times, and this time the view gets that same
        // server message rather than the expiry text it got first.
        assertEquals(r.events.get(1), r.events.get(3));
        assertEquals("view.fail " + r.events.get(1).substring("onFail ".length()), r.events.get(2));

        // A wrong password gives another error code: the server's own message reaches the view
        // first, then the listener.
        ShowMiNetManager.login(MOBILE, "wrong", r, ShowMiNetManagerTest.<LoginResponse>as(r));
        waitUntil("the login answer", () -> r.events.size() == 6);
        assertEquals("[view.fail 密码错误, onFail 密码错误]", r.events.subList(4, 6).toString());
    }

    @Test
    public void networkFailureGivesOnFailThenOnError() {
        // With the server stopped, the request fails at the network level instead of returning an
        // error code.
        server.stop();
        Recorder r = new Recorder();
        ShowMiNetManager.productCategoryAll(r, ShowMiNetManagerTest.<CategoryAllResponse>as(r));
        waitUntil("the failure", () -> r.events.size() == 3);
        // Three events in this order: the view's fail, the listener's onFail (both with the same
        // network message), then onError.
        assertEquals("[view.fail 网络连接失败！, onFail 网络连接失败！, onError]", r.events.toString());
    }

    @Test
    public void presenterModelNetViewRoundTrip() {
        Recorder r = new Recorder();
        LoginPresenter presenter = new LoginPresenter();
        // A Robolectric activity gives the presenter a context, and the recorder is attached as
        // its view.
        presenter.onAttached(Robolectric.buildActivity(Activity.class).get(), r);
        presenter.login(MOBILE, PASSWORD);
        waitUntil("login", () -> !r.events.isEmpty());
        // Only loginSuccess is recorded, and it carries the mobile returned by the server, so the
        // answer went through the model and the network layer back to the view.
        assertEquals("[loginSuccess " + MOBILE + "]", r.events.toString());
    }
}
