/* Stand-in for JsBridge (com.apkfuns.jsbridge), which no registry serves: only the members this app calls. */
package com.apkfuns.jsbridge.module;

/** A page function handed to a module method; apply calls it in the page with the given arguments. */
public interface JBCallback {
    void apply(Object... args);
}
