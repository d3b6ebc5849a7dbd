/*
 * Keeps one Retrofit per base url, each using the shared OkHttpManager client, Gson converters and
 * RxJava 2 adapters, and runs observables on the io scheduler with results on the main thread. The
 * interceptor stored here reaches OkHttpManager only when the first Retrofit is built, and
 * OkHttpManager keeps the one it saw first.
 */
package com.welvetix.orrnetlibrary;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes Retrofit services (Gson bodies, RxJava 2 calls) over the OkHttpClient of
 * {@link OkHttpManager}, one Retrofit per base url.
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private final Interceptor interceptor;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitManager(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public static synchronized RetrofitManager getInstance(Interceptor interceptor) {
        if (instance == null) {
            instance = new RetrofitManager(interceptor);
        }
        return instance;
    }

    /**
     * A service of the given interface against baseUrl.
     */
    public static <T> T create(String baseUrl, Class<T> service) {
        // Passing null leaves an existing instance unchanged; if none exists yet, this creates one
        // with no interceptor.
        return getInstance(null).retrofit(baseUrl).create(service);
    }

    /**
     * Runs the call on the io scheduler and delivers its result or error on the main thread.
     */
    public static <T> Disposable linkOnMainThread(Observable<T> observable, Consumer<? super T> onNext,
                                                  Consumer<? super Throwable> onError) {
        // onNext and onError both run on the main thread, and disposing the returned Disposable
        // stops delivery.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Synchronized so that two threads asking at once for the same new base url share one Retrofit
     * rather than each building and storing their own.
     */
    private synchronized Retrofit retrofit(String baseUrl) {
        // Keys are the exact strings given, so two spellings of one address get separate Retrofit
        // instances over the same client.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(OkHttpManager.getInstance(interceptor).getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
