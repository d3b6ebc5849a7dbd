/* Stand-in for JsBridge (com.apkfuns.jsbridge), which no registry serves: only the members this app calls. */
package com.apkfuns.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Lets a page call the @JSBridgeMethod methods of its modules. injectJs defines, for each module,
 * window.&lt;module&gt;.&lt;method&gt;(obj): the script keeps obj's functions in window.__jbCallbacks and
 * sends prompt(PREFIX + {"module","method","args"}) with each function replaced by {"__callback": id}.
 * The page's WebChromeClient hands the prompt to callJsPrompt, which calls the method with the
 * args as a JBMap; a JBCallback.apply there calls the kept page function with its arguments.
 */
public class JsBridge {
    public static final String PREFIX = "jsbridge:";
    private final JsModule[] modules;
    private WebView webView;

    private JsBridge(JsModule[] modules) {
        this.modules = modules;
    }

    public static JsBridge loadModule(JsModule... modules) {
        return new JsBridge(modules);
    }

    /** Defines the module functions in the page just loaded. */
    public void injectJs(WebView view) {
        webView = view;
        StringBuilder js = new StringBuilder("javascript:(function(){window.__jbCallbacks=window.__jbCallbacks||{};"
                + "var seq=0;function call(m,f,o){var a={};o=o||{};for(var k in o){if(typeof o[k]==='function'){"
                + "var id='cb'+(++seq);window.__jbCallbacks[id]=o[k];a[k]={__callback:id};}else{a[k]=o[k];}}"
                + "return prompt('" + PREFIX + "'+JSON.stringify({module:m,method:f,args:a}));}");
        for (JsModule module : modules) {
            String name = JSONObject.quote(module.getModuleName());
            js.append("window[").append(name).append("]=window[").append(name).append("]||{};");
            for (Method method : module.getClass().getMethods()) {
                if (!method.isAnnotationPresent(JSBridgeMethod.class)) continue;
                js.append("window[").append(name).append("][").append(JSONObject.quote(method.getName()))
                        .append("]=function(o){return call(").append(name).append(",")
                        .append(JSONObject.quote(method.getName())).append(",o);};");
            }
        }
        view.loadUrl(js.append("})()").toString());
    }

    /** Runs the module method a prompt from the injected script names; other prompts are cancelled. */
    public void callJsPrompt(String message, JsPromptResult result) {
        if (message == null || !message.startsWith(PREFIX)) {
            if (result != null) result.cancel();
            return;
        }
        Object returned = null;
        try {
            JSONObject call = new JSONObject(message.substring(PREFIX.length()));
            JBMap args = toMap(call.optJSONObject("args"));
            for (JsModule module : modules) {
                if (!module.getModuleName().equals(call.getString("module"))) continue;
                for (Method method : module.getClass().getMethods()) {
                    if (method.getName().equals(call.getString("method")) && method.isAnnotationPresent(JSBridgeMethod.class)) {
                        method.setAccessible(true);
                        returned = method.getParameterTypes().length == 0 ? method.invoke(module) : method.invoke(module, args);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (result != null) result.confirm(returned == null ? "" : String.valueOf(returned));
    }

    private JBMap toMap(JSONObject object) throws JSONException {
        JBMap map = new JBMap();
        if (object == null) return map;
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject && ((JSONObject) value).has("__callback")) {
                map.put(key, new PageCallback(((JSONObject) value).getString("__callback")));
            } else if (value instanceof JSONObject) {
                map.put(key, toMap((JSONObject) value));
            } else if (value != JSONObject.NULL) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** Calls window.__jbCallbacks[id] in the page, on the main thread. */
    private class PageCallback implements JBCallback {
        private final String id;

        PageCallback(String id) {
            this.id = id;
        }

        @Override
        public void apply(Object... args) {
            JSONArray list = new JSONArray();
            for (Object arg : args) list.put(arg instanceof JSONObject || arg instanceof JSONArray ? arg : String.valueOf(arg));
            final String js = "javascript:(function(){var f=window.__jbCallbacks[" + JSONObject.quote(id)
                    + "];if(f){f.apply(null," + list + ");}})()";
            new Handler(Looper.getMainLooper()).post(() -> webView.loadUrl(js));
        }
    }
}
