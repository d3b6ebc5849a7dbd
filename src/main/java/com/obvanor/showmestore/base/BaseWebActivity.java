/*
 * Base activity for in-app web pages. initWebView turns on JavaScript in a WebView and exposes a
 * WebJavascriptInterface under the name "gumi". It also installs clients that show a loading
 * dialog while a page loads and inject the JsBridge script when it finishes. Page scripts reach
 * callback, which hands the work to call, get or uploadApp according to a type string. call starts
 * a request through WebHttpUtils with this activity as listener, waits until onSuccess, onFail or
 * onError stores a reply in the volatile result field, and returns that reply to the script.
 * Subclasses supply the page start and finish hooks, the title and the right-hand button.
 */
package com.obvanor.showmestore.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apkfuns.jsbridge.JsBridge;
import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.obvanor.showmestore.net.ShowMiNetManager;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.obvanor.showmestore.utils.HomeClickUtils;
import com.obvanor.showmestore.utils.JsonUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.web.GumiModule;
import com.obvanor.showmestore.web.WebHttpUtils;
import com.obvanor.showmestore.web.WebJavascriptInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页的父类,用来设置WebView的一些属性
 */

public abstract class BaseWebActivity extends  BaseSMActivity implements WebJavascriptInterface.JavascriptListener, ShowMiNetManager.OnLinkListener<BaseResponse> {

    /**
     * Loaded from the module given to initWebView and used by onJsPrompt and onPageFinished, so
     * initWebView has to run before any page loads.
     */
    protected JsBridge jsBridge;
    protected WebView webview;

    /**
     * Name under which the interface object is visible to page scripts, so scripts call it as
     * window.gumi.
     */
    public static final String JAVASCRIPT_NAME = "gumi";
    private static final String TAG = "BaseWebActivity";
    /**
     * url, type, btntitle and btnurl are filled by call from the script's JSON. Only url is reset
     * at the start of each call, so type keeps its previous value when a call arrives with empty
     * JSON.
     */
    protected String url = "";
    protected String type = "";
    protected String btntitle = "";
    protected String btnurl = "";
    /**
     * Reply slot shared between threads: callJs writes it from a network callback and the wait
     * loop in call reads it. An empty string means no reply yet, which is why volatile is needed
     * for the loop to see the write.
     */
    protected volatile String result = "";

    protected void initWebView(final WebView webView, String webUrl, GumiModule gumiModule) {
        jsBridge = JsBridge.loadModule(gumiModule);
        this.webview = webView;
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); //屏幕自适应
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Registered before loadUrl so the first page already finds the gumi object.
        webView.addJavascriptInterface(new WebJavascriptInterface(this), JAVASCRIPT_NAME);

        webView.loadUrl(webUrl);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Every prompt() from the page goes to JsBridge, which answers through the
                // JsPromptResult. Returning true tells the WebView the prompt was handled, so no
                // dialog appears.
                jsBridge.callJsPrompt(message, result);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog();
                super.onPageStarted(view, url, favicon);
                // Subclass hook, run after the loading dialog is shown.
                webOnPageStarted(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages of the first page's own site load here, with the gumi interface; a page of
                // any other site opens in the browser, without it.
                Uri link = Uri.parse(url);
                // A link whose host equals the first page's host stays in this WebView. So does a
                // link with no host at all, where getHost returns null.
                if (link.getHost() == null || link.getHost().equals(Uri.parse(webUrl).getHost())) {
                    webView.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, link));
                }
                // true means the app has dealt with the URL, so the WebView does not also load it
                // on its own.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
                // Injected after each finished page, because a new page replaces the scripts of
                // the previous one.
                jsBridge.injectJs(view);
                webOnPageFinished(url);
                MvpLog.d("onPageFinished:" + url);
            }
        });
    }

    protected abstract void webOnPageStarted(String url);

    protected abstract void webOnPageFinished(String url);

    @Override
    protected void checkNet() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only by isBack and super is not called, so the activity's default back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {// 监听手机的back返回键
            isBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Steps back through the WebView's history first and closes the activity only once there is no
     * earlier page.
     */
    protected void isBack() {
        if (webview.canGoBack()) {// 判断WebView可不可以返回
            webview.goBack();// goBack()表示返回
        } else {
            finish();
        }
    }

    private void callJs(String result) {
        MvpLog.d(TAG, "result获取成功");
        this.result = result;
    }

    /**
     * Entry point for page scripts. It returns whatever the chosen handler returns, or "" for an
     * unknown type. For "get" and "uploadApp" the JSON is trimmed first; "call" receives it as
     * sent.
     */
    @Override
    public String callback(String type, String json) {
        MvpLog.e(TAG, type + " json = " + json);
        String result = "";
        if ("call".equals(type)) {
            result = call(json);
        } else if ("get".equals(type)) {
            result = get(json.trim());
        } else if ("uploadApp".equals(type)) {
            result = uploadApp(json.trim());
        }
        MvpLog.d(TAG, "上传数据" + result);
        return result;
    }

    /**
     * Reads "type" from the JSON. Both title keys pass "value" to setWebTitle, and
     * "updataPersonal" posts an update event tagged with this activity's class. The input JSON is
     * returned unchanged as the reply.
     */
    private String uploadApp(String json) {
        Map<String, String> paramMap = JsonUtils.Json2Map(json);
        String key = paramMap.get("type");
        String title;
        switch (key) {
            case "consultationTitle":
                title = paramMap.get("value");
                setWebTitle(title);
                break;
            case "probleDetailsTitle":
                title = paramMap.get("value");
                setWebTitle(title);
                break;
            case "updataPersonal":
                RxBusUtils.updataPersonal(this.getClass());
                break;
        }
        return json;
    }

    protected abstract void setWebTitle(String title);

    /**
     * Only "mobile" is answered, with the stored phone number; any other key is echoed back as
     * given.
     */
    private String get(String json) {
        switch (json) {
            case "mobile":
                return GumiTokenUtils.getPhone();
        }
        return json;
    }

    /**
     * Pulls url, type, btntitle and btnurl out of the JSON, and the remaining keys become request
     * parameters. For example, {"url":"/cart","type":"post","a":"1"} gives url "/cart", type
     * "post" and parameters {a=1}.
     */
    private String call(String json) {
        Map<String, String> paramMap = new HashMap<>();
        url = "";
        if (null != json && !json.isEmpty()) {
            paramMap = JsonUtils.Json2Map(json);
            url = paramMap.get("url");
            type = paramMap.get("type");
            btntitle = paramMap.get("btntitle");
            btnurl = paramMap.get("btnurl");
            if (btntitle == null) btntitle = "";
            paramMap.remove("url");
            paramMap.remove("type");
            paramMap.remove("btntitle");
            paramMap.remove("btnurl");
        }
        // Local links are opened in the app, and result is set here directly, so the wait loop
        // below ends at once without a network reply.
        if ("local".equals(type) || "LOCAL".equals(type)) {
            HomeClickUtils.openLink(mActivity, url);
            result = "LOCAL";
        } else {
            SharedPreferencesUtil.getString("baseurl");
            // For remote calls, url becomes StringUtils.delStrLast(Constants.BASE_URL) followed by
            // the script's path. The request reports back to onSuccess, onFail or onError.
            url = StringUtils.delStrLast(Constants.BASE_URL) + url;
            WebHttpUtils.httpLink(type, url, paramMap, this);
        }

        // 等待网络回调写入result
        boolean flag = true;
        // Blocks the calling thread, which is the JavaScript interface thread, until callJs stores
        // a non-empty string. The flag makes the log line print once per wait.
        while (result.isEmpty()) {
            if (flag)
                Log.i(TAG, "result is empty");
            flag = false;
        }

        // The reply is copied and then result is cleared, so the next call waits for its own reply
        // and does not reuse this one.
        String js = result;
        result = "";

        // The right-hand button takes the btntitle of this call, or "" when the JSON had none.
        setRight(btntitle);
        return js;
    }

    protected abstract void setRight(String btnTitle);

    /**
     * The response object is not read. The script receives the JSON kept under the "SAVE_WEB_JSON"
     * preference.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        String result = SharedPreferencesUtil.getString("SAVE_WEB_JSON");
        callJs(result);
    }

    @Override
    public void onFail(String errorMessage) {
        String resuleError = SharedPreferencesUtil.getString("SAVE_WEB_JSON");
        callJs(resuleError);
    }

    /**
     * Replies with {"code":1,"msg":...}, where msg is the throwable's string form. Without a reply
     * here, the wait loop in call would keep spinning.
     */
    @Override
    public void onError(Throwable e) {
        try {
            JSONObject errorJson = new JSONObject();
            errorJson.put("code", 1);
            errorJson.put("msg", e);
            callJs(errorJson.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
