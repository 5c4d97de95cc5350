/*
 * Gson model holding two attribute lists from one JSON object: the "default" key fills the product
 * attributes and the "model" key fills the model dimensions.
 */
package com.zenvalix.model.azaApi.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductAttributes implements Serializable{

    @SerializedName("default")
    private List<Attribute> productAttributes;

    @SerializedName("model")
    private List<Attribute> modelDimensions;

    public List<Attribute> getProductAttributes() {
        return productAttributes;
    }

    public List<Attribute> getModelDimensions() {
        return modelDimensions;
    }

}
