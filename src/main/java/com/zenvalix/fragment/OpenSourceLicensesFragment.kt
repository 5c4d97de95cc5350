/*
 * Displays the open source libraries bundled with the app as a list, along with an app version
 * line. onCreateView inflates the layout, keeps the RecyclerView and subscribes to loadLibraries.
 * loadLibraries reads and parses the raw JSON resource off the calling thread. Its result goes to
 * setup, which builds the adapter and attaches it to the stored recyclerView. onActive sets the
 * toolbar state shared with the activity.
 */
package com.zenvalix.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.OpenSourceLibrariesBornAdapter
import com.zenvalix.adapter.base.BaseAdapterProvider
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.OpenSourceLibrary
import com.zenvalix.util.helpers.JsonHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OpenSourceLicensesFragment : ToolbarChildFragment() {

    var recyclerView: RecyclerView? = null
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_open_source_licenses, container, false).also { view ->
            this.recyclerView = view.findViewById(R.id.open_source_recycler)
            // The subscription is tied to the fragment's lifecycle through bindToLifeCycle. A read
            // or parse error is only printed, so setup never runs and no adapter is set.
            loadLibraries().bindToLifeCycle()
                .subscribe(::setup) { t -> t.printStackTrace() }
            (view.findViewById(R.id.open_source_application_info) as TextViewB2b).text =
                String.format("%s %s", this.getString(R.string.app_version), "3.5.9")
        }

    // Parses the bundled license list on the io scheduler.
    private fun loadLibraries(): Single<List<OpenSourceLibrary>> = Single.defer {
        // Single.defer postpones this read until subscription, so it runs on the io scheduler
        // applied below rather than on the thread that called loadLibraries.
        val jsonString = JsonHelper.readJSONStringFromRawFile(resources, R.raw.licenses)
        // The anonymous TypeToken subclass keeps the generic List<OpenSourceLibrary> type that
        // erasure would drop, so Gson builds OpenSourceLibrary objects instead of maps.
        val listType = object : TypeToken<List<OpenSourceLibrary>>() {}.type
        Single.just(Gson().fromJson<List<OpenSourceLibrary>>(jsonString, listType))
    }.subscribeOn(Schedulers.io())

    private fun setup(libraries: List<OpenSourceLibrary>) {
        // The provider's context and activity getters read the fragment's current values on each
        // access, so they return null once the fragment is detached. Its collection always returns
        // the parsed list.
        val adapter = OpenSourceLibrariesBornAdapter(object : BaseAdapterProvider<OpenSourceLibrary>() {
            override val context: Context?
                get() = getContext()

            override val activity: Activity?
                get() = getActivity()

            override val collection: List<OpenSourceLibrary>
                get() = libraries
        })
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.run {
            this.adapter = adapter
            this.layoutManager = layoutManager
            // Turning off nested scrolling stops the list from passing its scroll events up to a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OpenSourceLicensesFragment {
            return OpenSourceLicensesFragment()
        }
    }

    override fun onActive() {
        // Builds the new toolbar state from the current one: the back button is shown, extra
        // buttons are hidden and the title is set to the about string.
        toolbarViewModel.update { state ->
            state.showBack()
                .hideExtraButtons()
                .setTitle(getString(R.string.about_application))
        }
    }
}
