/*
 * Holds the warehouse tracker base URL and the prefix added to listing links.
 */
package com.zenvalix.manager.analytics

const val WAREHOUSE_URL = "https://ar1.tracker.example"
const val LINK = "https://mobile.shop.example"
