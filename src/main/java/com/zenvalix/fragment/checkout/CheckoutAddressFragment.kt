/*
 * Lets the user enter or correct a checkout shipping address, prefilling the form from the user's
 * default shipment address and fetching the user again when none is cached. City, street and
 * postcode fields can be filled from a SearchDialog. A picked city is kept as the tag of the
 * locality field, and its idRef as the tag of the street field; those tags scope later street and
 * postcode searches. Pressing next validates every field, builds a ShipmentAddress and then checks
 * its city and street against the lookup API in a chained Single. Only when that check passes does
 * the fragment adopt the address and tell the shared checkout view model that the address changed.
 */
package com.zenvalix.fragment.checkout

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.fragment.userProfile.SEARCH_MODE_CITIES
import com.zenvalix.fragment.userProfile.SEARCH_MODE_POSTCODE
import com.zenvalix.fragment.userProfile.SEARCH_MODE_STREETS
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.fragment.userProfile.SearchDialogListener
import com.zenvalix.interfaces.AddressesChangeInterface
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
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
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.setUpError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CheckoutAddressFragment : BaseFragment(), AddressesChangeInterface, View.OnClickListener {

    /**
     * Shows the address error text and is cleared at the start of each press of the next button.
     */
    var tvError: TextViewB2b? = null

    /**
     * Form fields are looked up in initAndSetUpComponents and stay null until onCreateView runs
     * it. Most methods below dereference them with !!, so they must only be called once the view
     * exists.
     */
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
     * Built when the fragment instance is created, which resolves the lazy Koin injections above
     * at that moment and reads the store URL from the app config.
     */
    private var uaApi = UAExtrasApi(appDataCollection.getAppConfig()?.config?.storeUrl!!, preferenceRepository, environmentHelper)

    /**
     * Address the form was filled from. Its id is reused when building the new address, and a
     * successful check replaces it with the checked address.
     */
    var addressToEdit: ShipmentAddress? = null

    /**
     * Shared with the host activity's scope, so the checkout master screen sees the
     * onAddressChanged calls made here.
     */
    val checkoutMasterFragmentViewModel by sharedViewModel<CheckoutMasterFragmentViewModel>()

    /**
     * Each validator runs into its own val before the results are combined, so every field is
     * checked even after an earlier one fails; chaining the calls directly with && would stop at
     * the first failure. The bounds must match those given to the focus listeners in
     * initAndSetUpComponents: house number 1 to 12, flat number 0 to 12, street and locality 2 to
     * 64.
     */
    private val isFieldsCorrect: Boolean
        get() {

            val isPostalCodeCorrect = isPostalCodeCorrect(requireContext(), etPostalCode!!)
            val isFlatCorrect = isLengthCorrect(requireContext(), etHouseNumber!!, 1, 12)
            val isFlatNumberCorrect = isLengthCorrect(requireContext(), etFlatNumber!!, 0, 12)
            val isStreetCorrect = isLengthCorrect(requireContext(), etStreet!!, 2, 64)
            val isLastNameCorrect = isNameCorrect(requireContext(), etLastName!!)
            val isFirstNameCorrect = isNameCorrect(requireContext(), etFirstName!!)
            val isFatherNameCorrect = isNameCorrect(requireContext(), etFatherName!!)
            val locationNameCorrect = isLengthCorrect(requireContext(), localizationField!!, 2, 64)
            val isPhoneCorrect = isPhoneCorrect(requireContext(), etPhone!!)

            return isPostalCodeCorrect && isPhoneCorrect &&
                    isFlatCorrect &&
                    isFlatNumberCorrect &&
                    isStreetCorrect &&
                    isLastNameCorrect &&
                    isFirstNameCorrect &&
                    isFatherNameCorrect && locationNameCorrect
        }

    override fun onClick(v: View) {
        when (v.id) {
            // The next button is the only view that registers this listener.
            R.id.btn_checkout_address_next -> updateAddress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_checkout_address, container, false)
        fragmentView.findViewById<View>(R.id.btn_checkout_address_next).setOnClickListener(this)
        // Takes the cached default address first. initAndSetUpComponents must run before
        // setUpAddressEditableFields, or the safe calls there would find null fields and fill
        // nothing.
        addressToEdit = userRepository.user.value?.defaultShipmentAddress
        initAndSetUpComponents(fragmentView)
        setUpAddressEditableFields()

        // With no cached address, the user is force-fetched and the form is refilled on success;
        // the subscription is bound to the view lifecycle.
        if (addressToEdit == null) {
            userRepository.forceFetch().bindToLifeCycle(viewLifecycleOwner).subscribeAzaResponse {
                onSuccess {
                    addressToEdit = userRepository.user.value?.defaultShipmentAddress
                    setUpAddressEditableFields()
                }
            }
        }

        return fragmentView
    }

    override fun onAddressChanged() {
        checkoutMasterFragmentViewModel.onAddressChanged()
    }

    override fun onDestroyView() {
        // Hides any saving toast before the view is torn down.
        loadToast?.hide()
        super.onDestroyView()
    }

    private fun initAndSetUpComponents(v: View) {
        etFirstName = v.findViewById<View>(R.id.et_address_shipment_first_name) as EditTextFloatingHintB2b?
        etLastName = v.findViewById<View>(R.id.et_address_shipment_last_name) as EditTextFloatingHintB2b?
        etStreet = v.findViewById<View>(R.id.et_address_shipment_street_name) as EditTextFloatingHintB2b?
        etHouseNumber = v.findViewById<View>(R.id.address_shipment_house_number) as EditTextFloatingHintB2b?
        etFlatNumber = v.findViewById<View>(R.id.et_address_shipment_flat_number) as EditTextFloatingHintB2b?
        etPostalCode = v.findViewById<View>(R.id.address_shipment_postcode) as EditTextFloatingHintB2b?
        etPhone = v.findViewById<View>(R.id.address_shipment_phone) as EditTextFloatingHintB2b?
        tvError = v.findViewById<View>(R.id.tv_error_add_edit_shipment_address) as TextViewB2b?
        localizationField = v.findViewById<View>(R.id.et_address_shipment_localization) as EditTextFloatingHintB2b?
        etFatherName = v.findViewById<View>(R.id.et_address_shipment_father_name) as EditTextFloatingHintB2b?
        etFatherName?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Father name and flat number both get the Done action.
        etFlatNumber?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Captured so the listeners and observers below refer explicitly to this fragment rather
        // than to their own receivers.
        val fragment = this

        v.findViewById<Button>(R.id.locationButton).setOnClickListener {
            fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_CITIES))
        }
        v.findViewById<Button>(R.id.streetButton).setOnClickListener {
            // The street field's tag holds the idRef of the chosen city; when it is set, the
            // street search is scoped to that city at once.
            if (fragment.etStreet?.tag as? String != null) {
                fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_STREETS, fragment.etStreet?.tag as? String))
            } else {
                // No city picked yet: resolve it from the typed name first
                fragment.uaApi.serachCities(fragment.localizationField?.text ?: "")
                        .map { cities -> cities.items.orEmpty().first() }
                        .bindToLifeCycle()
                        .subscribeWith(object : DisposableSingleObserver<NovaposhtaPointForCity>() {
                            // Takes the first city found for the typed locality and stores the
                            // city object and its idRef in the same tags a dialog pick would set.
                            // It then opens the street search for that city.
                            override fun onSuccess(city: NovaposhtaPointForCity) {
                                fragment.localizationField?.tag = city
                                fragment.etStreet?.tag = city.idRef
                                fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_STREETS, city.idRef))
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
            }
        }
        v.findViewById<Button>(R.id.postCodeButton).setOnClickListener {
            // Same flow as the street button, but it opens the postcode search.
            if (fragment.etStreet?.tag as? String != null) {
                fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_POSTCODE, fragment.etStreet?.tag as? String))
            } else {
                // No city picked yet: resolve it from the typed name first
                fragment.uaApi.serachCities(fragment.localizationField?.text ?: "")
                        .map { cities -> cities.items.orEmpty().first() }
                        .bindToLifeCycle()
                        .subscribeWith(object : DisposableSingleObserver<NovaposhtaPointForCity>() {
                            // Fills both tags as a city pick would, so later street and postcode
                            // searches skip this lookup.
                            override fun onSuccess(city: NovaposhtaPointForCity) {
                                fragment.localizationField?.tag = city
                                fragment.etStreet?.tag = city.idRef
                                fragment.openSearchDialog(SearchDialog.newInstance(SEARCH_MODE_POSTCODE, city.idRef))
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
            }
        }

        // These focus listeners use the same length bounds that isFieldsCorrect checks.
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
        etHouseNumber!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        etFlatNumber!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        etPostalCode!!.editText.inputType = InputType.TYPE_CLASS_NUMBER
        etPhone!!.editText.inputType = InputType.TYPE_CLASS_PHONE

        etPostalCode!!.editText.addTextChangedListener(PostalCodeTextWatcher(etPostalCode!!))
    }

    /**
     * Attaches a listener that writes the picked item into the field matching the dialog mode,
     * dismisses the dialog after any pick and shows it through the child fragment manager.
     */
    fun openSearchDialog(dialog: SearchDialog) {
        (childFragmentManager?.beginTransaction() ?: return).let { transaction ->
            dialog.setSearchDialogListener(object : SearchDialogListener {
                override fun onNoItemsAvailable() {
                }

                override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
                    when (pickerMode) {
                        // A new city makes the old street and postcode stale, so both are cleared.
                        // Its idRef replaces the tag that scopes later street and postcode
                        // searches.
                        SEARCH_MODE_CITIES -> {
                            localizationField?.setText(data.getAddress() ?: "")
                            localizationField?.tag = data
                            etStreet?.tag = data.idRef
                            etStreet?.setText("")
                            etPostalCode?.setText("")
                        }
                        SEARCH_MODE_STREETS -> {
                            etStreet?.setText(data.getAddress())
                        }
                        SEARCH_MODE_POSTCODE -> {
                            // A missing zip code becomes an empty string, and getPostCode returns
                            // it unchanged.
                            etPostalCode?.setText(getPostCode(data.zipCode ?: ""))
                        }
                    }
                    dialog.dismiss()
                }
            })
            dialog.show(transaction, SearchDialog.TAG)
        }
    }

    /**
     * Copies addressToEdit into the form; with no address, every field is given null.
     */
    fun setUpAddressEditableFields() {
        addressToEdit?.clearCity()

        etFirstName?.setText(addressToEdit?.firstName)
        etLastName?.setText(addressToEdit?.lastName)
        etStreet?.setText(addressToEdit?.street)
        etHouseNumber?.setText(addressToEdit?.street_no)
        etFlatNumber?.setText(addressToEdit?.street_no2)
        etPostalCode?.setText(addressToEdit?.post)
        etPhone?.setText(addressToEdit?.phone)
        etFatherName?.setText(addressToEdit?.fatherName)
        localizationField?.setText(addressToEdit?.city)
    }

    fun onSaveButtonCompleted() {
    }

    private fun createAddressBasedOnDataFromEditTexts(): ShipmentAddress {
        // An id of 0 is used when no address is being edited.
        val id = addressToEdit?.id ?: 0L
        // Names, numbers, postcode and father name are trimmed. Street and city are kept untrimmed
        // but become null when blank, so a street of only spaces gives null.
        val firstName = etFirstName!!.text.trimSpaces()
        val lastName = etLastName!!.text.trimSpaces()
        val street = etStreet!!.text.takeIf { it.isNotBlank() }
        val houseNumber = etHouseNumber!!.text.trimSpaces()
        val flatNumber = etFlatNumber!!.text.trimSpaces()
        val postCode = etPostalCode!!.text.trimSpaces()
        val city = localizationField!!.text.takeIf { it.isNotBlank() }
        val fatherName = etFatherName!!.text.trimSpaces()
        // The country comes from the application-wide environment helper, not from the form.
        val country: String = Application.environmentHelper.countryTag
        val phoneNumber = etPhone!!.text
        // District and area come from the city object that a dialog pick or lookup left in the
        // locality tag; without one, both are empty strings.
        val district = (localizationField?.tag as? NovaposhtaPointForCity)?.getRegDescription() ?: ""
        val area = (localizationField?.tag as? NovaposhtaPointForCity)?.getDitsDescription() ?: ""

        return ShipmentAddress(id, firstName, lastName, street, houseNumber, flatNumber, postCode, city, fatherName, country, phoneNumber, district, area, true)
    }

    private fun String.trimSpaces(): String {
        // Removes leading and trailing characters whose code is at most that of a space, so tabs
        // and line breaks are stripped as well as spaces.
        return this.trim { it <= ' ' }
    }

    fun updateAddress() {
        // Clears any earlier error before validating again.
        tvError?.setUpError(null)
        // Invalid input stops here, before any toast or network call.
        if (!isFieldsCorrect) {
            return
        }
        val address = createAddressBasedOnDataFromEditTexts()
        loadToast?.hide()
        // Any earlier toast is hidden before a new one replaces it. Its Y offset is the screen
        // height minus the offset dimension, so a 2000 px screen with a 160 px offset places it at
        // 1800 px.
        loadToast = initLoadToast()
                .setText(getString(R.string.saving_changes))
                .setTranslationY(requireContext().resources.displayMetrics.heightPixels - resources
                        .getDimensionPixelSize(R.dimen.loading_toast_y_offset))
                .show()
        // Cleared by the last error handler, so a failure in the city or street steps ends in an
        // error toast.
        var proceed = true

        // Starts from the city stored by a pick or lookup. The second step may fill it and the
        // street step reads it afterwards, so the steps must stay in this order.
        var localCity = localizationField?.tag as? NovaposhtaPointForCity
        val uaApi = uaApi
        // With no idRef on the street tag, the search sends the typed city with trailing hyphens
        // removed ("Lviv--" gives "Lviv") and a null ref; otherwise it sends an empty name with
        // the ref. The result is true when any point's address equals the city or the street, and
        // a failure here becomes false instead of an error.
        uaApi.serachCities(if (etStreet?.tag == null) address.city?.trimEnd { it == '-' } ?: "" else "", etStreet?.tag as String?)
                .map { points -> points.items.orEmpty().any { it.getAddress() == address.city || it.getAddress() == address.street } }
                .onErrorResumeNext { Single.just(false) }
                .flatMap { matched ->
                    if (localCity != null) {
                        // With a known city the match result is passed on, and a false value then
                        // ends the chain without a street check.
                        Single.just(matched)
                    } else {
                        // Otherwise the typed city is searched again and its first result, if any,
                        // becomes the city; the earlier match result is dropped.
                        uaApi.serachCities(address.city ?: "").map { cities ->
                            localCity = cities.items?.firstOrNull()
                            localCity != null
                        }
                    }
                }
                .flatMap { cityFound ->
                    if (!cityFound) {
                        // No city was found, so the check fails without a street search.
                        Single.just(false)
                    } else {
                        // Searches streets with an empty phrase scoped to the city's idRef. An
                        // empty street field passes; otherwise one result must equal the street
                        // exactly.
                        uaApi.searchStreets("", localCity?.idRef).map { streets ->
                            address.street == null || streets.items.orEmpty().any { it.getAddress() == address.street }
                        }
                    }
                }
                .onErrorResumeNext {
                    // Marks the check as failed so the subscriber shows an error even though a
                    // value is emitted.
                    proceed = false
                    Single.just(false)
                }
                .bindToLifeCycle()
                .subscribe(
                        { valid ->
                            if (proceed && valid) {
                                // Only a passing check adopts the built address and notifies the
                                // shared view model.
                                loadToast?.success()
                                addressToEdit = address
                                checkoutMasterFragmentViewModel.onAddressChanged()
                            } else {
                                loadToast?.error()
                            }
                        },
                        {
                            // Switches the error toast to the main thread, then shows the address
                            // check error message on the fragment view.
                            activity?.runOnUiThread {
                                loadToast?.error()
                            }
                            ErrorMessageBuilder.withStringRes(R.string.check_addresses_error).show(requireView())
                        }
                )
    }

    fun getPostCode(s: String): String {
        return s
    }
}
