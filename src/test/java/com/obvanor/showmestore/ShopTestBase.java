package com.obvanor.showmestore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvanor.showmestore.stub.StubServer;
import com.obvanor.showmestore.ui.LoginActivity;
import com.obvanor.showmestore.ui.MainActivity;
import com.obvanor.showmestore.ui.SelectStoreActivity;
import com.obvanor.showmestore.ui.SplashActivity;
import com.obvanor.showmestore.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's real screens under Robolectric against the stub shop server, which each test gets fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    /** The seeded account, with one approved and one denied store. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() {
        // Bugly's crash handler ends the process on any uncaught exception; the test run has to outlive one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server = new StubServer(0).start();
        Constants.BASE_URL = server.baseUrl();
        Constants.IS_LOGIN = false;
    }

    @After
    public void stopServer() {
        // Answers still on their way are handled in this test, while its screens and server live, not in the next.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers come from the network on other threads. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while real time passes, for answers that must not come. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(millis + " ms", () -> System.currentTimeMillis() > end);
    }

    /** Lets the screens' timers run for the given time. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, which must be of the given class. */
    protected <A extends Activity> A follow(Class<A> cls) {
        A activity = pending(cls);
        if (activity == null) {
            throw new AssertionError(cls.getSimpleName() + " was not started");
        }
        return activity;
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen shows. */
    protected List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Starts the app from its launcher as a phone does: the permissions granted as a user grants them, then
     * SplashActivity runs out into MainActivity, which is returned.
     */
    protected MainActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        start(SplashActivity.class, intent);
        MainActivity[] main = new MainActivity[1];
        waitUntil("the splash to run out", () -> {
            advance(100);
            return (main[0] = pending(MainActivity.class)) != null;
        });
        return main[0];
    }

    /** Logs the seeded account in through the login and store screens, as a user does, and returns Main. */
    protected MainActivity logIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phoneNumber_login, MOBILE);
        type(login, R.id.et_passOrvcode_login, PASSWORD);
        click(login, R.id.tv_login);
        SelectStoreActivity[] select = new SelectStoreActivity[1];
        waitUntil("the store list", () -> (select[0] = pending(SelectStoreActivity.class)) != null);
        waitUntil("the stores", () -> ((android.support.v7.widget.RecyclerView)
                select[0].findViewById(R.id.recyclerView_store_selstore)).getAdapter().getItemCount() > 0);
        click(select[0], R.id.tv_confirm_selstore);
        MainActivity[] main = new MainActivity[1];
        waitUntil("the main screen", () -> (main[0] = pending(MainActivity.class)) != null);
        return main[0];
    }

    /** Starts the activity of that class if the app asked for it, else null. */
    protected <A extends Activity> A pending(Class<A> cls) {
        Intent intent;
        while ((intent = nextStarted()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return start(cls, intent);
            }
        }
        return null;
    }
}
