/*
 * Label text with colors: Gson fills the text and two color strings, and prepareColors turns those
 * strings into the int color fields that callers read.
 */
package com.zenvalix.model.azaApi.product;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductLabel implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("textColor")
    private String textColor;

    public int textColorC = Color.WHITE;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    public int backgroundColorC = Color.RED;

    public String getText() {
        return text;
    }

    /**
     * Call after deserialization and before reading the int fields; a null color string, or one
     * Color.parseColor rejects, keeps the default white text or red background, and the error is
     * only printed.
     */
    public void prepareColors() {

        if (backgroundColor != null) {
            try {
                backgroundColorC = Color.parseColor(backgroundColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (textColor != null) {
            try {
                textColorC = Color.parseColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
