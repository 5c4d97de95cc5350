package com.zenvalix.interfaces

import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.navigation.NavigationHandler

/**
 * Host activity contract combining UI thread access with fragment navigation.
 */
interface MasterActivity : UIProvider, NavigationHandler {
    val baseActivity: BaseActivity?
    fun removeSplash()

    /**
     * Detects if back press should be handled
     *
     * @return status of processing
     */
    fun onBackClicked(): Boolean
}
