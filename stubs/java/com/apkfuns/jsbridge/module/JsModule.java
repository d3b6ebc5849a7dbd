/* Stand-in for JsBridge (com.apkfuns.jsbridge), which no registry serves: only the members this app calls. */
package com.apkfuns.jsbridge.module;

/** A group of @JSBridgeMethod methods the page reaches as window.&lt;module name&gt;.&lt;method&gt;(args). */
public abstract class JsModule {
    public abstract String getModuleName();
}
