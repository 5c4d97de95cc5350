/*
 * Response wrapper for a product listing. isNotNullNotEmptyAndStatusSuccess is true only when the
 * base status is success and the data holds a non-null, non-empty product list.
 */
package com.zenvalix.model.azaApi.productList;

import com.zenvalix.model.azaApi.ResponseModelBase;
import com.google.gson.annotations.SerializedName;

public class ProductListResponse extends ResponseModelBase {

    @SerializedName("data")
    private ProductListData productListData;

    public ProductListData getProductListData() {
        return productListData;
    }

    public boolean isNotNullNotEmptyAndStatusSuccess() {
        if(isStatusSuccess()){
            if(productListData != null && productListData.getProducts() != null && !productListData.getProducts().isEmpty())
                    return true;
        }

        return false;
    }
}
