/*
 * Gson-mapped content block holding a type string and the list of Variant objects parsed from the
 * JSON key "variants".
 */
package com.ixlera.sdk.injector.inapp.net.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

import java.util.List;

public class Contents {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("variants")
    @Expose
    private List<Variant> variants = null;

    public String getType() {
        return type;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }
}
