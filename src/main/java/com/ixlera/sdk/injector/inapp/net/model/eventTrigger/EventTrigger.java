/*
 * Gson-mapped event trigger: a list of Expression objects, each an Attribute with a Constraint,
 * and the Action that goes with them.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventTrigger {
    @SerializedName("expressions")
    @Expose
    private List<Expression> expressions = null;
    @SerializedName("action")
    @Expose
    private Action action;

    public Action getAction() {
        return action;
    }

    public List<Expression> getExpressions() {
        return expressions;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setExpressions(List<Expression> expressions) {
        this.expressions = expressions;
    }
}
