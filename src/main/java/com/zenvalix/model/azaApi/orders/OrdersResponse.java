/*
 * Envelope for the orders call that exposes the OrdersData page found under the JSON key data.
 */
package com.zenvalix.model.azaApi.orders;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrdersResponse extends ResponseModelBase implements Serializable {

    @SerializedName("data")
    private OrdersData orders;

    public OrdersData getOrders() {
        return orders;
    }

    /**
     * Needs a success status and a non-null, non-empty order list; && stops at the first false, so
     * getOrderList is never called when orders is null.
     */
    public boolean isNotNullStatusSuccessListNotEmpty() {
        return isStatusSuccess() && (orders != null && orders.getOrderList() != null && !orders.getOrderList().isEmpty());
    }
}
