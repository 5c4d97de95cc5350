/*
 * Basic API call that also sends each error, wrapped in an ApiError, to an extra callback before
 * the error listener given to execute runs.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.ApiErrorCallback;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;

public class ApiCallWithErrorListener<T> extends BasicApiCall<T> {
    private final ApiErrorCallback errorListener;

    public ApiCallWithErrorListener(Observable<T> observable, ApiErrorCallback apiErrorCallback) {
        super(observable);
        this.errorListener = apiErrorCallback;
    }

    @Override
    protected void handleError(Throwable th) {
        this.errorListener.onError(new ApiError(th));
        super.handleError(th);
    }
}
