/*
 * Gson-mapped single condition of an EventTrigger, joining the Attribute it reads with the
 * Constraint it must meet.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expression {

    @SerializedName("attribute")
    @Expose
    private Attribute attribute;
    @SerializedName("constraint")
    @Expose
    private Constraint constraint;

    public Attribute getAttribute() {
        return attribute;
    }

    public Constraint getConstraint() {
        return constraint;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setConstraint(Constraint constraint) {
        this.constraint = constraint;
    }
}
