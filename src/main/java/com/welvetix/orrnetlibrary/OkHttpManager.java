/*
 * Lazily builds one OkHttpClient with a 15 s connect timeout, 30 s read and write timeouts and an
 * optional interceptor. RetrofitManager takes that client through the package-private getClient.
 */
package com.welvetix.orrnetlibrary;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the app, built around the interceptor given first.
 */
public class OkHttpManager {

    private static OkHttpManager instance;

    private final OkHttpClient client;

    private OkHttpManager(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    /**
     * Only the call that creates the instance uses its argument; later calls get the client built
     * earlier whatever interceptor they pass, and a null on the first call leaves the client
     * without one.
     */
    public static synchronized OkHttpManager getInstance(Interceptor interceptor) {
        if (instance == null) {
            instance = new OkHttpManager(interceptor);
        }
        return instance;
    }

    OkHttpClient getClient() {
        return client;
    }
}
