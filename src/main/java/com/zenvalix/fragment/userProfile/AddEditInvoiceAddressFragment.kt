/*
 * Lets the user edit their invoice data (NIP, company name, street, postal code, city) and save it
 * through UserRepository. onCreateView binds the five inputs and the error text and sets their
 * input types and focus checks. onViewCreated fills the inputs from the user's default invoice
 * address whenever it changes. The save button runs the local checks, builds a new InvoiceAddress
 * from the trimmed texts and sends it only if it differs from addressToEdit. The reply closes the
 * screen, shows server field errors on the matching inputs, or shows one general message in
 * tvError.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.enums.ResponseCode
import com.zenvalix.navigation.toArgs
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textWatcher.PostalCodeTextWatcher
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.setUpError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddEditInvoiceAddressFragment : ToolbarChildFragment() {

    private val environmentHelper: EnvironmentHelper by inject()
    private val userRepository: UserRepository by inject()
    /**
     * Holds the last default invoice address taken from the observed user. It is null until the
     * observer first runs. updateAddress compares against it to decide whether anything needs
     * saving.
     */
    private var addressToEdit: InvoiceAddress? = null

    private val viewTag = "Edycja daych do faktury"

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * Set in initAndSetUpComponents. The `!!` uses further down only hold after that call.
     */
    internal var etNip: EditTextFloatingHintB2b? = null
    internal var etName: EditTextFloatingHintB2b? = null
    internal var etStreet: EditTextFloatingHintB2b? = null
    internal var etPostalCode: EditTextFloatingHintB2b? = null
    internal var etCity: EditTextFloatingHintB2b? = null
    internal var tvError: TextViewB2b? = null

    /**
     * Each check is stored before the `&&`, so all five validators run even when an earlier one
     * fails. The 2 and 64 length limits match the focus listeners set in initAndSetUpComponents,
     * so change both places together.
     */
    private fun isFieldsCorrect(): Boolean {
        val isCityNameCorrect = Validations.isNameCorrect(requireContext(), etCity!!)
        val isPostalCodeCorrect = Validations.isPostalCodeCorrect(requireContext(), etPostalCode!!)
        val isStreetCorrect = Validations.isLengthCorrect(requireContext(), etStreet!!, 2, 64)
        val isNameCorrect = Validations.isLengthCorrect(requireContext(), etName!!, 2, 64)
        val isNipCorrect = Validations.isNIPCorrect(etNip!!)

        return isCityNameCorrect && isPostalCodeCorrect && isNameCorrect && isNipCorrect && isStreetCorrect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_edit_invoice_address, container, false)
        initAndSetUpComponents(view)
        // addressToEdit is still null at this point, so the fields get null here. The real values
        // arrive later from the user observer in onViewCreated.
        setUpAddressEditableFields()

        // Logged every time the view is created, including when the user comes back to the screen.
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_address_screen)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user is observed once per view and the address is replaced by the user's default
        // invoice address when that changes. The arguments set in newInstance are never read here.
        userRepository.user.observe(viewLifecycleOwner, Observer { user ->
            // The same user is sent again when the screen returns; only a new address is pushed
            // into the fields, so text typed before the screen was left stays.
            if (user.defaultInvoiceAddress === addressToEdit) return@Observer
            this.addressToEdit = user.defaultInvoiceAddress
            setUpAddressEditableFields()
        })
    }

    /**
     * Hides a saving toast that updateAddress may still be showing, so it does not outlive the
     * view.
     */
    override fun onDestroyView() {
        loadToast?.hide()
        super.onDestroyView()
    }

    /**
     * Each time the fragment becomes active, the toolbar shows a back button and this screen's
     * title, and its extra buttons are hidden.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.your_invoice_address_data)).hideExtraButtons()
        }
    }

    private fun initAndSetUpComponents(v: View) {
        etNip = v.findViewById(R.id.et_address_invoice_nip)
        etName = v.findViewById(R.id.et_address_invoice_company_name)
        etStreet = v.findViewById(R.id.et_address_invoice_street_name)
        etPostalCode = v.findViewById(R.id.et_address_invoice_postcode)
        etCity = v.findViewById(R.id.et_address_invoice_city_name)
        tvError = v.findViewById(R.id.tv_error_add_edit_invoice_address)

        // Clears the previous general error first, then sends only when every local check passes.
        // The clicked button is passed on so the toast can be placed relative to its top edge.
        v.findViewById<ButtonB2b>(R.id.saveButton).setOnClickListener {
            tvError?.setUpError(null)
            if (isFieldsCorrect()) {
                updateAddress(it)
            }
        }

        // These focus listeners use the same limits as isFieldsCorrect: 2 to 64 characters for
        // name and street, plus NIP, postal code and letters-only checks.
        EditTextHelper.setOnFocusChangeListenersToNipEditText(etNip!!)
        EditTextHelper.setOnFocusChangeListenersToEditText(context, etName!!, 2, 64)
        EditTextHelper.setOnFocusChangeListenersToEditText(context, etStreet!!, 2, 64)
        EditTextHelper.setOnFocusChangeListenersToPostalCodeEditText(context, etPostalCode!!)
        EditTextHelper.setOnFocusChangeListenerToOnlyLettersEditText(context, etCity!!)

        // TYPE_TEXT_FLAG_CAP_WORDS is set below with the text class, while the NIP and postal code
        // fields accept digits only.
        etNip!!.editText.inputType = InputType.TYPE_CLASS_NUMBER
        etName!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etStreet!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etCity!!.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        etPostalCode!!.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The watcher is attached after the input type is set and is given the wrapper field, not
        // its inner EditText.
        etPostalCode!!.editText.addTextChangedListener(PostalCodeTextWatcher(etPostalCode!!))
    }

    private fun setUpAddressEditableFields() {
        etNip?.setText(addressToEdit?.nip)
        etName?.setText(addressToEdit?.name)
        etStreet?.setText(addressToEdit?.street)
        etPostalCode?.setText(addressToEdit?.post)
        etCity?.setText(addressToEdit?.city)
    }

    /**
     * Every text is trimmed, so surrounding spaces never reach the server or the comparison in
     * updateAddress. The id is always 0L and the last argument is always true. The country tag
     * comes from Application.environmentHelper, not from the injected environmentHelper.
     */
    private fun createAddressBasedOnDataFromEditTexts(): InvoiceAddress {

        return InvoiceAddress(
            0L,
            etNip!!.text.trim(),
            etName!!.text.trim(),
            etStreet!!.text.trim(),
            etPostalCode!!.text.trim(),
            etCity!!.text.trim(),
            Application.environmentHelper.countryTag,
            true
        )
    }

    /**
     * If the built address equals addressToEdit, nothing happens: no toast, no request, and the
     * screen stays open. Equality is decided by InvoiceAddress's own equals, which also covers the
     * fixed id and flag.
     */
    private fun updateAddress(v: View) {
        val address = createAddressBasedOnDataFromEditTexts()

        if (addressToEdit == null || addressToEdit != address) {

            // Hides any earlier toast before replacing the reference, so two toasts never overlap.
            loadToast?.hide()
            // The toast is lifted above the button by a fixed dimension. For example, a button top
            // of 800 px with a 120 px offset gives a Y translation of 680.
            loadToast = initLoadToast()
                    .setText(getString(R.string.saving_changes))
                    .setTranslationY(v.top - resources.getDimensionPixelSize(R.dimen.loading_toast_y_offset))
                    .show()

            userRepository.setInvoiceAddress(address).bindToLifeCycle()
                .subscribeAzaResponse {
                    // Both host activities are tried. Whichever one is non-null marks the toast as
                    // successful and navigates back.
                    onSuccess {
                        masterActivity?.runOnUIThread { loadToast?.success() }
                        masterActivity?.onBackClicked()

                        checkoutActivity?.runOnUIThread { loadToast?.success() }
                        checkoutActivity?.onBackPressed()
                    }
                    // The toast turns to an error first. Then exactly one branch runs: close the
                    // checkout, mark fields, or show a general message.
                    onError {
                        masterActivity?.runOnUIThread { loadToast?.error() }
                        checkoutActivity?.runOnUIThread { loadToast?.error() }

                        // This branch applies only inside the checkout activity. If the error
                        // carries no message, `return@onError` leaves without closing the activity
                        // and without setting tvError.
                        if ((error.responseCode == ResponseCode.ERR_EMPTY_CART || error.responseCode == ResponseCode.ERR_PLACE_ORDER) && checkoutActivity != null) {
                            checkoutActivity?.closeActivityWithMessage(error.messages?.firstOrNull() ?: return@onError)
                        } else if (error.validationArray != null) {
                            // Server field names are matched to the five inputs. Names not listed
                            // here are ignored, so no error is shown for them.
                            error.validationArray!!.forEach { validationError ->
                                when (validationError.field) {
                                    "nip" -> etNip!!.setErrorText(validationError.message)
                                    "name" -> etName!!.setErrorText(validationError.message)
                                    "street" -> etStreet!!.setErrorText(validationError.message)
                                    "post" -> etPostalCode!!.setErrorText(validationError.message)
                                    "city" -> etCity!!.setErrorText(validationError.message)
                                }
                            }
                        } else {
                            // With no messages this passes null, the same call the save click uses
                            // to clear the error.
                            tvError?.setUpError(error.messages?.firstOrNull())
                        }
                    }
                }
        }
    }

    companion object {

        /**
         * When no address is given, arguments stays null.
         */
        @JvmStatic
        fun newInstance(address: InvoiceAddress? = null) = AddEditInvoiceAddressFragment().apply {
            arguments = address?.toArgs()
        }
    }
}
