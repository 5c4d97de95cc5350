/*
 * One page of the user's orders. It holds paging counters read from underscore-prefixed keys, plus
 * a single Receiver object that sits next to the order list.
 */
package com.zenvalix.model.azaApi.orders;

import com.zenvalix.model.azaApi.checkout.Receiver;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersData implements Serializable {

    @SerializedName("_currentPage")
    private int currentPage;

    @SerializedName("_pagesCount")
    private int pagesCount;

    @SerializedName("_recordsCount")
    private int recordsCount;

    @SerializedName("_currentCount")
    private int currentCount;

    /**
     * One receiver for the whole page rather than one per order, read from the receiver key next
     * to orders.
     */
    @SerializedName("receiver")
    private Receiver receiver;

    /**
     * Null when the orders key is missing; OrdersResponse checks for this before it treats the
     * page as usable.
     */
    @SerializedName("orders")
    private List<Order> orderList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    public Receiver getReceiver() {
        return receiver;
    }
}
