/*
 * Records a recently searched product's id, label and image URL; all three are set in the
 * constructor and only read afterwards.
 */
package com.zenvalix.model;

public class RecentlySearchedProductItem {
    private long id;
    private String label;
    private String imgUrl;

    public RecentlySearchedProductItem(long id, String label, String imgUrl) {
        this.id = id;
        this.label = label;
        this.imgUrl = imgUrl;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

}
