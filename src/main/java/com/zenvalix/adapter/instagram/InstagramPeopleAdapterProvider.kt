/*
 * Supplies InstagramPost items to InstagramPeopleAdapter and handles showing a clicked post's
 * details.
 */
package com.zenvalix.adapter.instagram

import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.model.azaApi.instagram.InstagramPost

abstract class InstagramPeopleAdapterProvider : BaseAdapterProvider<InstagramPost>() {

    abstract fun showInstagramDetailsFragment(instagramPost: InstagramPost)

}
