package com.zenvalix.fragment.userProfile

/**
 * Picker mode codes; each must stay distinct, since the mode arrives as a plain Int in
 * onItemPicked.
 */
const val SEARCH_MODE_CITIES = 0
const val SEARCH_MODE_STREETS = 1
const val SEARCH_MODE_POSTCODE = 2
const val SEARCH_MODE_NOVAPOSHTA = 3
const val SEARCH_MODE_SKY_NOVAPOSHTA_CITY = 4
const val SEARCH_MODE_SKY_NOVAPOSHTA_POINT = 5
const val SEARCH_MODE_SKY_UKR_CITY = 6
const val SEARCH_MODE_SKY_UKR_POINT = 7
const val SEARCH_PICKUP_POINTS = 8
const val SEARCH_MODE_CITIES_v2 = 9
