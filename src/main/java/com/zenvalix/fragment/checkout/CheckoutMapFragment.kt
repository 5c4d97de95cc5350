/*
 * Loads the pickup points for the chosen carrier and city, maps them with ResponseItemsMapper2 and
 * adds one tappable row per point. Tapping a row selects that point, shows its address and enables
 * the confirm button. Confirming writes the point's position into the shipment method and hands
 * the point to the host CheckoutInterface before popping back. All inputs are fields set by
 * newInstance, so newInstance must be used before the view is created.
 */
package com.zenvalix.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.databinding.FragmentCheckoutMapBinding
import com.zenvalix.databinding.SearchSimpleItemBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.CheckoutInterface
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.readErrors
import com.zenvalix.services.ua.SkyApi
import com.zenvalix.services.ua.UAExtrasApi
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.helpers.PriceHelper
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Pickup points of one carrier in one city. Without Google Play services the points are listed in
 * selectPointContainer instead of drawn on a map; the chosen one goes back to the checkout.
 */
class CheckoutMapFragment : ToolbarChildFragment() {

    /**
     * SKY_NP and SKY_URK load from SkyApi; MEEST and NOVA_POSHTA load from UAExtrasApi.
     */
    enum class MapType { MEEST, NOVA_POSHTA, SKY_NP, SKY_URK }

    companion object {
        @JvmStatic
        fun newInstance(name: String, shipmentMethod: ShipmentMethod, mapType: MapType, geoText: String?, cityId: String, position: LatLng? = null) =
            CheckoutMapFragment().apply {
                this.name = name
                this.shipmentMethod = shipmentMethod
                this.mapType = mapType
                this.geoText = geoText
                this.cityId = cityId
                this.position = position
            }
    }

    private val appDataCollection by inject<AppDataCollection>()
    private val preferenceRepository by inject<PreferenceRepository>()
    private val environmentHelper by inject<EnvironmentHelper>()
    private val languageHelper by inject<LanguageHelper>()

    private var name: String? = null
    /**
     * Must be set by newInstance before onViewCreated reads its price.
     */
    private lateinit var shipmentMethod: ShipmentMethod
    private var mapType = MapType.MEEST
    private var geoText: String? = null
    private var cityId = ""
    private var position: LatLng? = null
    /**
     * Null until a row is tapped; the confirm button stays disabled until then.
     */
    private var selected: NovaposhtaPointForCity? = null

    private lateinit var binding: FragmentCheckoutMapBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckoutMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.name.text = name
        binding.address.text = geoText
        binding.price.text = PriceHelper.getPriceText(shipmentMethod.price)
        binding.selectedBtn.isEnabled = false
        binding.selectedBtn.setOnClickListener { selected?.let { onPointSelected(it) } }

        // Throws when the app config or its storeUrl is missing.
        val storeUrl = appDataCollection.getAppConfig()?.config?.storeUrl!!
        val points = if (mapType == MapType.SKY_NP || mapType == MapType.SKY_URK) {
            SkyApi(storeUrl, environmentHelper, languageHelper)
                .search(cityId, null, requireContext(), shipmentMethod.sky_point_service_id ?: "")
        } else {
            val uaApi = UAExtrasApi(storeUrl, preferenceRepository, environmentHelper)
            (if (mapType == MapType.MEEST && cityId.isEmpty()) uaApi.getMestPoints()
            else uaApi.getNovaPoshtaPoints(cityId, mapType == MapType.MEEST)).subscribeOn(Schedulers.io())
        }
        // On failure the loader is hidden and the error is shown; the list stays empty.
        points.map(ResponseItemsMapper2).bindToLifeCycle().subscribe({ showPoints(it) }, {
            binding.loader.visibility = View.GONE
            NetworkHelper.onResponseFailure(view, readErrors(it))
        })
    }

    private fun showPoints(points: List<NovaposhtaPointForCity>) {
        binding.loader.visibility = View.GONE
        points.forEach { point ->
            SearchSimpleItemBinding.inflate(layoutInflater, binding.selectPointContainer, true).text.apply {
                text = point.getFullAddress() ?: point.getAddress()
                setOnClickListener { select(point) }
            }
        }
        // The point picked before (its marker) is selected again.
        position?.let { old -> points.find { it.latitude == old.latitude && it.longitude == old.longitude } }?.let { select(it) }
    }

    private fun select(point: NovaposhtaPointForCity) {
        selected = point
        binding.name.text = point.getAddress()
        // The full address falls back to the short one when null.
        binding.address.text = point.getFullAddress() ?: point.getAddress()
        binding.selectedBtn.isEnabled = true
    }

    /** Same hand-over as the point search in CheckoutActivity. */
    private fun onPointSelected(data: NovaposhtaPointForCity) {
        // The position stays null unless both coordinates are present.
        shipmentMethod.position = if (data.latitude != null && data.longitude != null) LatLng(data.latitude!!, data.longitude!!) else null
        // The cast throws when the host activity does not implement CheckoutInterface.
        val checkout = activity as CheckoutInterface
        if (mapType == MapType.SKY_NP || mapType == MapType.SKY_URK) {
            // Sky points pass their ref, their own city description and both address forms.
            // Missing values become empty strings.
            checkout.setCollectionPoint(data.ref ?: "", data.cityDescription ?: "", cityId, data.getFullAddress() ?: "", data.getAddress() ?: "", shipmentMethod, data.divisionType ?: "")
        } else {
            // Other carriers pass idRef and the shipment method's pointCity, with the short
            // address in both address slots.
            checkout.setCollectionPoint(data.idRef ?: "", shipmentMethod.pointCity ?: "", cityId, data.getAddress() ?: "", data.getAddress() ?: "", shipmentMethod, data.divisionType ?: "")
        }
        // Popping returns to the screen that opened this one.
        parentFragmentManager.popBackStack()
    }
}
