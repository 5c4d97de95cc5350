/*
 * Turns a failed call, given either as a Throwable or as a Retrofit Response, into one error
 * value: an error type, an HTTP category and code, and an optional parsed error body. Non-HTTP
 * failures get code -1 and the UNKNOWN category. The Gson instance comes from the shared
 * ApiConfig2 and is ready before either constructor body runs, because field initializers run
 * first.
 */
package com.ixlera.sdk.error;

import com.google.gson.Gson;
import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.client.model.NoTokenException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiError {

    /**
     * Used as the HTTP code whenever the failure carried no HTTP status.
     */
    public static final int UNKNOWN_CODE = -1;

    private final ErrorType errorType;
    private final HttpErrorCategory httpErrorCategory;
    /**
     * Not final because it is set only when the error body parses; otherwise it stays null.
     */
    private ApiErrorBody errorBody;
    private final int httpCode;
    private final Throwable throwable;

    private final Gson gson = ApiConfig2.getInstance().getGson();

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
        // Host lookup failures, socket timeouts and connection failures all count as network
        // errors.
        if (throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException
        ) {
            errorType = ErrorType.NETWORK_ERROR;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            errorType = ErrorType.HTTP_ERROR;
            httpErrorCategory = HttpErrorCategory.getHttpErrorCategory(exception.code());
            httpCode = exception.code();
            // Any failure reading or parsing the body, including a null response or body, is
            // caught and printed. This leaves errorBody null while the type and code stay set.
            try {
                errorBody = gson.fromJson(
                        exception.response().errorBody().string(),
                        ApiErrorBody.class
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (throwable instanceof NoTokenException) {
            errorType = ErrorType.NO_TOKEN;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        } else {
            errorType = ErrorType.UNKNOWN;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        }
    }

    /**
     * Used for a non-success response without an exception, so the throwable is null and
     * printStackTrace prints nothing.
     */
    public ApiError(Response response) {
        this.throwable = null;
        errorType = ErrorType.HTTP_ERROR;
        httpErrorCategory = HttpErrorCategory.getHttpErrorCategory(response.code());
        httpCode = response.code();
        try {
            errorBody = gson.fromJson(
                    response.errorBody().string(),
                    ApiErrorBody.class
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the error HTTP response body.
     *
     * @return error HTTP response body
     */
    public ApiErrorBody getErrorBody() {
        return errorBody;
    }

    /**
     * Returns the type of the exception.
     *
     * @return type of the error
     */
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * Returns the error HTTP status code.
     *
     * @return error HTTP status code
     */
    public int getHttpCode() {
        return httpCode;
    }

    /**
     * Returns the {@link HttpErrorCategory}.
     *
     * @return the {@link HttpErrorCategory}
     */
    public HttpErrorCategory getHttpErrorCategory() {
        return httpErrorCategory;
    }

    /**
     * Returns the {@link Throwable} exception.
     *
     * @return the {@link Throwable} exception
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Prints the stack trace.
     */
    public void printStackTrace() {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
