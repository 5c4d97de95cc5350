/*
 * Basic API call that also reports the outcome to a success callback and an error callback. Each
 * extra callback runs before the base class notifies the listeners given to execute.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.ApiErrorCallback;
import com.ixlera.sdk.VoidSuccessCallback;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;

public class ApiCallWithCallbacks<T> extends BasicApiCall<T> {
    private final ApiErrorCallback errorListener;
    private final VoidSuccessCallback successListener;

    public ApiCallWithCallbacks(Observable<T> observable, VoidSuccessCallback voidSuccessCallback, ApiErrorCallback apiErrorCallback) {
        super(observable);
        this.successListener = voidSuccessCallback;
        this.errorListener = apiErrorCallback;
    }

    @Override
    protected void handleSuccess(T t) {
        this.successListener.onSuccess();
        super.handleSuccess(t);
    }

    @Override
    protected void handleError(Throwable th) {
        // The callback gets its own ApiError; the base class wraps the same throwable in a second,
        // separate ApiError for its listener.
        this.errorListener.onError(new ApiError(th));
        super.handleError(th);
    }
}
