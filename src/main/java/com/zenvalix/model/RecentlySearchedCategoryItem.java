/*
 * Records a recent search as query text, a category number and a category path to display; all
 * three are set in the constructor and only read afterwards.
 */
package com.zenvalix.model;

public class RecentlySearchedCategoryItem {

    private String query;
    private int category;
    private String categoryPathToShow;

    public RecentlySearchedCategoryItem(int category, String query, String pathToShow) {
        this.query = query;
        this.category = category;
        this.categoryPathToShow = pathToShow;
    }

    public String getQuery() {
        return query;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryPathToShow() {
        return categoryPathToShow;
    }
}
