package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApiErrorBody implements Serializable {

    @SerializedName("errors")
    private List<ApiErrorCause> errorCauses;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("error")
    private String error;

    @SerializedName("path")
    private String path;

    @SerializedName("message")
    private String message;

    /**
     * When the body omits "status", this stays 0.
     */
    @SerializedName("status")
    private int status;

    public String getError() {
        return error;
    }

    /**
     * Returns a list of {@link ApiErrorCause}s.
     *
     * @return a list of {@link ApiErrorCause}s
     */
    public List<ApiErrorCause> getErrorCauses() {
        // Never returns null: a missing "errors" field gives a fresh empty list.
        if (errorCauses == null) {
            return new ArrayList<>();
        }
        return errorCauses;
    }

    /**
     * Returns the error code.
     *
     * @return the error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the error message.
     *
     * @return the error message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the error path.
     *
     * @return the error path
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the error HTTP status.
     *
     * @return the error HTTP status
     */
    public int getStatus() {
        return status;
    }
}
