/* Stand-in for JsBridge (com.apkfuns.jsbridge), which no registry serves: only the members this app calls. */
package com.apkfuns.jsbridge.module;

import java.util.HashMap;

/** The object a page passed to a module method: nested objects are JBMaps, functions are JBCallbacks. */
public class JBMap extends HashMap<String, Object> {
    /** The value as text, or null when absent. */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    public JBMap getJBMap(String key) {
        return (JBMap) get(key);
    }

    public JBCallback getCallback(String key) {
        return (JBCallback) get(key);
    }
}
