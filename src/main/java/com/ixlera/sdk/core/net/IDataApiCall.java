/*
 * Contract for API calls that deliver result values. Decorators return BasicDataApiCall for
 * chaining, and execute takes a listener for each value and a second listener for the error.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public interface IDataApiCall<T> {
    void cancel();

    BasicDataApiCall<T> doFinally(ActionListener actionListener);

    /**
     * The first listener receives each emitted value, and the second receives the failure wrapped
     * in an ApiError.
     */
    void execute(DataActionListener<T> dataActionListener, DataActionListener<ApiError> dataActionListener2);

    Observable<T> getObservable();

    BasicDataApiCall<T> onSubscribe(ActionListener actionListener);

    BasicDataApiCall<T> subscribeOn(Scheduler scheduler);
}
