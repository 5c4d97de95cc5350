/*
 * Evaluates one trigger condition against an event's parameters, keeping no state.
 * isConditionFullfiled is the public entry: an absent key goes to the bool check, otherwise
 * isConditionMet dispatches on the value type name and the parameter's Java type to a string,
 * bool, number or date evaluator. Each evaluator turns the logic string into an enum with
 * getByType and yields false for UNKNOWN logic or mismatched types, and it catches exceptions from
 * its comparison instead of throwing.
 */
package com.ixlera.sdk.injector.inapp.expressions;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.Value;

import java.util.Arrays;

import org.joda.time.DateTime;

public class ExpressionLogicHelper {

    /**
     * Both sides are lowercased, so matching ignores case: value "Summer_Sale" with constant
     * "SALE" and CONTAIN becomes "summer_sale" containing "sale", which is true.
     */
    private static boolean isStringConditionMet(String value, String logic, String valueType, Value valueConstant) {
        if (valueType.equals(ValueType.STRING_ONE.name())) {
            StringLogic stringLogic = StringLogic.getByType(logic);
            try {
                String stringValue = value.toLowerCase();
                Object valueConstant1 = valueConstant.getConstant();
                // Any constant object is turned into text with toString, so a Double 5.0 compares
                // as "5.0". A null constant throws here and the catch returns false.
                String constant = valueConstant1.toString().toLowerCase();
                boolean result = false;
                switch (stringLogic) {
                    case EQUAL:
                        result = stringValue.equals(constant);
                        break;
                    case NOT_EQUAL:
                        result = !stringValue.equals(constant);
                        break;
                    case CONTAIN:
                        result = stringValue.contains(constant);
                        break;
                    case NOT_CONTAIN:
                        result = !stringValue.contains(constant);
                        break;
                    // IN and NOT_IN need a String constant; otherwise both stay false. The list is
                    // split on commas without trimming, so "red,blue" matches "BLUE", but "red,
                    // blue" yields " blue", which does not match "blue".
                    case IN:
                        if (valueConstant.getConstant() instanceof String) {
                            result = Arrays.asList(((String) valueConstant.getConstant()).toLowerCase().split(",")).contains(stringValue);
                        }
                        break;
                    case NOT_IN:
                        if (valueConstant.getConstant() instanceof String) {
                            result = !Arrays.asList(((String) valueConstant.getConstant()).toLowerCase().split(",")).contains(stringValue);
                        }
                        break;
                    case REGEXP:
                        // The pattern is not lowercased and must match the whole value, so a
                        // pattern such as "[A-Z]+" cannot match. Invalid regex syntax throws and
                        // returns false.
                        result = stringValue.matches((String) valueConstant.getConstant());
                        break;
                    case ENDS_WITH:
                        result = stringValue.endsWith(constant);
                        break;
                    case STARTS_WITH:
                        result = stringValue.startsWith(constant);
                        break;
                }
                return result;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * String and number paths also require a matching Java type, so a Long parameter under
     * NUMBER_ONE falls through to false. Bool and date take any value and do their own type
     * checks.
     */
    private static boolean isConditionMet(Object paramValue, String logic, String valueType, Value valueConstant) {
        if (valueType.equals(ValueType.STRING_ONE.name()) && paramValue instanceof String) {
            return isStringConditionMet((String) paramValue, logic, valueType, valueConstant);
        } else if (valueType.equals(ValueType.BOOL.name())) {
            return isBoolConditionMet(paramValue, logic, valueType, valueConstant);
        } else if (valueType.equals(ValueType.NUMBER_ONE.name()) && (paramValue instanceof Integer || paramValue instanceof Float || paramValue instanceof Double)) {
            return isNumberConditionMet(paramValue, logic, valueType, valueConstant);
        } else if (valueType.equals(ValueType.DATE_ONE.name())) {
            return isDateConditionMet(paramValue, logic, valueType, valueConstant);
        }
        return false;
    }

    private static boolean isDateConditionMet(Object value, String logic, String valueType, Value constant) {
        boolean result = false;
        try {
            DateLogic dateLogic = DateLogic.getByType(logic);
            DateTime valueDateTime;
            DateTime constantDateTime;
            // Only a Long, read as epoch milliseconds, or a String, parsed as an ISO date, is
            // accepted. The constant goes through the same DateTime constructor, and one it cannot
            // convert throws and leaves the result false.
            if (value instanceof Long || value instanceof String) {
                valueDateTime = new DateTime(value);
                constantDateTime = new DateTime(constant.getConstant());
                switch (dateLogic) {
                    case MORE:
                        result = valueDateTime.isAfter(constantDateTime);
                        break;
                    case LESS:
                        result = valueDateTime.isBefore(constantDateTime);
                        break;
                }
            }
        } catch (Exception e) {
            // ignore exception
        }
        return result;
    }

    private static boolean isNumberConditionMet(Object paramValue, String logic, String valueType, Value valueConstant) {
        boolean result = false;
        if (valueType.equals(ValueType.NUMBER_ONE.name())) {
            NumberLogic numberLogic = NumberLogic.getByType(logic);
            try {
                // Integer, Float and Double values are all widened to a Double here.
                Double value = ((Number) paramValue).doubleValue();
                // The constant must already be a Double; an Integer constant throws
                // ClassCastException and gives false. Example: parameter Integer 3 becomes 3.0,
                // and with constant 2.5 and MORE the result is true.
                Double constant = (Double) valueConstant.getConstant();
                switch (numberLogic) {
                    case NOT_EQUAL:
                        // Double.equals compares exact values, so a computed 0.30000000000000004
                        // is not EQUAL to 0.3.
                        result = !value.equals(constant);
                        break;
                    case EQUAL:
                        result = value.equals(constant);
                        break;
                    case LESS:
                        result = value < constant;
                        break;
                    case MORE:
                        result = value > constant;
                        break;
                    case LESS_OR_EQUAL:
                        result = value <= constant;
                        break;
                    case MORE_OR_EQUAL:
                        result = value >= constant;
                        break;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return result;
    }

    /**
     * A key that is absent counts as a null value for the bool checks, so DOES_NOT_EXIST holds; it
     * fails every other check.
     */
    public static boolean isConditionFullfiled(Event event, String paramKey, String logic, String valueType, Value constantValue) {
        // A key that is present with a null value goes to isConditionMet instead, and under BOOL
        // it reaches the same null checks.
        if (!event.getParams().containsKey(paramKey)) {
            return isBoolConditionMet(null, logic, valueType, constantValue);
        }
        Object paramValue = event.getParams().get(paramKey);
        return isConditionMet(paramValue, logic, valueType, constantValue);
    }

    private static boolean isBoolConditionMet(Object paramValue, String logic, String valueType, Value valueConstant) {
        boolean result = false;
        if (valueType.equals(ValueType.BOOL.name())) {
            BoolLogic boolLogic = BoolLogic.getByType(logic);
            try {
                // IS_TRUE and IS_FALSE need a real Boolean, so the string "true" fails both.
                // EXISTS and DOES_NOT_EXIST only test for null, so a non-null value of any type
                // exists.
                switch (boolLogic) {
                    case IS_TRUE:
                        if (paramValue instanceof Boolean) {
                            result = (Boolean) paramValue;
                        }
                        break;
                    case IS_FALSE:
                        if (paramValue instanceof Boolean) {
                            result = !(Boolean) paramValue;
                        }
                        break;
                    case EXISTS:
                        result = paramValue != null;
                        break;
                    case DOES_NOT_EXIST:
                        result = paramValue == null;
                        break;
                }
            } catch (Exception e) {
                return result;
            }
        }
        return result;
    }


}
