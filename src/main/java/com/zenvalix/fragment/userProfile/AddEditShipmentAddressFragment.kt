/*
 * A form for creating or editing a shipment address. onCreateView binds the inputs, fills them
 * from the address in the arguments or the user's cached default address, and otherwise fetches
 * the profile, whose result goes to UserProfileSuccessHandler. Cities, streets and postcodes are
 * picked through SearchDialog. Picking a city keeps the chosen point in localizationField.tag and
 * its idRef in etStreet.tag, and that idRef scopes the street and postcode searches. updateAddress
 * validates every field, builds a ShipmentAddress, and then runs a chain of UA lookups. That chain
 * checks the city, street and postcode before ShipmentAddressResultConsumer takes the outcome.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentAddEditShipmentAddressBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.navigation.fromArgs
import com.zenvalix.navigation.toArgs
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.ua.UAExtrasApi
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.Validations.isLengthCorrect
import com.zenvalix.util.Validations.isNameCorrect
import com.zenvalix.util.Validations.isPhoneCorrect
import com.zenvalix.util.Validations.isPostalCodeCorrect
import com.zenvalix.util.helpers.EditTextHelper.setOnFocusChangeListenerToOnlyLettersEditText
import com.zenvalix.util.helpers.EditTextHelper.setOnFocusChangeListenerToPhoneEditText
import com.zenvalix.util.helpers.EditTextHelper.setOnFocusChangeListenersToEditText
import com.zenvalix.util.helpers.EditTextHelper.setOnFocusChangeListenersToPostalCodeEditText
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textWatcher.PostalCodeTextWatcher
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.setUpError
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddEditShipmentAddressFragment : ToolbarChildFragment() {

    /**
     * These views are assigned in initAndSetUpComponents, and the !! uses elsewhere rely on
     * onCreateView having run first.
     */
    var tvError: TextViewB2b? = null
    var etFlatNumber: EditTextFloatingHintB2b? = null
    var localizationField: EditTextFloatingHintB2b? = null
    var etHouseNumber: EditTextFloatingHintB2b? = null
    var etStreet: EditTextFloatingHintB2b? = null
    var etPostalCode: EditTextFloatingHintB2b? = null
    var etLastName: EditTextFloatingHintB2b? = null
    var etFirstName: EditTextFloatingHintB2b? = null
    var etPhone: EditTextFloatingHintB2b? = null
    private var etFatherName: EditTextFloatingHintB2b? = null

    private val appDataCollection by inject<AppDataCollection>()
    private val preferenceRepository by inject<PreferenceRepository>()
    private val environmentHelper by inject<EnvironmentHelper>()
    val userRepository by inject<UserRepository>()
    /**
     * Lazy, so the API is built on first use with the store URL from the config at that moment, or
     * an empty base when no config is loaded.
     */
    private val uaApi by lazy {
        UAExtrasApi(appDataCollection.getAppConfig()?.config?.storeUrl ?: "", preferenceRepository, environmentHelper)
    }
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * Null when creating a new address; its id, or 0 when it is null, goes into the address that
     * is saved.
     */
    var addressToEdit: ShipmentAddress? = null

    /**
     * The length bounds match those given to the focus listeners in initAndSetUpComponents, so the
     * check while typing and the check on save agree; the city field and father name have no focus
     * listener and are checked only here.
     */
    private val isFieldsCorrect: Boolean
        get() {
            // Every check runs so each field shows its own error.
            val isPostalCodeCorrect = isPostalCodeCorrect(requireContext(), etPostalCode!!)
            val isHouseCorrect = isLengthCorrect(requireContext(), etHouseNumber!!, 1, 12)
            val isFlatNumberCorrect = isLengthCorrect(requireContext(), etFlatNumber!!, 0, 12)
            val isStreetCorrect = isLengthCorrect(requireContext(), etStreet!!, 2, 64)
            val isLastNameCorrect = isNameCorrect(requireContext(), etLastName!!)
            val isFirstNameCorrect = isNameCorrect(requireContext(), etFirstName!!)
            val isFatherNameCorrect = isNameCorrect(requireContext(), etFatherName!!)
            val locationNameCorrect = isLengthCorrect(requireContext(), localizationField!!, 2, 64)
            val isPhoneCorrect = isPhoneCorrect(requireContext(), etPhone!!)
            return isPostalCodeCorrect && isPhoneCorrect && isHouseCorrect && isFlatNumberCorrect && isStreetCorrect &&
                    isLastNameCorrect && isFirstNameCorrect && isFatherNameCorrect && locationNameCorrect
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAddEditShipmentAddressBinding.inflate(inflater, container, false)
        // The views must be bound before setUpAddressEditableFields writes into them.
        initAndSetUpComponents(binding)
        // The address handed in, else the cached default one, else the profile is fetched once.
        addressToEdit = arguments?.fromArgs<ShipmentAddress>() ?: userRepository.user.value?.defaultShipmentAddress
        setUpAddressEditableFields()
        // The profile is fetched only when neither the arguments nor the cached user supplied an
        // address; the subscription is tied to the view's lifecycle.
        if (addressToEdit == null) {
            userRepository.forceFetch().bindToLifeCycle(viewLifecycleOwner)
                .subscribeAzaResponse { onSuccess(UserProfileSuccessHandler(this@AddEditShipmentAddressFragment)) }
        }
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_address_screen)
        return binding.root
    }

    override fun onDestroyView() {
        // Hides a saving toast that may still be showing when the view goes away.
        loadToast?.hide()
        super.onDestroyView()
    }

    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.delivery_address)).hideExtraButtons()
        }
    }

    private fun initAndSetUpComponents(b: FragmentAddEditShipmentAddressBinding) {
        etFirstName = b.etAddressShipmentFirstName
        etLastName = b.etAddressShipmentLastName
        etStreet = b.etAddressShipmentStreetName
        etHouseNumber = b.addressShipmentHouseNumber
        etFlatNumber = b.etAddressShipmentFlatNumber
        etPostalCode = b.addressShipmentPostcode
        etPhone = b.addressShipmentPhone
        tvError = b.tvErrorAddEditShipmentAddress
        localizationField = b.etAddressShipmentLocalization
        etFatherName = b.etAddressShipmentFatherName
        // Only these two inputs get a Done action; the others keep their default action.
        etFatherName?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        etFlatNumber?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        b.saveButton.setOnClickListener { updateAddress() }
        // The city search takes no scope; the street and postcode searches below pass the stored
        // idRef.
        b.locationButton.setOnClickListener { openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_CITIES)) }
        // Street and postcode searches are scoped by the city idRef kept in etStreet.tag; without
        // one the typed city is looked up first.
        b.streetButton.setOnClickListener {
            (etStreet?.tag as? String)?.let { openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_STREETS, it)) }
                ?: uaApi.serachCities(localizationField?.text ?: "").map(StreetPointsItemsMapper)
                    .bindToLifeCycle().subscribeWith(StreetPointsCallback(this))
        }
        // Works like the street button but in postcode mode, using CityPointsCallback when no city
        // idRef is stored.
        b.postCodeButton.setOnClickListener {
            (etStreet?.tag as? String)?.let { openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_POSTCODE, it)) }
                ?: uaApi.serachCities(localizationField?.text ?: "").map(CityPointsItemsMapper)
                    .bindToLifeCycle().subscribeWith(CityPointsCallback(this))
        }

        // First and last name get letters-only listeners.
        setOnFocusChangeListenerToOnlyLettersEditText(context, etFirstName!!)
        setOnFocusChangeListenerToOnlyLettersEditText(context, etLastName!!)
        setOnFocusChangeListenersToEditText(context, etStreet!!, 2, 64)
        setOnFocusChangeListenersToEditText(context, etHouseNumber!!, 1, 12)
        setOnFocusChangeListenersToEditText(context, etFlatNumber!!, 0, 12)
        setOnFocusChangeListenersToPostalCodeEditText(context, etPostalCode!!)
        setOnFocusChangeListenerToPhoneEditText(context, etPhone!!)

        etFirstName!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etLastName!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etStreet!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // The house and flat inputs use the text class rather than the number class, so a value
        // such as 12A can be typed, and the visible-password variation keeps the text readable.
        etHouseNumber!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        etFlatNumber!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        etPostalCode!!.editText.inputType = InputType.TYPE_CLASS_NUMBER
        etPhone!!.editText.inputType = InputType.TYPE_CLASS_PHONE
        // The postal code keeps a numeric keyboard, and this watcher is attached to it as the user
        // types.
        etPostalCode!!.editText.addTextChangedListener(PostalCodeTextWatcher(etPostalCode!!))
    }

    fun openSearchDialog(dialog: SearchDialog) {
        val transaction = childFragmentManager.beginTransaction()
        dialog.setSearchDialogListener(object : SearchDialogListener {
            // Nothing happens when the search finds no items; the dialog stays open.
            override fun onNoItemsAvailable() {
            }

            // Modes: 0 city (resets street and postcode), 1 street, 2 postcode.
            override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
                when (pickerMode) {
                    SEARCH_MODE_CITIES -> {
                        localizationField?.setText(data.getAddress() ?: "")
                        // The whole point is kept in the tag so
                        // createAddressBasedOnDataFromEditTexts can read its region and district.
                        localizationField?.tag = data
                        // The new city's idRef replaces any earlier one, and the street and
                        // postcode are cleared because they belonged to the previous city.
                        etStreet?.tag = data.idRef
                        etStreet?.setText("")
                        etPostalCode?.setText("")
                    }
                    SEARCH_MODE_STREETS -> etStreet?.setText(data.getAddress())
                    SEARCH_MODE_POSTCODE -> etPostalCode?.setText(data.zipCode ?: "")
                }
                // The dialog is dismissed for any mode, including an unrecognised one.
                dialog.dismiss()
            }
        })
        dialog.show(transaction, SearchDialog.TAG)
    }

    fun setUpAddressEditableFields() {
        // As in checkout, the city and everything below it must be picked again.
        addressToEdit?.clearCity()

        etFirstName?.setText(addressToEdit?.firstName)
        etLastName?.setText(addressToEdit?.lastName)
        etStreet?.setText(addressToEdit?.street)
        etHouseNumber?.setText(addressToEdit?.street_no)
        etFlatNumber?.setText(addressToEdit?.street_no2)
        etPostalCode?.setText(addressToEdit?.post)
        etPhone?.setText(addressToEdit?.phone)
        etFatherName?.setText(addressToEdit?.fatherName)
        // localizationField.tag is not set here, so an address loaded for editing has no city
        // point until a city is picked again.
        localizationField?.setText(addressToEdit?.city)
    }

    private fun createAddressBasedOnDataFromEditTexts(): ShipmentAddress {
        // Null unless a city was picked in this session; region and district are then sent as
        // empty strings.
        val city = localizationField?.tag as? NovaposhtaPointForCity
        // A blank street or city becomes null, the other text fields are trimmed, and the phone is
        // passed exactly as typed.
        return ShipmentAddress(
            addressToEdit?.id ?: 0L,
            etFirstName!!.text.trim(),
            etLastName!!.text.trim(),
            etStreet!!.text.takeIf { it.isNotBlank() },
            etHouseNumber!!.text.trim(),
            etFlatNumber!!.text.trim(),
            etPostalCode!!.text.trim(),
            localizationField!!.text.takeIf { it.isNotBlank() },
            etFatherName!!.text.trim(),
            Application.environmentHelper.countryTag,
            etPhone!!.text,
            city?.getRegDescription() ?: "",
            city?.getDitsDescription() ?: "",
            true
        )
    }

    /**
     * The city must be one the UA lookup knows; its idRef then scopes the street and postcode
     * lookups. A failed check clears checkOk, and ShipmentAddressResultConsumer saves or reports.
     */
    fun updateAddress() {
        // Clears the previous error message before the new check.
        tvError?.setUpError(null)
        // On failure, the individual checks have already marked the faulty fields.
        if (!isFieldsCorrect) return
        val address = createAddressBasedOnDataFromEditTexts()
        loadToast?.hide()
        // The toast sits near the bottom edge: on a 1920 px tall screen with a 200 px offset it is
        // placed 1720 px down.
        loadToast = initLoadToast()
            .setText(getString(R.string.saving_changes))
            .setTranslationY(requireContext().resources.displayMetrics.heightPixels - resources
                .getDimensionPixelSize(R.dimen.loading_toast_y_offset))
            .show()

        // Ref holders let the separate mapper and consumer objects share mutable state: checkOk
        // starts true, and city is filled once a matching point arrives.
        val checkOk = Ref.BooleanRef().apply { element = true }
        val city = Ref.ObjectRef<NovaposhtaPointForCity?>()
        // The city match is stored before StreetLookup and PostCodeLookup run, and both receive
        // the same Ref. A result that is not a NovaposhtaPointForCity is thrown as an error in
        // doOnSuccess. CheckOkFallback sits after all three lookups, so it catches an error from
        // any of them.
        uaApi.serachCities(address.city ?: "")
            .map(AddressPointMatcher(address))
            .onErrorResumeNext(IllegalArgumentErrorMapper)
            .doOnSuccess { city.element = it as? NovaposhtaPointForCity ?: throw IllegalArgumentException() }
            .flatMap(StreetLookup(uaApi, city, address))
            .flatMap(PostCodeLookup(uaApi, city, address))
            .onErrorResumeNext(CheckOkFallback(checkOk))
            .bindToLifeCycle()
            .subscribe(ShipmentAddressResultConsumer(checkOk, this, address)) {
                // Whichever host activity is present runs the error action on its UI thread.
                masterActivity?.runOnUIThread(UpdateAddressErrorAction1(this))
                checkoutActivity?.runOnUIThread(UpdateAddressErrorAction2(this))
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(address: ShipmentAddress?) = AddEditShipmentAddressFragment().apply {
            // A null address leaves the arguments null, so onCreateView falls back to the cached
            // default address.
            arguments = address?.toArgs()
        }
    }
}
