/*
 * Optional delivery settings attached to a shipment method: flags for post point, InPost and free
 * shipping, a length limit for courier remarks, and a tracking code template. The boxed fields
 * keep JSON nulls and missing keys as null. Each boolean or int getter turns that null into false
 * or 0, so callers always get a primitive value.
 */
package com.zenvalix.model.azaApi.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipmentAdditionalOptions implements Serializable {
    @SerializedName("post_point")
    private Boolean postPoint;

    @SerializedName("inpost")
    private Boolean inpost;

    @SerializedName("freeFrom")
    private Boolean freeFrom;

    @SerializedName("courier_remarks_max_length")
    private Integer courierRemarksMaxLength;

    @SerializedName("tracking_code_template")
    private String trackingCodeTemplate;

    @SerializedName("ixlera")
    private String ixlera;

    @SerializedName("ixlera_value")
    private String ixlera_value;


    public String getTrackingCodeTemplate() {
        return trackingCodeTemplate;
    }

    public String getIxlera() {
        return ixlera;
    }

    public String getIxlera_value() {
        return ixlera_value;
    }

    public boolean isPostPoint() {
        return postPoint == null ? false : postPoint;
    }

    public boolean isInpost() {
        return inpost == null ? false : inpost;
    }

    public boolean isFreeFrom() {
        return freeFrom == null ? false : freeFrom;
    }

    /**
     * A result of 0 means the key was missing or null, which callers cannot tell apart from a real
     * limit of 0.
     */
    public int getCourierRemarksMaxLength() {
        return courierRemarksMaxLength == null ? 0 : courierRemarksMaxLength;
    }
}
