/*
 * Default referrer and hostname value, and its https form as the default current page.
 */
package com.zenvalix.services.warehouse

const val NAME = "mobile.shop.example"
const val NAME_S = "https://${NAME}"
