/*
 * Full-screen dialog that runs a lookup on every text change. find picks a remote source by mode
 * and maps its answer to NovaposhtaPointForCity rows, which search puts in the list adapter. Each
 * new query disposes the previous one, so only the latest answer fills the list. Tapping a row
 * gives the listener the item, the mode and the current text, and the host activity is told when
 * the view is destroyed.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.databinding.SearchDialogBinding
import com.zenvalix.databinding.SearchSimpleItemBinding
import com.zenvalix.fragment.checkout.ResponseItemsMapper1
import com.zenvalix.fragment.checkout.ResponseItemsMapper2
import com.zenvalix.interfaces.DialogFragmentInterface
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.readErrors
import com.zenvalix.services.ua.SkyApi
import com.zenvalix.services.ua.UAExtrasApi
import com.zenvalix.services.ua.UANovaPoshtaApi
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.helpers.NetworkHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * These values choose the source in find and the text each row shows; a value outside them falls
 * to the plain city search.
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

/**
 * Picks a city, street, postcode or pickup point (mode SEARCH_*) from the UA lookup services,
 * searching for what the user types.
 */
class SearchDialog : DialogFragment() {

    companion object {
        const val TAG = "SearchDialog"

        /**
         * cityId narrows street, postcode and point lookups; meest reaches only the pickup-points
         * call, and serviceId only the Sky calls.
         */
        @JvmStatic
        fun newInstance(mode: Int, cityId: String? = null, meest: Boolean = false, serviceId: String? = null) =
            SearchDialog().apply {
                this.mode = mode
                this.cityId = cityId
                this.meest = meest
                this.serviceId = serviceId
            }
    }

    private val appDataCollection by inject<AppDataCollection>()
    private val preferenceRepository by inject<PreferenceRepository>()
    private val environmentHelper by inject<EnvironmentHelper>()
    private val languageHelper by inject<LanguageHelper>()
    /**
     * Built on the first search that needs it, reading storeUrl then, so the app config with a
     * store URL must be loaded before that.
     */
    private val uaApi by lazy { UAExtrasApi(storeUrl, preferenceRepository, environmentHelper) }
    private val skyApi by lazy { SkyApi(storeUrl, environmentHelper, languageHelper) }
    private val novaPoshtaApi by lazy { UANovaPoshtaApi(environmentHelper) }
    /**
     * A getter, so it reads the config again each time it is used.
     */
    private val storeUrl get() = appDataCollection.getAppConfig()?.config?.storeUrl!!

    private var mode = SEARCH_MODE_CITIES
    private var cityId: String? = null
    private var meest = false
    private var serviceId: String? = null
    private var listener: SearchDialogListener? = null
    /**
     * The query in flight; each new search replaces it.
     */
    private var searching: Disposable? = null
    /**
     * Swapped whole by each answer; the adapter reads it directly.
     */
    private var items: List<NovaposhtaPointForCity> = emptyList()
    private lateinit var binding: SearchDialogBinding

    fun setSearchDialogListener(listener: SearchDialogListener) {
        this.listener = listener
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(SearchSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Postcode mode shows the zip code; the Sky point modes prefer the full address and
            // fall back to the short one.
            SearchSimpleItemBinding.bind(holder.itemView).text.text = when (mode) {
                SEARCH_MODE_POSTCODE -> item.zipCode
                SEARCH_MODE_SKY_NOVAPOSHTA_POINT, SEARCH_MODE_SKY_UKR_POINT -> item.getFullAddress() ?: item.getAddress()
                else -> item.getAddress()
            }
            // Sends the text in the search bar at tap time, which may differ from the phrase that
            // produced the list.
            holder.itemView.setOnClickListener { listener?.onItemPicked(item, mode, binding.searchBar.editText.text.toString()) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.results.layoutManager = LinearLayoutManager(context)
        binding.results.adapter = adapter
        // Each keystroke starts a new search with no delay; search disposes the one before it.
        binding.searchBar.editText.doAfterTextChanged { search(it.toString()) }
        // An empty first search fills the list before the user types and can trigger
        // onNoItemsAvailable.
        search("")
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the window to the
        // full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Disposing before the view goes stops a late answer from touching a destroyed binding.
        searching?.dispose()
        (activity as? DialogFragmentInterface)?.onDialogDismissed()
        super.onDestroyView()
    }

    /** An empty first answer (nothing typed yet) tells the listener there is nothing to pick. */
    private fun search(phrase: String) {
        // Drops the earlier query so a slower, older answer cannot overwrite newer results.
        searching?.dispose()
        binding.searchBar.loading.visibility = View.VISIBLE
        // Answers are moved to the main thread because the handlers change views.
        searching = find(phrase).observeOn(AndroidSchedulers.mainThread()).subscribe({ found ->
            binding.searchBar.loading.visibility = View.GONE
            items = found
            adapter.notifyDataSetChanged()
            if (found.isEmpty() && phrase.isEmpty()) listener?.onNoItemsAvailable()
        }, {
            binding.searchBar.loading.visibility = View.GONE
            // The old items stay listed; only the spinner is hidden and the error shown.
            NetworkHelper.onResponseFailure(view, readErrors(it))
        })
    }

    private fun find(phrase: String): Single<List<NovaposhtaPointForCity>> = when (mode) {
        // cityId is passed here even when null, while the point modes below pass an empty string
        // instead.
        SEARCH_MODE_STREETS -> uaApi.searchStreets(phrase, cityId).map(ResponseItemsMapper1)
        SEARCH_MODE_POSTCODE -> uaApi.searchPostCodes(phrase, cityId).map(ResponseItemsMapper1)
        SEARCH_MODE_NOVAPOSHTA -> novaPoshtaApi.search(phrase)
            .map { data -> data.flatMap { it.addresses }.map { it.toNovaposhtaPointForCity() } }
        SEARCH_MODE_SKY_NOVAPOSHTA_CITY, SEARCH_MODE_SKY_UKR_CITY -> skyApi.searchCity(phrase, requireContext(), serviceId ?: "")
            .map { cities -> cities.map { NovaposhtaPointForCity(it) } }
        SEARCH_MODE_SKY_NOVAPOSHTA_POINT, SEARCH_MODE_SKY_UKR_POINT -> skyApi.search(cityId ?: "", phrase, requireContext(), serviceId ?: "")
            .map(ResponseItemsMapper2)
        // The whole list for the city is fetched and filtered on the device, so every keystroke
        // asks the server again for the same list.
        SEARCH_PICKUP_POINTS -> uaApi.getNovaPoshtaPoints(cityId ?: "", meest).subscribeOn(Schedulers.io())
            .map(ResponseItemsMapper2).map { points -> points.filter { it.getAddress()?.contains(phrase, true) ?: phrase.isEmpty() } }
        SEARCH_MODE_CITIES_v2 -> uaApi.serachCitiesV2(phrase).map(ResponseItemsMapper1)
        else -> uaApi.serachCities(phrase).map(ResponseItemsMapper1)
    }
}
