/*
 * Sort options, each pairing an Android string resource for its label with a key string. Keys
 * differ from constant names: SALES uses "sale", and the price options use "price_low" and
 * "price_high".
 */
package com.zenvalix.model.enums;

import com.zenvalix.R;

public enum SortType {

    NEWEST(R.string.newest,"newest"),
    POPULARITY(R.string.popularity,"popularity"),
    PRICE_FROM_LOW(R.string.price_from_lowest,"price_low"),
    PRICE_FROM_HIGH(R.string.price_from_highest,"price_high"),
    SALES(R.string.sales,"sale");

    private int nameResourceId;
    private String type;

    SortType(int nameResId,String type){
        nameResourceId = nameResId;
        this.type = type;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }

    public String getType() {
        return type;
    }
}
