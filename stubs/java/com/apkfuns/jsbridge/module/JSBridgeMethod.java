/* Stand-in for JsBridge (com.apkfuns.jsbridge), which no registry serves: only the members this app calls. */
package com.apkfuns.jsbridge.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a JsModule method the page may call. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSBridgeMethod {
}
