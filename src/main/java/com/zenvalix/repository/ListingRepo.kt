/*
 * Holds a shared ProductCollection and builds reordered copies of its product list, with a chosen
 * colour placed at a given position.
 */
package com.zenvalix.repository

import com.zenvalix.model.ProductCollection
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.azaApi.productList.ProductColor
import com.zenvalix.services.aza.AzaApiConnection

class ListingRepo(private val apiDataSource: AzaApiConnection) {
    var productCollection: ProductCollection = ProductCollection(apiDataSource)

    /**
     * Works on a copied list, so the shared collection's list keeps its order. A product whose id
     * matches color.id is moved to index; otherwise the colour is converted and inserted. index
     * must lie within 0..size after any removal, or add throws.
     */
    fun getProductCollection(color: ProductColor, index: Int): ProductCollection {
        val newOne = ArrayList<Product>(productCollection.simpleProductList)
        val productCollection= ProductCollection(newOne)
        val current = productCollection.simpleProductList.firstOrNull { it.id ==  color.id }
        if(current != null) {
            productCollection.simpleProductList.remove(current)
            productCollection.simpleProductList.add(index, current)
        } else {
            productCollection.simpleProductList.add(index, color.toProduct())
        }
        return productCollection
    }

    fun clear() {
        productCollection.clearCollection()
    }

}
