/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi;

import android.content.Context;

/** The map SDK's setup call; the stand-in map needs no key or engine, so there is nothing to set up. */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
