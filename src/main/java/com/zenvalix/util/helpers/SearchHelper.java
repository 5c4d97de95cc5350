/*
 * Keeps the recent-search history for products and categories in the app database and turns stored
 * rows into search model objects. Each insert first reads the matching table back through the
 * getters and skips an item whose id is already stored. The getters reverse the order in which
 * rows come back, so if the table keeps insertion order, the newest search is listed first. The
 * database wrapper gets the application context from the Facebook SDK, so it relies on that SDK
 * being initialized before the constructor runs.
 */
package com.zenvalix.util.helpers;

import com.zenvalix.database.DatabaseOperations;
import com.zenvalix.model.RecentlySearchedCategoryItem;
import com.zenvalix.model.RecentlySearchedProductItem;
import com.zenvalix.model.azaApi.search.SearchCategory;
import com.zenvalix.model.azaApi.search.SearchProduct;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHelper {

    private DatabaseOperations databaseOperations;

    public SearchHelper() {
        databaseOperations = new DatabaseOperations(FacebookSdk.getApplicationContext());
    }

    public void clearHistory() {
        databaseOperations.clearRecentlySearchedTable();
    }

    /**
     * The duplicate check reads the whole categories table on every insert.
     */
    public void insertInformationToRecentlySearchedCategoriesTable(RecentlySearchedCategoryItem recentlySearchedCategoryItem) {
        if (!isInHistory(recentlySearchedCategoryItem)) {
            databaseOperations.insertInformationToRecentlySearchedCategoriesTable(recentlySearchedCategoryItem);
        }
    }

    public void insertInformationToRecentlySearchedProductsTable(RecentlySearchedProductItem recentlySearchedProductItem) {
        if (!isInHistory(recentlySearchedProductItem)) {
            databaseOperations.insertInformationToRecentlySearchedProductsTable(recentlySearchedProductItem);
        }
    }

    /**
     * A null list from the database gives an empty result, and null rows are skipped; each row
     * becomes a SearchProduct built from its id, label and image URL.
     */
    public List<SearchProduct> getSearchProductsList() {
        List<RecentlySearchedProductItem> productItemList = databaseOperations.getInformationFromRecentlySearchedProductsTable();
        List<SearchProduct> list = new ArrayList<>();
        if (productItemList != null) {
            for (RecentlySearchedProductItem productItem : productItemList) {
                if (productItem != null) {
                    list.add(new SearchProduct(productItem.getId(), productItem.getLabel(), productItem.getImgUrl()));
                }
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Maps each stored category's id, query and display path into a SearchCategory, with true as
     * the last argument.
     */
    public List<SearchCategory> getSearchCategoriesList() {
        List<RecentlySearchedCategoryItem> categoryItemList = databaseOperations.getInformationFromRecentlySearchedCategoriesTable();
        List<SearchCategory> list = new ArrayList<>();
        for (RecentlySearchedCategoryItem categoryItem : categoryItemList) {
            if (categoryItem != null) {
                list.add(new SearchCategory(categoryItem.getCategory(), categoryItem.getQuery(), categoryItem.getCategoryPathToShow(), true));
            }
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Scans the stored product history in a line and stops at the first id match.
     */
    private boolean isInHistory(RecentlySearchedProductItem productItem) {
        List<SearchProduct> recentlySearchedProductsList = getSearchProductsList();
        for (SearchProduct product : recentlySearchedProductsList) {
            if (productItem.getId()== (product.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the item's getCategory value against getId of each listed SearchCategory;
     * getSearchCategoriesList built those from the stored category values.
     */
    private boolean isInHistory(RecentlySearchedCategoryItem categoryItem) {
        List<SearchCategory> searchCategoryList = getSearchCategoriesList();
        for (SearchCategory category : searchCategoryList) {
            if (categoryItem.getCategory() == category.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the path parts with " > ", so ["Women", "Shoes"] gives "Women > Shoes"; a null or
     * empty list falls back to getPathToShow.
     */
    public String getCategoryPathText(SearchCategory category) {
        List<String> categoryPathList = category.getPathList();
        StringBuilder pathText;
        if (categoryPathList != null && !categoryPathList.isEmpty()) {
            pathText = new StringBuilder().append(categoryPathList.get(0));
            for (int i = 1; i < categoryPathList.size(); i++) {
                pathText.append(" > ").append(categoryPathList.get(i));
            }
        } else {
            pathText = new StringBuilder().append(category.getPathToShow());
        }
        return pathText.toString();
    }
}
