/*
 * Runs the request on RxJava's io pool and delivers onNext, onError and onCompleted on the Android
 * main thread, where views may be touched.
 */
package com.solveno.doctor.common.data.http.request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its result to the subscriber on the main thread.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    /**
     * The returned Subscription lets the caller unsubscribe, which stops results from reaching the
     * subscriber.
     */
    public static <T> Subscription execute(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
