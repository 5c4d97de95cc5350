/*
 * Hosts a StaticPageFragment inside its own layout, which has a dedicated toolbar. newInstance
 * stores the page to wrap. onCreateView builds the toolbar with a back button that triggers the
 * activity's back press and takes its title from the page's arguments. It then adds the page as a
 * child fragment and calls its onActive once the transaction commits.
 */
package com.zenvalix.fragment.staticPage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.view.toolbar.ToolbarView
import org.koin.android.ext.android.inject

class StandAloneStaticPage : BaseFragment() {
    /**
     * Set only through newInstance. When it is null, just the toolbar is shown, with an empty
     * title.
     */
    var page: StaticPageFragment? = null
    private val environmentHelper: EnvironmentHelper by inject()

    companion object {
        @JvmStatic
        fun newInstance(page: StaticPageFragment): StandAloneStaticPage {
            return StandAloneStaticPage().apply {
                this.page = page
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.stand_alone_static_page, container, false)

        view.findViewById<ToolbarView>(R.id.toolbar)?.let { toolbarView ->
            ToolbarView.ToolbarBuilder(activity as Activity?, environmentHelper)
                .setBackEnabled(true)
                .setTitle(page?.arguments?.getString("TITLE_KEY") ?: "")
                .setListener(object : ToolbarView.ToolbarAction() {
                    override fun onBackClicked() {
                        activity?.onBackPressed()
                    }
                })
                .build(toolbarView)
        }

        // These calls run after build on the same toolbar view, so they take effect after the
        // builder's configuration.
        view.findViewById<ToolbarView>(R.id.toolbar)?.setNoButtons()
        view.findViewById<ToolbarView>(R.id.toolbar)?.hideTitleArrow()

        // The page is added without a back stack entry, so a back press is handled by the
        // activity. runOnCommit defers onActive until the page has actually been added.
        page?.let { page ->
            childFragmentManager.beginTransaction()
                .disallowAddToBackStack()
                .add(R.id.fragment_container, page)
                .runOnCommit { page.onActive() }
                .commit()
        }

        return view
    }
}
