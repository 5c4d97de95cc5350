/*
 * Wishlist request body with a list name and product entries, written by Gson as "listName" and
 * "items".
 */
package com.zenvalix.model.azaApi.wishlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductsToChangeInWishlist implements Serializable {

    @SerializedName("listName")
    public String listName = "";

    @SerializedName("items")
    public List<ProductForWishlistRequest> productList;



    public ProductsToChangeInWishlist(List<ProductForWishlistRequest> productList) {
        this.productList = productList;
    }
}
