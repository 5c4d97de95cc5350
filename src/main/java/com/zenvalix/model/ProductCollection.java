/*
 * Holds one paged product listing: the query that selects it (category, params, filters, sort,
 * search text), the products loaded so far, and the page counts, sale flags and analytics from the
 * server. Only the constructor that takes an AzaApiConnection sets a data source; the others wrap
 * a fixed one-page list. Each load builds a Single that works out a page number and calls
 * getProducts on the io scheduler. It then runs setUpPagesValues, addProductsToProductList,
 * setUpAvailableFilters and setUpAnalytics in that order, each changing this object. The order
 * matters because adding products reads the page number just copied from the response.
 */
package com.zenvalix.model;

import com.zenvalix.model.analitics.AnalyticsItem;
import com.zenvalix.model.azaApi.cart.CartItem;
import com.zenvalix.model.azaApi.config.SuperRichText;
import com.zenvalix.model.azaApi.orders.OrderProduct;
import com.zenvalix.model.azaApi.productList.Filter;
import com.zenvalix.model.azaApi.productList.PriceFilter;
import com.zenvalix.model.azaApi.productList.Product;
import com.zenvalix.model.azaApi.productList.ProductListData;
import com.zenvalix.model.azaApi.search.SearchProduct;
import com.zenvalix.services.aza.AzaApiConnection;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductCollection implements Serializable {

    public static final String PRICE = "price";
    public static final int UNSET_VALUE = -1;

    private int currentPageNumber;

    private int categoryId = UNSET_VALUE;

    private List<String> params;

    private String link;

    public String searchQuery = null;

    private int allPagesCount, allProductsCount;

    private long lastShownProductId;

    private Filters filters;
    private List<SuperRichText> saleFlag;
    private AnalyticsItem analyticsItem;
    private Sort sort;
    private List<Product> simpleProductList;
    private AzaApiConnection apiDataSource;

    /**
     * clearCollection puts the page counts, category and last shown id at -1, so isEmpty is true
     * until the first load; allProductsCount stays 0.
     */
    public ProductCollection(AzaApiConnection productListDataSource) {
        clearCollection();
        apiDataSource = productListDataSource;
    }

    /**
     * This and the constructors below describe one loaded page with no data source: allPagesCount
     * is 1, so canLoadNextPage is false, and currentPageNumber stays 0.
     */
    public ProductCollection(List<Product> simpleProductList) {
        allPagesCount = 1;
        allProductsCount = 1;
        this.simpleProductList = simpleProductList;
    }

    public ProductCollection(long productId) {
        allPagesCount = 1;
        allProductsCount = 1;
        simpleProductList = new ArrayList<>();
        Product product = new Product();
        product.setId(productId);
        product.setName("");
        product.setPrice(0);
        product.setSellPrice(0);
        simpleProductList.add(product);
    }

    public ProductCollection(CartItem cartItem) {
        allPagesCount = 1;
        allProductsCount = 1;
        simpleProductList = new ArrayList<>();
        simpleProductList.add(cartItem.toProduct());
    }

    public ProductCollection(Product product) {
        allPagesCount = 1;
        allProductsCount = 1;
        this.simpleProductList = new ArrayList<>();
        this.simpleProductList.add(product);
    }

    @Override
    public String toString() {
        return "ProductCollection(" + currentPageNumber + ")"
                + "{"
                + "categoryId=" + categoryId
                + ", params=" + params
                + ", link='" + link + '\''
                + ", searchQuery='" + searchQuery + '\''
                + "} "
                + "(" + allProductsCount + "/" + (simpleProductList == null ? 0 : simpleProductList.size()) + ")";
    }

    public AnalyticsItem getAnalyticsItem() {
        return analyticsItem;
    }

    /**
     * @param productId     - id to find a position
     * @param productIdList - can't be just a list of products - we need only ids
     * @return position of given ID - if no matches - return -1
     */
    public static int getPositionOfId(long productId, List<Long> productIdList) {
        for (int i = 0; i < productIdList.size(); i++) {
            // One side is a primitive long, so the Long is unboxed and compared by value. The
            // first match wins: id 7 in [3, 7, 7] gives 1.
            if (productIdList.get(i) == productId) {
                return i;
            }
        }
        return UNSET_VALUE;
    }

    public ProductListData getCurrentProductListData() {
        // Wraps the live product list, not a copy.
        return new ProductListData(currentPageNumber, allPagesCount, simpleProductList);
    }

    public static ArrayList<Long> getProductIdsListFromOrderProducts(List<OrderProduct> simpleProducts) {
        ArrayList<Long> productIdList = new ArrayList<>();
        for (OrderProduct product : simpleProducts) {
            // Drops repeated ids but keeps first-seen order, so [5, 3, 5] gives [5, 3]; search
            // results below keep duplicates.
            if (!productIdList.contains(product.getProductId())) {
                productIdList.add(product.getProductId());
            }
        }
        return productIdList;
    }

    public static ArrayList<Long> getProductIdsListFromSearchProducts(List<SearchProduct> searchProducts) {
        ArrayList<Long> productIdList = new ArrayList<>();
        for (SearchProduct product : searchProducts) {
            productIdList.add(product.getId());
        }
        return productIdList;
    }

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    public void setCurrentPageNumber(int currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    public List<Long> getProductIdsListFromSimpleProducts() {
        List<Long> productIdList = new ArrayList<>();
        if (simpleProductList != null) {
            for (Product product : simpleProductList) {
                productIdList.add(product.getId());
            }
        }

        return productIdList;
    }

    public int getCurrentProductPositionInProductIdList() {
        // Returns -1 when there is no list or no product has lastShownProductId.
        if (simpleProductList != null) {
            for (Product product : simpleProductList) {
                if (product.getId() == lastShownProductId) {
                    return simpleProductList.indexOf(product);
                }
            }
        }

        return -1;
    }

    public boolean isEmpty() {
        // True only when no page count, no current page and no products are known, as right after
        // clearCollection (-1, -1, null); the one-page constructors give a page count of 1, so
        // they start non-empty.
        return allPagesCount <= 0 && currentPageNumber <= 0
                && (simpleProductList == null || simpleProductList.isEmpty());
    }

    public Single<ProductListData> loadProductListFirstPage() {
        // Deferred so the reset to 0 happens at subscription, not when the Single is built.
        // loadProductListPages then asks for page 1, and if the server reports page 1 the list is
        // replaced, not appended to.
        return Single.defer(() -> {
            currentPageNumber = 0;
            return Single.just(0);
        }).flatMap(page -> loadProductListNextPage());
    }

    public Single<ProductListData> loadProductListNextPage() {
        return loadProductListPages(1);
    }

    public Single<ProductListData> loadProductListPages(int pagesCount) {
        return Single.defer(() -> {
            // The target is the current page plus pagesCount, counting from 0 when nothing is
            // loaded. With 2 pages loaded and pagesCount 1 it asks for page 3; after
            // clearCollection (page -1, list null) it asks for page 1. Only that one page is
            // requested, and subscribeOn moves this step and the request onto the io scheduler.
            int currentPage = simpleProductList != null && !simpleProductList.isEmpty() ? currentPageNumber : 0;
            return Single.just(currentPage + pagesCount);
        }).subscribeOn(Schedulers.io())
                .flatMap(page -> {
                            // An unset category is sent as null and missing filters as an empty
                            // map.
                            Integer categoryIdParam = categoryId != UNSET_VALUE ? categoryId : null;
                            return apiDataSource.getProducts(
                                    categoryIdParam,
                                    sort,
                                    page,
                                    params,
                                    filters == null ? new HashMap<>() : filters.getFiltersMap(),
                                    searchQuery
                            );
                        }
                )
                .map(this::setUpPagesValues)
                .map(this::addProductsToProductList)
                .map(this::setUpAvailableFilters)
                .map(this::setUpAnalytics);
    }

    private ProductListData setUpAnalytics(ProductListData productListData) {
        // The first response's analytics item is kept whole; later responses only append their
        // items to it, setting the list if it was null.
        if (this.analyticsItem == null) {
            this.analyticsItem = productListData.analyticsItem;
        } else if (productListData.analyticsItem.getItems() != null) {
            if (analyticsItem.getItems() == null) {
                analyticsItem.setItems(productListData.analyticsItem.getItems());
            } else {
                analyticsItem.getItems().addAll(productListData.analyticsItem.getItems());
            }
        }
        return productListData;
    }

    private ProductListData setUpAvailableFilters(ProductListData productListData) {
        boolean hasPriceFilter = false;
        getFilters();
        // Only the first price filter matters. Its range is saved, the whole list is swapped for
        // the server's filters, and the range is written onto their price filter. For example,
        // [category, price 10-50] plus a server list [brand, price 0-999] ends as [brand, price
        // 10-50]. The break stops the loop once the list has been replaced.
        for (Filter filter : filters.getFiltersList()) {
            if (filter.getType().equals(PRICE)) {
                PriceFilter priceFilter = (PriceFilter) filter;
                float currentPriceFrom = priceFilter.getPriceFrom();
                float currentPriceTo = priceFilter.getPriceTo();
                // The server's filters replace the list, and the old price range is written to the
                // PriceFilter of the new list.
                filters.setFiltersList(productListData.getAvailableFilters());
                for (Filter newFilter : filters.getFiltersList()) {
                    if (newFilter.getType().equals(PRICE)) {
                        ((PriceFilter) newFilter).setPriceFrom(currentPriceFrom);
                        ((PriceFilter) newFilter).setPriceTo(currentPriceTo);
                    }
                }
                hasPriceFilter = true;
                break;
            }
        }

        // With no price filter, the server's list is used only if the current list is empty; a
        // non-empty list is kept as it is.
        if (!hasPriceFilter && filters.getFiltersList().isEmpty()) {
            filters.setFiltersList(productListData.getAvailableFilters());
        }
        return productListData;
    }

    private ProductListData addProductsToProductList(ProductListData productListData) {
        List<Product> products = productListData.getProducts();
        // currentPageNumber is the page the response reported, set by setUpPagesValues just
        // before. Page 1 replaces the list with the response's own list, and any other page
        // appends to it.
        if (currentPageNumber == 1) {
            setSimpleProductList(products);
        } else {
            getSimpleProductList().addAll(products);
        }
        return productListData;
    }

    private ProductListData setUpPagesValues(ProductListData productListData) {
        this.allProductsCount = productListData.getRecordsCount();
        this.allPagesCount = productListData.getPagesCount();
        this.currentPageNumber = productListData.getCurrentPage();
        this.saleFlag = productListData.getSaleFlag();
        return productListData;
    }

    public boolean canLoadNextPage() {
        // With 3 pages, page 2 gives true and page 3 gives false; one page, or the -1 values after
        // clearing, give false.
        return currentPageNumber < allPagesCount && allPagesCount > 1;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getParams() {
        // Created lazily, so callers can fill the returned list in place, and the next request
        // sends it.
        if (this.params == null) {
            this.params = new ArrayList<>();
        }
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public int getAllPagesCount() {
        return allPagesCount;
    }

    public int getAllProductsCount() {
        return allProductsCount;
    }

    public void setAllPagesCount(int allPagesCount) {
        this.allPagesCount = allPagesCount;
    }

    public long getLastShownProductId() {
        return lastShownProductId;
    }

    public void setLastShownProductId(long lastShownProductId) {
        this.lastShownProductId = lastShownProductId;
    }

    public Filters getFilters() {
        if (this.filters == null) {
            this.filters = new Filters();
        }
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public List<SuperRichText> getSaleFlag() {
        return saleFlag;
    }

    public void setCategoriesFilter(Filter filter) {
        // Uses the field directly instead of getFilters, so filters must already exist.
        this.filters.setCategoriesFilter(filter);
    }

    public Sort getSort() {
        if (sort == null) {
            this.sort = new Sort();
        }
        return sort;
    }

    public void setSort(Sort selected) {
        this.sort = selected;
    }

    public List<Product> getSimpleProductList() {
        if (this.simpleProductList == null) {
            this.simpleProductList = new ArrayList<>();
        }
        return simpleProductList;
    }

    public void setSimpleProductList(List<Product> simpleProductList) {
        this.simpleProductList = simpleProductList;
    }

    public void clearCollection() {
        // Resets the query (category, params, search text) along with results, filters and sort;
        // link, allProductsCount, saleFlag and analyticsItem keep their values.
        this.categoryId = UNSET_VALUE;
        this.params = null;
        this.allPagesCount = UNSET_VALUE;
        this.lastShownProductId = UNSET_VALUE;
        this.filters = null;
        this.sort = null;
        this.simpleProductList = null;
        this.currentPageNumber = UNSET_VALUE;
        this.searchQuery = null;
    }

    public void clearData() {
        // Like clearCollection but keeps category, params and search text, so the same query can
        // be loaded again from the first page.
        this.allPagesCount = UNSET_VALUE;
        this.lastShownProductId = UNSET_VALUE;
        this.filters = null;
        this.sort = null;
        this.simpleProductList = null;
        this.currentPageNumber = UNSET_VALUE;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
