/*
 * Models a silent command deserialized by Gson as a target class name, a method name and a list of
 * positioned parameters; validate checks both names and then each parameter in turn.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SilentCommand implements Validable {

    @SerializedName("class_name")
    private String className;

    @SerializedName("method_name")
    private String methodName;

    @SerializedName("method_parameters")
    private List<CommandParameter> methodParameters = new ArrayList<>();

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Sorts the stored list in place by ascending position on each call and returns that same
     * list, not a copy. Collections.sort is stable, so parameters with equal positions keep their
     * relative order.
     */
    public List<CommandParameter> getMethodParameterList() {
        Collections.sort(methodParameters, new Comparator<CommandParameter>() {
            @Override
            public int compare(CommandParameter lhs, CommandParameter rhs) {
                return Integer.compare(lhs.getPosition(), rhs.getPosition());
            }
        });
        return methodParameters;
    }

    @Override
    public void validate() throws ValidationException {
        if (className == null || className.isEmpty()) {
            throw ValidationException.createEmptyFieldException("class name");
        }
        if (methodName == null || methodName.isEmpty()) {
            throw ValidationException.createEmptyFieldException("method name");
        }
        for (CommandParameter parameter: methodParameters) {
            parameter.validate();
        }
    }
}
