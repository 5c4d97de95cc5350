/*
 * Wraps an RxJava Observable as an API call whose emitted values are discarded. The decorator
 * methods replace the stored observable with a wrapped one and return this for chaining. execute
 * subscribes and routes each item and the error through handleSuccess and handleError, which
 * subclasses override to add callbacks. cancel disposes the subscription that execute saved.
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

/**
 * Listener fields stay null until execute stores them, so the handlers below depend on execute
 * having run.
 */
public class BasicApiCall<T> implements IApiCall<T> {
    private ActionListener actionListener;
    private DataActionListener<ApiError> dataErrorListener;
    private Observable<T> observable;
    private Disposable subscription;

    public BasicApiCall(Observable<T> observable2) {
        this.observable = observable2;
    }

    /**
     * Runs once for each emitted item, so an observable that emits three values fires the action
     * listener three times.
     */
    protected void handleSuccess(T t) {
        this.actionListener.onAction();
    }

    protected void handleError(Throwable th) {
        this.dataErrorListener.onDataAction(new ApiError(th));
    }

    @Override
    public BasicApiCall<T> doFinally(final ActionListener actionListener2) {
        // Only affects subscriptions made later, so decorators have to be added before execute.
        this.observable = this.observable.doFinally(new Action() {
            public void run() throws Exception {
                actionListener2.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicApiCall<T> onSubscribe(final ActionListener actionListener2) {
        this.observable = this.observable.doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                actionListener2.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicApiCall<T> subscribeOn(Scheduler scheduler) {
        this.observable = this.observable.subscribeOn(scheduler);
        return this;
    }

    @Override
    public Observable<T> getObservable() {
        return this.observable;
    }

    /**
     * Disposes whatever subscription the latest execute call stored.
     */
    @Override
    public void cancel() {
        DisposableUtils.dispose(this.subscription);
    }

    @Override
    public void execute(ActionListener actionListener2, DataActionListener<ApiError> dataActionListener) {
        this.actionListener = actionListener2;
        this.dataErrorListener = dataActionListener;
        // Each call subscribes again and overwrites the stored subscription, so cancel then
        // reaches only the newest one.
        this.subscription = this.observable.subscribe(new Consumer<T>() {
            public void accept(T t) throws Exception {
                BasicApiCall.this.handleSuccess(t);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable th) throws Exception {
                BasicApiCall.this.handleError(th);
            }
        });
    }
}
