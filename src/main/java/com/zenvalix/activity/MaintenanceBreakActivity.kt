/*
 * Shows a maintenance screen whose toolbar offers only a back action, titled with the R.string.ups
 * text and with its other buttons removed.
 */
package com.zenvalix.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvalix.R
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.view.toolbar.ToolbarView
import org.koin.android.ext.android.inject

class MaintenanceBreakActivity : AppCompatActivity() {
    private val environmentHelper: EnvironmentHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_break)

        val toolbar = findViewById<ToolbarView>(R.id.toolbar)

        // The builder runs only when the layout holds a toolbar view, and the safe calls below
        // skip the title and button setup when it does not.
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

        toolbar?.setTitle(this.getString(R.string.ups))
        toolbar?.setNoButtons()
    }
}
