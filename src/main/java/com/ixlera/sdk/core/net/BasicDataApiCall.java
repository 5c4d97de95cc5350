/*
 * Wraps an RxJava Observable as an API call that passes each emitted value to a data listener. The
 * decorator methods swap in a wrapped observable and return this for chaining, so they must come
 * before execute. execute subscribes and sends items and errors through the overridable
 * handleSuccess and handleError. cancel disposes the saved subscription.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class BasicDataApiCall<T> implements IDataApiCall<T> {
    private DataActionListener<T> dataActionListener;
    private DataActionListener<ApiError> dataErrorListener;
    private Observable<T> observable;

    private Disposable subscription;

    public BasicDataApiCall(Observable<T> observable2) {
        this.observable = observable2;
    }

    /**
     * Receives every emitted value; the listener stays null until execute assigns it.
     */
    protected void handleSuccess(T t) {
        this.dataActionListener.onDataAction(t);
    }

    /**
     * Wraps the RxJava throwable in an ApiError before passing it to the error listener.
     */
    protected void handleError(Throwable th) {
        this.dataErrorListener.onDataAction(new ApiError(th));
    }

    @Override
    public BasicDataApiCall<T> doFinally(final ActionListener actionListener) {
        // Runs the action once the stream completes, fails or is disposed, for subscriptions made
        // after this call.
        this.observable = this.observable.doFinally(new Action() {
            public void run() throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicDataApiCall<T> onSubscribe(final ActionListener actionListener) {
        this.observable = this.observable.doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                actionListener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicDataApiCall<T> subscribeOn(Scheduler scheduler) {
        this.observable = this.observable.subscribeOn(scheduler);
        return this;
    }

    @Override
    public Observable<T> getObservable() {
        return this.observable;
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(this.subscription);
    }

    @Override
    public void execute(DataActionListener<T> dataActionListener2, DataActionListener<ApiError> dataActionListener) {
        this.dataActionListener = dataActionListener2;
        this.dataErrorListener = dataActionListener;
        // Overwrites any earlier subscription, so cancel reaches only the most recent one.
        this.subscription = this.observable.subscribe(new Consumer<T>() {
            public void accept(T t) throws Exception {
                BasicDataApiCall.this.handleSuccess(t);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable th) throws Exception {
                BasicDataApiCall.this.handleError(th);
            }
        });
    }
}
