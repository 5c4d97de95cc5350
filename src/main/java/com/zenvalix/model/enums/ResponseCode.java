/*
 * Response codes with their text. PRODUCT_NOT_FOUND's text carries an ERR_ prefix that its
 * constant name lacks.
 */
package com.zenvalix.model.enums;

public enum ResponseCode {

    ERR_PLACE_ORDER("ERR_PLACE_ORDER"),
    ERR_EMPTY_CART("ERR_EMPTY_CART"),
    ERR_CART("ERR_CART"),
    INFO_CART("INFO_CART"),
    PRODUCT_NOT_FOUND("ERR_PRODUCT_NOT_FOUND"),
    ERR_SAVING("ERR_SAVING");

    private String text;

    ResponseCode(String text){
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Matches constant names, not text: "PRODUCT_NOT_FOUND" parses, while "ERR_PRODUCT_NOT_FOUND"
     * gives null. Null or unknown input prints a stack trace and returns null.
     */
    public static ResponseCode parse(String str){
        ResponseCode code;

        try {
            code = ResponseCode.valueOf(str);
        } catch (Exception e) {
            code = null;
            e.printStackTrace();
        }
        return code;
    }

}
