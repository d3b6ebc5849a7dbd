package com.obvanor.showmestore.utils;

import java.util.UUID;

public class DeviceUtils {

    /** A new random UUID on every call, so each uploaded photo gets its own name. */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
