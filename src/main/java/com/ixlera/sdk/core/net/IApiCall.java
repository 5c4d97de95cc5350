/*
 * Contract for API calls whose result values are ignored. Decorators return the concrete
 * BasicApiCall so they can be chained, and execute takes an action listener for success and an
 * ApiError listener for failure.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public interface IApiCall<T> {
    void cancel();

    BasicApiCall<T> doFinally(ActionListener actionListener);

    /**
     * The first listener runs for each emitted item, and the second gets the error wrapped in an
     * ApiError.
     */
    void execute(ActionListener actionListener, DataActionListener<ApiError> dataActionListener);

    Observable<T> getObservable();

    BasicApiCall<T> onSubscribe(ActionListener actionListener);

    BasicApiCall<T> subscribeOn(Scheduler scheduler);
}
