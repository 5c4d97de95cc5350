/*
 * Lightweight search hit with an id, a title and an image, which toProduct turns into a Product
 * for code that expects one.
 */
package com.zenvalix.model.azaApi.search;

import com.zenvalix.model.azaApi.productList.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchProduct implements Serializable{
    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String label;

    @SerializedName("img")
    private String img;

    public SearchProduct(long id, String label, String img) {
        this.id = id;
        this.label = label;
        this.img = img;
    }

    /**
     * A search hit holds no price, so price and sell price are set to 0, and the one image string
     * serves as both gallery and zoom photo.
     */
    public Product toProduct() {
        Product product = new Product();
        product.setId(id);
        product.setName(label);
        product.setPrice(0);
        product.setSellPrice(0);
        product.setPhotoGallery(img);
        product.setPhotoZoom(img);
        return product;
    }

    public String getLabel() {
        return label;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
