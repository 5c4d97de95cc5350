/*
 * One page of a product listing: paging counters, products, analytics, sale flag texts and
 * filters. Filters arrive as a name-keyed map plus a separate ordering list, and
 * getAvailableFilters merges them once into a cached list.
 */
package com.zenvalix.model.azaApi.productList;

import com.zenvalix.model.analitics.AnalyticsItem;
import com.zenvalix.model.azaApi.config.SuperRichText;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListData implements Serializable {
    @SerializedName("_currentPage")
    private int currentPage;

    @SerializedName("_pagesCount")
    private int pagesCount;

    @SerializedName("_recordsCount")
    private int recordsCount;

    @SerializedName("_currentCount")
    private int currentCount;

    @SerializedName("analytics")
    public AnalyticsItem analyticsItem;

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("available_filters")
    private Map<String, PriceFilter> availableFilters;

    @SerializedName("order_filters")
    private List<String> orderFilters;

    /**
     * Ordered filter cache with no serialized name, built on the first getAvailableFilters call.
     */
    private List<PriceFilter> filters;

    @SerializedName("sale_flag_info")
    private List<SuperRichText> saleFlag;

    /**
     * Builds the list once and returns the same list afterwards. Keys in orderFilters come first
     * in that order, then the rest of the map in its iteration order: order [b, a] with map {a, b,
     * c} gives b, a, c. Ordered keys are removed from availableFilters for good, so a key repeated
     * in the order appears once. A null map yields an empty list.
     */
    public List<PriceFilter> getAvailableFilters() {
        if (filters == null) {
            filters = new ArrayList<>();

            if (availableFilters != null) {
                if (orderFilters != null) {
                    for (String key : orderFilters) {
                        // Removing instead of reading keeps the second loop from adding this
                        // filter again.
                        PriceFilter filter = availableFilters.remove(key);
                        if (filter != null) {
                            filters.add(filter);
                        }
                    }
                }

                for (String key : availableFilters.keySet()) {
                    PriceFilter filter = availableFilters.get(key);
                    if (filter != null) {
                        filters.add(filter);
                    }
                }

            }
        }

        return filters;
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<SuperRichText> getSaleFlag() {
        return saleFlag;
    }

    /**
     * True when the page equals the page count, e.g. page 3 of 3; both at zero from missing keys
     * also gives true.
     */
    public boolean isLastPage() {
        return currentPage == pagesCount;
    }

    public ProductListData(int currentPage, int pagesCount, List<Product> products) {
        this.currentPage = currentPage;
        this.pagesCount = pagesCount;
        this.products = products;
    }

    public ProductListData(int currentPage, int pagesCount, List<Product> products, AnalyticsItem analyticsItem) {
        this.currentPage = currentPage;
        this.pagesCount = pagesCount;
        this.products = products;
        this.analyticsItem = analyticsItem;
    }
}
