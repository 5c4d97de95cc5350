/*
 * Drives one step of a return flow: it shows the shipment options the server offers, collects
 * refund, contact and optional second-address data, gathers complaint photos and descriptions and
 * exchange sizes, and sends everything as one `PlaceReturn` request. The host calls
 * `onStepSelected` with the server's shipment response; that call resets the view and decides
 * which sections are visible. Those visibility choices then decide which fields `btnNext`
 * validates and which of three `PlaceReturn` shapes `placeReturn` builds. Photo uploads go from
 * the adapter callback to the permission check, the picker, `onActivityResult` and `saveImage`.
 * `selectedProductCode`, `recentFile` and `isOnChooser` carry state across these steps and the
 * lifecycle callbacks between them.
 */
package com.zenvalix.fragment.returns

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvalix.R
import com.zenvalix.adapter.returns.ComplaintProductAdapterProvider
import com.zenvalix.adapter.returns.ComplaintShipmentAdapter
import com.zenvalix.adapter.returns.ExchangeProductAdapterProvider
import com.zenvalix.adapter.returns.ExchangeShipmentAdapter
import com.zenvalix.adapter.returns.ReturnShipmentAdapter
import com.zenvalix.adapter.returns.ReturnShipmentAdapterProvider
import com.zenvalix.databinding.FragmentSelectShipmentBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.interfaces.ReturnStepCallback
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.returns.ComplaintItem
import com.zenvalix.model.azaApi.returns.PhotoImage
import com.zenvalix.model.azaApi.returns.PhotoReturns
import com.zenvalix.model.azaApi.returns.PlaceReturn
import com.zenvalix.model.azaApi.returns.ReplaceItem
import com.zenvalix.model.azaApi.returns.ReturnDetails
import com.zenvalix.model.azaApi.returns.ReturnItem
import com.zenvalix.model.azaApi.returns.ReturnShipment
import com.zenvalix.model.azaApi.returns.ReturnShipmentResponse
import com.zenvalix.model.azaApi.returns.ReturnShipmentType
import com.zenvalix.model.azaApi.returns.ReturnsAvailableProduct
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.navigation.deeplink.uri.UnificationUri
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.new_._isNotEmpty
import com.zenvalix.util.ui.textWatcher.PostalCodeTextWatcher
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.mapToVisible
import com.zenvalix.utils.view.show
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

class ReturnSelectShipment : ToolbarChildFragment() {

    /**
     * Set in `onCreateView`; `binding` throws if it is read while this is null.
     */
    private var _binding: FragmentSelectShipmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only through `newInstance`. Every order-id use later force-unwraps it, so this must be
     * non-null before any request is sent.
     */
    private var returnDetails: ReturnDetails? = null
    var callback: ReturnStepCallback? = null
    /**
     * Filled by `onStepSelected`. It is read for payment type, return infos, UPS map URL and
     * replacement sizes.
     */
    private var shipmentData: ReturnShipment? = null
    private var shipments: List<ReturnShipmentType>? = null
    /**
     * Null until a shipment row is clicked or auto-selected. A null value is accepted only when
     * every return product is a kind-3 item.
     */
    private var selectedShipment: ReturnShipmentType? = null
    private var shipmentAdapter: ReturnShipmentAdapter? = null
    private var exchangeAdapter: ExchangeShipmentAdapter? = null
    var complaintAdapter: ComplaintShipmentAdapter? = null
    /**
     * Product whose photo pick, upload or delete is in progress. A non-empty value blocks new
     * photo actions, so every finishing path resets it.
     */
    var selectedProductCode: String = ""
    /**
     * Picked file that is still waiting for upload. `onResume` retries the upload while this is
     * set, and `saveImage` clears it when the upload ends.
     */
    private var recentFile: File? = null
    private var isImageLoading = false
    /**
     * True from opening the chooser until the next `onResume`, so that resume does not run the
     * retry or rollback logic.
     */
    private var isOnChooser = false
    private lateinit var easyImage: EasyImage

    companion object {
        /**
         * The details and callback are stored straight into fields rather than an arguments
         * bundle.
         */
        @JvmStatic
        fun newInstance(returnDetails: ReturnDetails, callback: ReturnStepCallback) =
            ReturnSelectShipment().apply {
                this.returnDetails = returnDetails
                this.callback = callback
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectShipmentBinding.inflate(inflater, container, false)
        // `initView` needs `binding`, so it must run after the binding is assigned.
        initView(binding.root)
        return binding.root
    }

    /**
     * Every validator is run into its own val before the results are combined. A failing field
     * therefore does not stop later ones from showing their own errors. The bank account is
     * checked only while its container is visible.
     */
    private fun isFieldsCorrect(): Boolean {
        val mailResult = Validations.isEmailCorrect(requireContext(), binding.email)
        val phoneResult = Validations.isPhoneCorrect(requireContext(), binding.phone)
        val nameResult = Validations.isNameCorrect(requireContext(), binding.city)
        val postalCodeResult = Validations.isPostalCodeCorrect(requireContext(), binding.postCode)
        val houseResult = Validations.isLengthCorrect(
            requireContext(),
            binding.houseNo,
            minLength = 1,
            maxLength = 12
        )
        val flatResult = Validations.isLengthCorrect(
            requireContext(),
            binding.flatNo,
            minLength = 0,
            maxLength = 12
        )
        val streetResult = Validations.isLengthCorrect(
            requireContext(),
            binding.street,
            minLength = 2,
            maxLength = 64
        )
        val lastNameResult = Validations.isNameCorrect(requireContext(), binding.lastName)
        val firstNameResult = Validations.isNameCorrect(requireContext(), binding.firstName)
        // `accountContainer` is hidden in `onStepSelected` for payment ids other than 2. It is
        // shown again only when every return product is kind 3.
        val accountResult = if (binding.accountContainer.isVisible) {
            Validations.isBankAccountCorrect(requireContext(), binding.bankAccount)
        } else true
        return mailResult && phoneResult && nameResult && postalCodeResult && houseResult && flatResult && streetResult && lastNameResult && firstNameResult && accountResult
    }

    /**
     * Checks the second address block, which `btnNext` checks only while the checkbox is ticked.
     * Unlike `isFieldsCorrect` it has no email or bank field.
     */
    private fun isShipmentFieldsCorrect(): Boolean {
        val phoneResult = Validations.isPhoneCorrect(requireContext(), binding.phoneShipment)
        val nameResult = Validations.isNameCorrect(requireContext(), binding.cityShipment)
        val postalCodeResult =
            Validations.isPostalCodeCorrect(requireContext(), binding.postCodeShipment)
        val houseResult = Validations.isLengthCorrect(
            requireContext(),
            binding.houseNoShipment,
            minLength = 1,
            maxLength = 12
        )
        val flatResult = Validations.isLengthCorrect(
            requireContext(),
            binding.flatNoShipment,
            minLength = 0,
            maxLength = 12
        )
        val streetResult = Validations.isLengthCorrect(
            requireContext(),
            binding.streetShipment,
            minLength = 2,
            maxLength = 64
        )
        val lastNameResult = Validations.isNameCorrect(requireContext(), binding.lastNameShipment)
        val firstNameResult = Validations.isNameCorrect(requireContext(), binding.firstNameShipment)
        return phoneResult && nameResult && postalCodeResult && houseResult && flatResult && streetResult && lastNameResult && firstNameResult
    }

    fun initView(view: View) {
        // Built once per view. `openPhotoSelector`, the permission callback and `onActivityResult`
        // all reuse it, so it must exist before any photo action. It allows a single image from
        // camera or gallery.
        easyImage = EasyImage.Builder(requireContext())
            .setChooserTitle("Wybierz aplikację do zdjęcia")
            .setCopyImagesToPublicGalleryFolder(false)
            .allowMultiple(false)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .build()

        // `returnDetails` may be null here, in which case string concatenation prints "null".
        binding.title.text =
            getString(R.string.exchange_return_title) + " " + returnDetails?.orderId
        EditTextHelper.setOnFocusChangeListenerToPhoneEditText(context, binding.phone)
        EditTextHelper.setOnFocusChangeListenerToPhoneEditText(context, binding.phoneShipment)

        // Both postal-code fields get numeric input plus a watcher, and both phone fields get
        // phone input, so the two address blocks behave the same.
        binding.postCode.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding.postCode.editText?.addTextChangedListener(PostalCodeTextWatcher(binding.postCode))
        binding.phone.editText?.inputType = InputType.TYPE_CLASS_PHONE
        binding.postCodeShipment.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding.postCodeShipment.editText?.addTextChangedListener(PostalCodeTextWatcher(binding.postCodeShipment))
        binding.phoneShipment.editText?.inputType = InputType.TYPE_CLASS_PHONE

        view.findViewById<ImageView>(R.id.arrow_back).setOnClickListener {
            activity?.onBackPressed()
        }

        binding.upsContainer.setOnClickListener {
            // The container is shown only after a `UPS_POINT` shipment is selected. Clicking it
            // assumes such a type with a map URL exists, and the force-unwrap throws otherwise.
            val mapUrl =
                shipmentData?.shipmentTypes?.find { it.method == "UPS_POINT" }?.mapUrl!!
            NavHelper.uri(generateStaticPageUri(mapUrl, "")).sendEvent()
        }

        binding.btnNext.setOnClickListener {
            // Refund fields are validated only while their container is not GONE.
            // `onShipmentClicked` hides it for some payment and method combinations.
            if (binding.refundDataContainer.visibility != View.GONE && !isFieldsCorrect()) return@setOnClickListener
            if (binding.checkbox.isChecked && !isShipmentFieldsCorrect()) return@setOnClickListener

            // Kind 3 marks items that need photos and a description. The same filter is repeated
            // in `complaintItem`, `clearView` and `onStepSelected`.
            val complaintProductList = returnProducts.filter { it.returnReason?.kind == 3 }

            // Each check shows its own message, so the order decides which error the user sees
            // first.
            if (!isPhotoCountValid(complaintProductList)) return@setOnClickListener
            if (!isDescriptionValid(complaintProductList)) return@setOnClickListener
            val exchangeProductList = returnProducts.filter { it.returnReason?.kind == 4 }
            // `replaceItem` keeps only exchange items with a chosen size id. A count mismatch
            // therefore means at least one kind-4 product has no size yet.
            if (exchangeProductList.size != replaceItem.size) {
                ErrorMessageBuilder
                    .withStringRes(R.string.select_exchange_size)
                    .withDuration(5000)
                    .show(requireView())
                return@setOnClickListener
            }

            if (selectedShipment == null) {
                // A missing shipment is allowed only when the product list is non-empty and all of
                // it is kind 3. Example: two kind-3 items pass; one kind-3 plus one kind-1 item is
                // blocked.
                if (complaintProductList.isEmpty() || returnProducts.size != complaintProductList.size) {
                    ErrorMessageBuilder
                        .withStringRes(R.string.have_to_select_shipment_method)
                        .withDuration(3000)
                        .show(requireView())
                    return@setOnClickListener
                }
            }

            placeReturn()
        }
    }

    fun isPhotoCountValid(item: List<ReturnItem>): Boolean {
        var result = true
        item.forEach {
            if (it.addImages.isNullOrEmpty() || it.addImages?.size!! < 3) {
                result = false
            }
        }
        if (!result) {
            ErrorMessageBuilder
                .withStringRes(R.string.add_min_3_photo)
                .withDuration(3000)
                .show(requireView())
        }
        return result
    }

    fun isDescriptionValid(item: List<ReturnItem>): Boolean {
        var result = true
        item.forEach {
            if (it.complaintDescription?.isEmpty() == true) {
                it.complaintErrorShown = true
                result = false
            }
        }
        if (!result)
            complaintAdapter?.notifyDataSetChanged()
        return result
    }

    /**
     * Picks the request shape from the current UI. A ticked checkbox sends both address blocks, a
     * visible refund container sends only the first block, and otherwise only items and shipment
     * id are sent. The first matching branch wins.
     */
    fun placeReturn() {
        callback?.showLoading()

        val placeReturn = when {
            binding.checkbox.isChecked -> PlaceReturn(
                itemsToReturn = replaceItem,
                replaceItems = complaintItem,
                shipmentId = selectedShipment?.id,
                lastName = binding.lastName.text,
                firstName = binding.firstName.text,
                city = binding.city.text,
                street = binding.street.text,
                postCode = binding.postCode.text,
                phone = binding.phone.text,
                bankAccountNumber = binding.bankAccount.text,
                email = binding.email.text,
                streetNumber = binding.houseNo.text,
                streetNumber2 = binding.flatNo.text,
                lastNameShipment = binding.lastNameShipment.text,
                firstNameShipment = binding.firstNameShipment.text,
                cityShipment = binding.cityShipment.text,
                streetShipment = binding.streetShipment.text,
                postCodeShipment = binding.postCodeShipment.text,
                phoneShipment = binding.phoneShipment.text,
                streetNumberShipment = binding.houseNoShipment.text,
                streetNumber2Shipment = binding.flatNoShipment.text
            )
            binding.refundDataContainer.isVisible -> PlaceReturn(
                itemsToReturn = replaceItem,
                replaceItems = complaintItem,
                shipmentId = selectedShipment?.id,
                lastName = binding.lastName.text,
                firstName = binding.firstName.text,
                city = binding.city.text,
                street = binding.street.text,
                postCode = binding.postCode.text,
                phone = binding.phone.text,
                bankAccountNumber = binding.bankAccount.text,
                email = binding.email.text,
                streetNumber = binding.houseNo.text,
                streetNumber2 = binding.flatNo.text,
            )
            else -> PlaceReturn(
                itemsToReturn = replaceItem,
                replaceItems = complaintItem,
                shipmentId = selectedShipment?.id
            )
        }

        // `hideLoading` is called here only on success. On error the loading state is left to
        // `PlaceReturnError`.
        apiDataSource.placeReturn(
            returnDetails?.orderId!!.toLong(), placeReturn
        ).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                callback?.hideLoading()
                PlaceReturnSuccess(this@ReturnSelectShipment)(this)
            }
            onError(PlaceReturnError(this@ReturnSelectShipment))
        }
    }

    /**
     * Recomputed on every read from the current kind-3 products. Products with no image list are
     * skipped through `return@forEach`. Every image present must have a non-null `photo` by the
     * time this is read, or the force-unwrap throws.
     */
    val complaintItem: List<ComplaintItem>
        get() {
            val complaintItemList = ArrayList<ComplaintItem>()
            val complaintProductList = returnProducts.filter { it.returnReason?.kind == 3 }
            complaintProductList.forEach {
                val photoList = it.addImages?.map { p -> p.photo!! }
                complaintItemList.add(
                    ComplaintItem(
                        itemsToReturn = it.id,
                        images = photoList ?: return@forEach,
                        description = it.complaintDescription
                    )
                )
            }
            return complaintItemList
        }

    /**
     * Recomputed on every read. A kind-4 product appears only after a size with a non-null id has
     * been chosen, which the count check in `btnNext` relies on.
     */
    val replaceItem: List<ReplaceItem>
        get() {
            val replaceItemList = ArrayList<ReplaceItem>()
            val replaceProductList = returnProducts.filter { it.returnReason?.kind == 4 }
            replaceProductList.forEach {
                if (it.selectedSize?.id != null) {
                    replaceItemList.add(
                        ReplaceItem(
                            itemsToReturn = it.id,
                            sizeId = it.selectedSize?.id!!
                        )
                    )
                }
            }
            return replaceItemList
        }

    /**
     * Entry point for this step. It must run after the view is created, because it resets the UI,
     * replaces shipment data, clears any earlier shipment choice and rebuilds both lists.
     */
    fun onStepSelected(shipment: ReturnShipmentResponse) {
        clearView()
        this.shipmentData = shipment.data
        this.shipments = shipment.data.shipmentTypes
        this.selectedShipment = null
        binding.scroll.scrollTo(0, 0)

        // A null shipment list does not count as empty here, so it reaches `setupShipmentRV`,
        // whose `collection` force-unwraps it.
        if (shipments?.isEmpty() == true) {
            binding.shipmentContainer.hide()
        } else {
            binding.shipmentContainer.show()
            setupShipmentRV()
        }

        binding.phone.editText?.setText(shipmentData?.order?.phone)
        binding.email.editText?.setText(shipmentData?.order?.email)
        binding.selectedItemCount.text = returnProducts.size.toString()
        // Throws if the payment type is missing. For id 2 none of these three containers is
        // changed in this block, so they keep the state that `clearView` left.
        if (shipmentData?.paymentType?.id!! != 2) {
            binding.accountContainer.visibility = View.GONE
            binding.refundDataContainer.visibility = View.VISIBLE
            binding.refundInfoContainer.visibility = View.VISIBLE
            val refundInfo =
                shipmentData?.returnInfos?.infoAboutRefunds?.richText?.get(0)?.label
            binding.refoundInfoText.text = refundInfo
        }

        // Relies on `returnProducts` being non-empty, because `getButtonText` takes the first
        // kind.
        binding.btnNext.text = getButtonText(returnProducts)

        // Kind 3 or kind 4 items show the product section. Other kinds keep it hidden.
        val isComplaint = returnProducts.find { it.returnReason?.kind == 3 || it.returnReason?.kind == 4 } != null

        if (!isComplaint) {
            binding.productContainer.hide()
        } else {
            binding.productContainer.show()
            setupProductRV()
            val complaintProductList = returnProducts.find { it.returnReason?.kind == 3 } != null
            if (complaintProductList) {
                // The bank account container is shown only when every return product is kind 3.
                // Example: three items, all kind 3, show it; two kind 3 and one kind 4 do not.
                if (returnProducts.size == returnProducts.filter { it.returnReason?.kind == 3 }.size)
                    binding.accountContainer.show()

                binding.complaintRtContainer.show()
                binding.complaintRtSummary.show()
                binding.complaintRtSummary.setBackgroundColor(Color.parseColor("#FDE8E7"))
                shipmentData?.returnInfos?.completeAllInformation?.richText?.let { str ->
                    str.applyToTextView(binding.complaintRtSummary)
                }

                shipmentData?.returnInfos?.noNeedToSendProduct?.richText?.let { str ->
                    str.applyToTextView(binding.complaintRT)
                }
            }

            val exchangeProductList = returnProducts.find { it.returnReason?.kind == 4 }
            if (exchangeProductList != null) {
                binding.exchangeTV.show()
                binding.differentShipmentAddressContainer.show()
                // The checkbox only toggles the second address block. Whether that block is
                // validated and sent is read from `checkbox.isChecked` later.
                binding.checkbox.setOnCheckedChangeListener { _, b ->
                    binding.shipmentAddress.visibility = b.mapToVisible()
                }
            } else {
                binding.shipmentAddress.hide()
                binding.exchangeTV.hide()
                binding.refundInfoContainer.hide()
            }

        }
        callback?.hideLoading()
    }

    /**
     * Builds the button label from the distinct kinds in order of first appearance. Kinds 2 and 3
     * share a label, so 2 is dropped when both are present. Example: kinds [1, 3, 3] give
     * getKindText(1) + "/" + getKindText(3) + " produkty". Needs a non-empty list whose items all
     * have a return reason.
     */
    fun getButtonText(items: List<ReturnItem>): String {
        val returnTypes = items.map { it.returnReason!!.kind }
        val returnTypesList = returnTypes.distinct().toMutableList()
        if (returnTypesList.containsAll(listOf(2, 3))) {
            returnTypesList.remove(2)
        }

        val text = StringBuilder(getKindText(returnTypesList.first()))
        returnTypesList.removeAt(0)
        returnTypesList.forEach { kind ->
            text.append("/").append(getKindText(kind))
        }
        text.append(if (items.size > 1) " produkty" else " produkt")
        return text.toString()
    }

    /**
     * Unknown kinds fall back to the same text as kind 1.
     */
    fun getKindText(kind: Int): String {
        return when (kind) {
            1 -> "Zwróć"
            2 -> "Reklamuj"
            3 -> "Reklamuj"
            4 -> "Wymień"
            else -> "Zwróć"
        }
    }

    /**
     * Returns the view to its default state before `onStepSelected` fills it again. `recentFile`
     * is deleted from disk, but the field itself is not cleared here.
     */
    fun clearView() {
        recentFile?.delete()
        binding.checkbox.isChecked = false
        binding.shipmentSummary.hide()
        binding.exchangeTV.hide()
        binding.refundInfoContainer.hide()
        binding.shipmentDescriptionContainer.hide()
        binding.complaintRtContainer.hide()
        binding.differentShipmentAddressContainer.hide()
        binding.complaintRtSummary.hide()
        binding.refundDataContainer.show()
        binding.complaintContainer.show()
        binding.exchangeContainer.show()
        // Clears the per-item error flag that `isDescriptionValid` sets, so old errors are not
        // shown again after a reset.
        returnProducts.filter { it.returnReason?.kind == 3 }.forEach {
            it.complaintErrorShown = false
        }
    }

    /**
     * Builds the complaint and exchange lists independently. Each container is hidden when it has
     * no items of its kind, and that kind's adapter is then left as it was.
     */
    fun setupProductRV() {
        val complaintProductList =
            returnDetails?.items?.filter { it.returnReason?.kind == 3 }
        if (complaintProductList.isNullOrEmpty()) {
            binding.complaintContainer.hide()
        } else {
            complaintAdapter = ComplaintShipmentAdapter(object : ComplaintProductAdapterProvider() {
                override fun startPhotoSelector(productCode: String) {
                    val p = returnProducts.find { it.productCode == productCode }
                    // A product with no image list counts as 0. Example: 10 images already present
                    // shows the limit message and opens nothing.
                    if ((p?.addImages?.size ?: 0) >= 10) {
                        ErrorMessageBuilder
                            .withStringRes(R.string.maximum_photo_count_10)
                            .show(requireView())
                    } else {
                        // A non-empty code means another photo action is still running, so the tap
                        // is ignored.
                        if (selectedProductCode.isEmpty()) {
                            selectedProductCode = productCode
                            openPhotoSelector()
                        }
                    }
                }

                // Uses the same in-progress guard as the picker. The local image entry is removed
                // only after the server confirms, and the guard is released on both success and
                // error.
                override fun deletePhoto(productCode: String, photoUrl: String) {
                    if (selectedProductCode.isEmpty()) {
                        selectedProductCode = productCode
                        val product = returnProducts.find { it.productCode == productCode }
                        callback?.showLoading()
                        apiDataSource.deleteImage(
                            orderId = returnDetails?.orderId!!.toLong(),
                            photo = PhotoReturns(photoUrl)
                        ).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
                            onSuccess {
                                product?.addImages?.removeAll { image -> image.photo == photoUrl }
                                selectedProductCode = ""
                                complaintAdapter?.notifyDataSetChanged()
                                callback?.hideLoading()
                            }
                            onError {
                                selectedProductCode = ""
                                callback?.hideLoading()
                            }
                        }
                    }
                }

                override val context: Context? get() {
                    return this@ReturnSelectShipment.context
                }

                override val activity: Activity? get() {
                    return this@ReturnSelectShipment.activity
                }

                // Read on each access, so the adapter sees the live item objects whose `addImages`
                // this fragment changes.
                override val collection: List<ReturnItem> get() {
                    return returnDetails?.items?.filter { it.returnReason?.kind == 3 } ?: emptyList()
                }

                // Opens the first rich-text entry that has a URL. The click does nothing when
                // there is none.
                override fun unificationUriClicked() {
                    val uri =
                        returnDetails?.infos?.checkSizes?.richText?.find { it.url != null } ?: return
                    NavHelper.deeplinkUri(UnificationUri(uri.url)).sendEvent()
                }
            })
            binding.complaintRv.adapter = complaintAdapter
            binding.complaintRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.complaintRv.isNestedScrollingEnabled = false
            binding.complaintRv.setHasFixedSize(false)
            binding.complaintRv.isFocusable = false
        }
        val exchangeProductList =
            returnDetails?.items?.filter { it.returnReason?.kind == 4 }
        if (exchangeProductList.isNullOrEmpty()) {
            binding.exchangeContainer.hide()
        } else {
            exchangeAdapter = ExchangeShipmentAdapter(object : ExchangeProductAdapterProvider() {
                // `getReplaceSizes` throws when `shipmentData` has no replace item for this
                // product code.
                override fun getReplacedSizes(productCode: String): ReturnsAvailableProduct {
                    return getReplaceSizes(productCode)
                }

                override val context: Context? get() {
                    return this@ReturnSelectShipment.context
                }

                override val activity: Activity? get() {
                    return this@ReturnSelectShipment.activity
                }

                override val collection: List<ReturnItem> get() {
                    return returnDetails?.items?.filter { it.returnReason?.kind == 4 } ?: emptyList()
                }

                override fun unificationUriClicked() {
                    val uri =
                        returnDetails?.infos?.checkSizes?.richText?.find { it.url != null } ?: return
                    NavHelper.deeplinkUri(UnificationUri(uri.url)).sendEvent()
                }

            })
            binding.exchangeRv.adapter = exchangeAdapter
            binding.exchangeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.exchangeRv.isNestedScrollingEnabled = false
            binding.exchangeRv.setHasFixedSize(false)
            binding.exchangeRv.isFocusable = false
        }
    }

    /**
     * On API level S and newer only the camera permission is requested. Older versions also
     * request external storage write.
     */
    private fun openPhotoSelector() {
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        // Set before the permission request as well, so the resume that follows the permission
        // dialog only clears the flag.
        isOnChooser = true

        if (arePermissionsGranted(permissions)) {
            easyImage.openChooser(this)
        } else {
            permissionsResultCallback.launch(permissions)
        }
    }

    /**
     * A resume that does not follow a chooser or permission dialog handles an unfinished pick. If
     * the file is already gone, the last image entry is rolled back. If a file is still pending,
     * its upload is retried.
     */
    override fun onResume() {
        super.onResume()
        if (isOnChooser) {
            isOnChooser = false
        } else {
            val imageRemoved = {
                val product = returnProducts.find { it.productCode == selectedProductCode }
                if (product != null) {
                    // Drops the entry added in `onActivityResult`. `removeAt(lastIndex)` throws if
                    // the list is empty.
                    product.addImages?.let { images -> images.removeAt(images.lastIndex) }
                    selectedProductCode = ""
                    complaintAdapter?.notifyDataSetChanged()
                }
            }
            if (recentFile == null) {
                imageRemoved()
            } else {
                // Nothing happens when no product matches the selected code, and `recentFile`
                // stays set.
                val product = returnProducts.find { it.productCode == selectedProductCode }
                if (product != null) {
                    saveImage(recentFile!!, product)
                }
            }
        }
    }

    /**
     * Returns true only if every listed permission is granted. For an empty array it returns true.
     */
    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Registered as a property initializer, so it is registered before the fragment starts, as
     * AndroidX requires.
     */
    private val permissionsResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
            // denied permissions keyed by 2 when a rationale should be shown, otherwise by 0
            val groupedPermissions = permissionsResult.filter { !it.value }.keys
                .groupBy { if (shouldShowRequestPermissionRationale(it)) 2 else 0 }

            if (groupedPermissions.isNotEmpty()) {
                // Any denial ends the pending photo action. The settings screen opens only for
                // denials with no rationale to show.
                selectedProductCode = ""
                // permissions are denied and rationale should not be shown, lead to settings to grant manually
                groupedPermissions[0]?.let {
                    val appSettingsIntent = Intent(
                        ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                    appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(appSettingsIntent)
                }
            } else {
                //ask for permission was accepted from dialog or settings, and can be used
                // The result comes before the resume that follows the dialog, which clears the flag,
                // so the chooser is opened after that resume.
                view?.post {
                    isOnChooser = true
                    easyImage.openChooser(this)
                }
            }
        }

    /**
     * The file is compressed if it is over 5 MB. If it is still over 5 MB after that, it is
     * rejected. Otherwise a placeholder entry is added to the selected product and the file is
     * uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireActivity(),
            object : DefaultCallback() {
                override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                    // Only the first file is used; multiple selection is turned off in `initView`.
                    val tempFile = imageFiles[0].file
                    if (tempFile.getSizeInMb() > 5) {
                        // The size is truncated before the quality is chosen. Example: 7.8 MB
                        // becomes 7, which maps to 80. 12.3 MB maps to 70, and 20 MB maps to 50.
                        val compressQuality = getCompressQuality(tempFile.getSizeInMb().toInt())
                        val bitmap = BitmapFactory.decodeFile(tempFile.path)
                        if (bitmap != null) {
                            val outputStream =
                                FileOutputStream(tempFile)
                            // Writes the JPEG back over the same file, so the second size check
                            // measures the compressed result. If decoding fails, the file is left
                            // unchanged.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)
                            outputStream.close()
                            bitmap.recycle()
                        }
                    }
                    if (tempFile.getSizeInMb() > 5) {
                        ErrorMessageBuilder
                            .withStringRes(R.string.maximum_photo_size)
                            .show(requireView())
                        selectedProductCode = ""
                        tempFile.delete()
                        return
                    }
                    // Recorded before the upload, so a resume during the request can retry with
                    // this file.
                    recentFile = tempFile

                    // A picked image must belong to the product chosen in `startPhotoSelector`.
                    // With no match this throws.
                    val product =
                        returnProducts.find { it.productCode == selectedProductCode } ?: throw NullPointerException()
                    if (product.addImages == null) product.addImages = ArrayList()
                    // The counter only grows, so names stay distinct even after deletes. The
                    // placeholder has a null photo and shows the size, for example 3.456 MB shown
                    // as "3.46 MB".
                    product.sizeImg++
                    product.addImages?.add(
                        PhotoImage(
                            "Zdjęcie" + product.sizeImg,
                            null,
                            DecimalFormat("0.##").format(tempFile.getSizeInMb()) + " MB"
                        )
                    )
                    complaintAdapter?.notifyDataSetChanged()
                    saveImage(tempFile, product)
                }

                // No placeholder has been added at this point, so only the in-progress guard needs
                // to be released.
                override fun onCanceled(source: MediaSource) {
                    super.onCanceled(source)
                    selectedProductCode = ""
                }
            })
    }

    /**
     * Sizes below 5 would also get 50, but the caller reaches this only for files over 5 MB.
     */
    fun getCompressQuality(size: Int): Int {
        return when {
            size in 5..9 -> 80
            size in 10..14 -> 70
            else -> 50
        }
    }

    /**
     * Called from `onActivityResult` and from the retry in `onResume`. Both paths finish by
     * clearing `recentFile` and `selectedProductCode`.
     */
    fun saveImage(tempFile: File, product: ReturnItem) {
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), tempFile)
        val part = MultipartBody.Part.createFormData("image", tempFile.name, requestBody)

        // The request is bound to the lifecycle, so its result handlers run only while this
        // fragment is still active.
        apiDataSource.saveImage(
            orderId = returnDetails?.orderId!!.toLong(),
            file = part
        ).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                recentFile = null
                SaveImageSuccess(product, this@ReturnSelectShipment, tempFile)(this)
                selectedProductCode = ""
                // The temporary file is deleted only on success. The error path keeps it on disk
                // but stops tracking it.
                tempFile.delete()
                complaintAdapter?.notifyDataSetChanged()
            }
            onError {
                recentFile = null
                selectedProductCode = ""
                // Removes the placeholder added in `onActivityResult`, so a failed upload leaves
                // no entry without a photo.
                product.addImages?.removeLastOrNull()
                complaintAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun getReplaceSizes(productCode: String): ReturnsAvailableProduct {
        return shipmentData?.replaceItems?.find { it.products.code == productCode }?.products!!
    }

    /**
     * Items without a return reason are left out. Every kind filter in this class works on this
     * list or on the same condition.
     */
    val returnProducts: List<ReturnItem>
        get() = returnDetails?.items?.filter { it.returnReason != null } ?: emptyList()

    /**
     * Each row click shows that shipment's description, updates the selected name and chooses the
     * state of the refund block and UPS map link.
     */
    fun setupShipmentRV() {
        shipmentAdapter = ReturnShipmentAdapter(object : ReturnShipmentAdapterProvider() {
            override fun onShipmentClicked(shipment: ReturnShipmentType) {
                binding.shipmentDescriptionContainer.show()
                // Refund data is hidden for payment ids other than 2 unless the method is "DPD".
                // The checkbox is also unticked then, so neither address block is validated or
                // sent.
                if (shipmentData?.paymentType?.id!! != 2 && shipment.method != "DPD") {
                    binding.refundDataContainer.hide()
                    binding.checkbox.isChecked = false
                } else {
                    binding.refundDataContainer.show()
                }
                binding.shipmentSummary.show()
                shipment.description.applyToTextView(binding.shipmentDescriptionText)
                selectedShipment = shipment
                binding.selectedShipmentTV.text = shipment.name

                // Only a `UPS_POINT` shipment shows the map link that the `upsContainer` click
                // opens.
                if (shipment.method == "UPS_POINT") {
                    binding.upsContainer.show()
                } else {
                    binding.upsContainer.hide()
                }
            }

            override val context: Context? get() {
                return this@ReturnSelectShipment.context
            }

            override val activity: Activity? get() {
                return this@ReturnSelectShipment.activity
            }

            // The list is read on each access and must be non-null while the adapter is attached.
            override val collection: List<ReturnShipmentType> get() {
                return shipments!!
            }

        })
        binding.shipmentRv.adapter = shipmentAdapter
        binding.shipmentRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.shipmentRv.isNestedScrollingEnabled = false
        binding.shipmentRv.isFocusable = false

        //only shipment
        if (shipments?._isNotEmpty() == true && shipments!!.size == 1) {
            // A single option is selected without a tap. `btnNext` then does not stop on a missing
            // shipment, provided the adapter passes this choice back through `onShipmentClicked`.
            shipmentAdapter?.selectOnlyShipment(shipments!![0])
        }
    }

}
