package com.welvetix.orrnetlibrary;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that the listener gives for each request, and hands each response's headers
 * back to it.
 */
public class DefaultInterceptor implements Interceptor {

    /**
     * Logs each request and response code when true.
     */
    public static boolean isDebug = true;

    private final OnHttpHeadersListener listener;

    public DefaultInterceptor(OnHttpHeadersListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();
        if (listener != null) {
            Map<String, String> headers = listener.addRequestHeaders(url, new HashMap<String, String>());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        Response response = chain.proceed(builder.build());
        if (isDebug) {
            Log.d("DefaultInterceptor", request.method() + " " + url + " -> " + response.code());
        }
        if (listener != null) {
            listener.getResponseHeader(url, response.headers());
        }
        return response;
    }

    public interface OnHttpHeadersListener {
        /**
         * Fills the map with the headers of the request to url and returns it.
         */
        Map<String, String> addRequestHeaders(String url, Map<String, String> map);

        /**
         * Receives the headers of the response to url.
         */
        void getResponseHeader(String url, Headers headers);
    }
}
