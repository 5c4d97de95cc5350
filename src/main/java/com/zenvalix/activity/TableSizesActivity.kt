/*
 * Hosts a product size table. It reads the product id from the PRODUCT_ID extra, sets up a
 * back-only toolbar without buttons or title arrow, and adds a StaticPageFragment built for that
 * id into the container.
 */
package com.zenvalix.activity

import android.os.Bundle
import com.zenvalix.R
import com.zenvalix.activity.base.BaseActivity
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.view.toolbar.ToolbarView
import org.koin.android.ext.android.inject

class TableSizesActivity : BaseActivity() {

    private val environmentHelper: EnvironmentHelper by inject()

    companion object {
        val PRODUCT_ID = "PRODUCT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_sizes)

        val toolbar = findViewById<ToolbarView>(R.id.toolbar)
        toolbar?.let {
            ToolbarView.ToolbarBuilder(this, environmentHelper)
                .setBackEnabled(true)
                .setListener(object : ToolbarView.ToolbarAction() {
                    override fun onBackClicked() {
                        onBackPressed()
                    }
                })
                .build(it)
        }
        toolbar?.setNoButtons()
        toolbar?.hideTitleArrow()
        // -1 is returned when the intent has no PRODUCT_ID extra, and the check below treats that
        // value as missing.
        val productId = intent.getLongExtra(PRODUCT_ID, -1L)

        if (productId == -1L) finish()

        // commitNow adds the fragment synchronously, so it is already in the container when
        // onCreate returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, StaticPageFragment.productSizeTable(productId, false)).commitNow()
    }
}
