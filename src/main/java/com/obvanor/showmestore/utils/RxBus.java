package com.obvanor.showmestore.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: posted objects reach every subscriber of their type.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /**
     * Delivers every posted event of the given type to consumer on the main thread.
     */
    public static <T> Disposable getMainThread(Class<T> type, Consumer<T> consumer) {
        return INSTANCE.toObservable(type).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public static Disposable getStringMainThread(Consumer<String> consumer) {
        return getMainThread(String.class, consumer);
    }
}
