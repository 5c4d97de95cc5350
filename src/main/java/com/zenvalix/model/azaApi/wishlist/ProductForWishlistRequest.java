/*
 * One wishlist entry for a request, carrying only a product id under the JSON key "product_id".
 */
package com.zenvalix.model.azaApi.wishlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductForWishlistRequest implements Serializable {


    @SerializedName("product_id")
    private Long productId;

    public ProductForWishlistRequest(Long productId) {
        this.productId = productId;
    }

    public Long getProductId(){
        return productId;
    }

}
