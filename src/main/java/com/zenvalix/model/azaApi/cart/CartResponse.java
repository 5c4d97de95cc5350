/*
 * Wraps the cart endpoint's response: the status from ResponseModelBase plus an optional CartData.
 * Callers check isNotNullAndStatusSuccess before reading the cart, then may call
 * showCartInfoDialog.
 */
package com.zenvalix.model.azaApi.cart;

import android.view.View;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.zenvalix.utils.ErrorMessageBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class CartResponse extends ResponseModelBase implements Serializable {

    @Nullable
    @SerializedName("data")
    private CartData data;

    @Nullable
    public CartData getData() {
        return data;
    }

    /**
     * Short-circuits in order, so getCart runs only once data is known to be non-null.
     */
    public boolean isNotNullAndStatusSuccess() {
        return isStatusSuccess() && getData() != null && data.getCart() != null;
    }

    /**
     * Expects data and its cart to be non-null, as isNotNullAndStatusSuccess confirms; otherwise
     * the chained calls throw NullPointerException. A null or empty message shows nothing.
     */
    public void showCartInfoDialog(View anchorView) {
        String message = getData().getCart().getMessage();
        if (message != null && !message.isEmpty()) {
            ErrorMessageBuilder.Companion
                    .withString(message)
                    .withOkButton()
                    .show(anchorView, null);
        }
    }

    /**
     * Joins the messages with a newline between each pair and none at the end, so A and B give
     * "A\nB"; a null or empty list gives an empty string.
     */
    private static String getMovedProductsMessageText(List<MovedProducts> movedProducts) {
        StringBuilder stringBuilder = new StringBuilder();
        if (movedProducts != null && !movedProducts.isEmpty()) {
            stringBuilder.append(movedProducts.get(0).getMessage());
            for (int i = 1; i < movedProducts.size(); i++) {
                stringBuilder.append("\n");
                stringBuilder.append(movedProducts.get(i).getMessage());
            }
        }
        return stringBuilder.toString();
    }
}
