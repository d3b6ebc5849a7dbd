/*
 * Sets up the app process in two stages. attachBaseContext runs first and installs MultiDex and
 * the Tinker hot-patch runtime. onCreate then opens the "GuMissStore" preferences store, registers
 * a Bugly patch listener and builds one header interceptor that the Retrofit and OkHttp managers
 * share. The static TinkerListener is the only way patch events leave this class: whichever object
 * last called setTinkerListener receives applySuccess. Each request carries a token chosen by URL,
 * plus fixed client, device and version headers.
 */
package com.obvanor.showmestore;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.welvetix.orrnetlibrary.DefaultInterceptor;
import com.welvetix.orrnetlibrary.OkHttpManager;
import com.welvetix.orrnetlibrary.RetrofitManager;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class ShowmiApplication extends Application {

    /**
     * Static so the patch listener, built once in onCreate, reads whatever listener is set at the
     * moment a patch applies. A later setTinkerListener call replaces the earlier one, and while
     * it is null the event is dropped.
     */
    private static TinkerListener tinkerListener;

    public static void setTinkerListener(TinkerListener tinkerListener) {
        ShowmiApplication.tinkerListener = tinkerListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.create(this, "GuMissStore");
        initBugly();
        initHttp();
    }

    private void initBugly() {
        // Only onApplySuccess acts. Download, failure and rollback events are received and
        // ignored.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {

            }

            @Override
            public void onDownloadReceived(long l, long l1) {

            }

            @Override
            public void onDownloadSuccess(String s) {

            }

            @Override
            public void onDownloadFailure(String s) {

            }

            @Override
            public void onApplySuccess(String s) {
                if (tinkerListener != null) {
                    tinkerListener.applySuccess(s);
                }
            }

            @Override
            public void onApplyFailure(String s) {

            }

            @Override
            public void onPatchRollback() {

            }
        };
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    private void initHttp() {
        DefaultInterceptor.isDebug = false;
        Interceptor defaultInterceptor = new DefaultInterceptor(new DefaultInterceptor.OnHttpHeadersListener() {
            @Override
            public Map<String, String> addRequestHeaders(String url, Map<String, String> map) {
                // Matching is by substring, so any URL containing one of the three member-account
                // paths gets the account token, for example ".../account/member/list?page=1".
                // Every other URL gets the general x-token.
                if (url.contains("account/member/list")||url.contains("account/member/save")||url.contains("account/member/select")) {
                    map.put("x-token", GumiTokenUtils.getAccountToken());
                } else {
                    map.put("x-token", GumiTokenUtils.getxToken());
                }
                map.put("x-client", "2");
                map.put("x-device", "Android");
                map.put("x-version", "1.52");
                // The map passed in is filled and returned, so headers already in it stay unless
                // they use these same keys.
                return map;
            }

            @Override
            public void getResponseHeader(String url, Headers headers) {
                // Each response's x-token replaces the stored one. A response without that header,
                // such as a gateway's error page, leaves the stored one as it is.
                String token = headers.get("x-token");
                if (token != null) GumiTokenUtils.setxToken(token);
            }
        });
        // Both managers get the same interceptor instance. Retrofit calls and direct OkHttp calls
        // therefore send the same headers and both refresh the stored token.
        RetrofitManager.getInstance(defaultInterceptor);
        OkHttpManager.getInstance(defaultInterceptor);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can load. Tinker is installed after it.
        MultiDex.install(base);
        Beta.installTinker();
    }

    /**
     * Lets code outside this class learn that a patch was applied. path is the string Bugly passes
     * to onApplySuccess.
     */
    public interface TinkerListener {
        void applySuccess(String path);
    }
}
