/*
 * Holds a campaign descriptor that Gson reads from JSON and turns it into tracker parameters. Both
 * buildParams overloads start from the same four-key base built by createBaseParams, and the slide
 * overload adds one more key.
 */
package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.TrackerParams;

import java.io.Serializable;

public class Campaign implements Serializable {

    @SerializedName("hash_id")
    private String hashId;

    @SerializedName("variant_id")
    private int variantId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;


    /**
     * Fixed so that Java serialization does not derive a value from the class shape.
     */
    private static final long serialVersionUID = -2186647397569767379L;

    private TrackerParams.Builder createBaseParams() {
        return new TrackerParams.Builder()
                .add("id", hashId)
                .add("variantId", variantId)
                .add("campaignType", type)
                .add("campaignTitle", title);
    }

    public TrackerParams buildParams() {
        return createBaseParams().build();
    }

    public String getHashId() {
        return hashId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVariantId() {
        return variantId;
    }

    /**
     * Adds slideIndex on top of the base keys, so slide 2 gives id, variantId, campaignType,
     * campaignTitle and slideIndex=2.
     */
    public TrackerParams buildParams(final int slideIndex) {
        return createBaseParams().add("slideIndex", slideIndex).build();
    }
}
