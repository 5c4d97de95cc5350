/*
 * Gson-mapped content variant with an id, a type, a percent, an isDynamic flag and a body Value
 * that holds html and a template. The constructor lets code build one without JSON, and setters
 * can change any field later.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Variant {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isDynamic")
    @Expose
    private Boolean isDynamic;
    @SerializedName("percent")
    @Expose
    private Integer percent;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private Value value;

   /**
    * Argument order is id, type, value, percent, isDynamic, which differs from the order the
    * fields are declared in.
    */
   public Variant(String id, String type, Value value, Integer percent, Boolean isDynamic){
        this.id = id;
        this.type = type;
        this.value = value;
        this.percent = percent;
        this.isDynamic = isDynamic;
   }

    public String getId() {
        return id;
    }

    public Boolean getIsDynamic() {
        return isDynamic;
    }

    public Integer getPercent() {
        return percent;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDynamic(Boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
