/*
 * Lets a user leave an email address to be notified about one product size, then swaps the form
 * for a confirmation. newInstance packs the size and product data into the arguments Bundle, and
 * onCreate copies it into fields that later steps depend on. onCreateView binds the views, asks
 * ixleraApiManager for similar products in the same size to fill the recommendation strip, and
 * wires the send button. A valid send subscribes the email, then adds the product to the wishlist,
 * and on success shows the confirmation and reports analytics. onActive sets the toolbar title and
 * back button each time the screen becomes active.
 */
package com.zenvalix.fragment.product

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.adapter.recommended.RecommendedProductsView
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.analitics.AnalyticsItem
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.SubscribeProductRequest
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.model.ixlera.model.IxleraResponse
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.repository.WishlistRepository
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.LanguageHelper
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductSizeSubscriptionFragment : ToolbarChildFragment() {

    private var sendButton: ButtonB2b? = null
    private var emailEt: EditTextFloatingHintB2b? = null
    private var sizeNameTextView: TextViewB2b? = null
    private var text: TextViewB2b? = null
    private var success: LinearLayout? = null
    private var successContent: TextViewB2b? = null
    private var successContent2: TextViewB2b? = null
    internal var sizeName: String? = null
    private var sizeId: String? = null
    private var productCode: String? = null
    private var recommendationView: RecommendedProductsView? = null
    /**
     * Chooses which confirmation text showSuccessMode shows; it stays true when the argument is
     * absent.
     */
    private var willBeAvailable = true
    /**
     * Chooses between the international and producer size label in the size line.
     */
    private var isUnifiedSize = false
    internal var productId: Long? = null
    internal var analyticsItem: AnalyticsItem? = null

    internal val wishlistRepository by inject<WishlistRepository>()
    private val userRepository by inject<UserRepository>()
    private val language by inject<LanguageHelper>()
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sizeId = requireArguments().getString("id")
        sizeName = requireArguments().getString("name")
        willBeAvailable = requireArguments().getBoolean("willBeAvailable",true)
        productCode = requireArguments().getString("product")
        // Bundle.getLong returns 0 for a missing key, so productId is non-null after onCreate even
        // without a product id.
        productId = requireArguments().getLong("product_id")
        isUnifiedSize= requireArguments().getBoolean("isUnifiedSize",false)
        analyticsItem = requireArguments().getParcelable<AnalyticsItem>("analytics")
        // Stamps the chosen size on the analytics item so the later signup event carries it; with
        // no analytics argument nothing is stamped or reported.
        analyticsItem?.item_size = sizeName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.size_subscribtion, container, false)


        sizeNameTextView = view.findViewById(R.id.sizeNameTextView)
        emailEt = view.findViewById(R.id.email)
        sendButton = view.findViewById(R.id.send_mail)
        text = view.findViewById(R.id.text)
        success = view.findViewById(R.id.success)
        successContent = view.findViewById(R.id.success_content)
        successContent2 = view.findViewById(R.id.success_content2)
        recommendationView = view.findViewById(R.id.remommendation)

        recommendationView?.initForInflate(
            getString(R.string.similar_products_same_size),
            getString(R.string.product_sub)
        )
        // productCode and sizeName are forced non-null here, so a Bundle missing "product" or
        // "name" throws when the view is created.
        Application.ixleraApiManager.getSimilarProductsForSize(productCode!!, sizeName!!).bindToLifeCycle().subscribeWith(object : AzaApiCallback<IxleraResponse>() {
            override fun onResult(data: IxleraResponse) {
                // Each recommendation result is wrapped as a Product; a null product list is
                // passed on as null.
                recommendationView?.setProducts(data.products?.map { Product(it) }, null)
                recommendationView?.setVisibleToUserAction(this@ProductSizeSubscriptionFragment)
            }

            override fun onFailure(error: AzaApiError) {
                // Recommendations are optional; failures are ignored.
            }
        })

        sendButton?.setOnClickListener {
            // Nothing is sent unless the email passes validation and a size id was supplied.
            if (Validations.isEmailCorrect(view.context, emailEt) && sizeId != null) {
                // The loading toast is attached to the send button and is later switched to
                // success or error by the callback.
                loadToast =
                    initLoadToast().setText(getString(R.string.loading)).setAttachedViews(listOf(
                        sendButton
                    ))
                loadToast?.show()


                // After subscribing, the product is also added to the wishlist; the subscribe response is passed on.
                apiDataSource.subscribeProduct(
                    SubscribeProductRequest(
                        emailEt?.text.toString(),
                        sizeId!!,
                        language.getCurrentLanguageLocale(view.context).toLanguageTag()
                    )
                ).flatMap { resp ->
                    Single.defer {
                        // defer builds the wishlist call only after the subscribe call has
                        // succeeded, and map hands the subscribe response on to the callback. A
                        // failed wishlist call therefore fails the whole chain and reaches
                        // onFailure even though the subscription went through.
                        wishlistRepository.addToWishlist(productId!!).map { resp }
                    }
                }.bindToLifeCycle().subscribeWith(object : AzaApiCallback<ResponseModelBase>() {
                    override fun onFailure(error: AzaApiError) {
                        // The toast error is posted to the UI thread. If the fragment is no longer
                        // attached, activity is null and the toast is left unchanged.
                        activity?.runOnUiThread { loadToast?.error() }
                    }

                    override fun onResult(data: ResponseModelBase) {
                        // Order on success: the toast is marked, the form is replaced by the
                        // confirmation, then analytics and the Sunrise signup are reported.
                        loadToast?.success()
                        showSuccessMode()
                        analyticsItem?.let { AnalyticsManager.unavailableProductGetNotifiSignup(it) }
                        // toString on a null value yields the text "null", so a missing size name
                        // or product id is sent in that form.
                        SunriseManager.unavailableProductSignup(
                            sizeName.toString(),
                            productId.toString()
                        )
                    }
                })
            }
        }

        // Builds the size line as label plus bold size. For example, a unified size "M" renders
        // the international size label followed by a bold M.
        sizeNameTextView?.text = Html.fromHtml("${getString(if (isUnifiedSize) R.string.international_size else R.string.producer_size)}: <b>$sizeName</b>")

        // A logged-in user's stored email is prefilled, so they can send without typing.
        if (userRepository.isUserLoggedIn)
            emailEt?.setText(userRepository.getUserEmail())

        return view
    }

    /**
     * Hides the email field, intro text and button and shows the success block; successContent2 is
     * left as laid out.
     */
    internal fun showSuccessMode() {
        emailEt?.visibility = View.GONE
        text?.visibility = View.GONE
        sendButton?.visibility = View.GONE
        success?.visibility = View.VISIBLE

        // true gives subscrib_ok_2 and false gives subscrib_ok_3.
        if (willBeAvailable)
            successContent?.text = getString(R.string.subscrib_ok_2)
        else
            successContent?.text = getString(R.string.subscrib_ok_3)
    }

    companion object {

        @JvmStatic
        fun newInstance(productSizeSubscriptionUri: ProductSizeSubscriptionUri, analyticsItem: AnalyticsItem?) =
            ProductSizeSubscriptionFragment().apply {
                // These keys must match the ones read in onCreate, or the values fall back to
                // defaults or null.
                arguments = Bundle().apply {
                    putString("id", productSizeSubscriptionUri.sizeId)
                    putString("name", productSizeSubscriptionUri.sizeName)
                    putLong("product_id", productSizeSubscriptionUri.productId)
                    putString("product", productSizeSubscriptionUri.productCode)
                    putBoolean("willBeAvailable", productSizeSubscriptionUri.wilBeAvailable)
                    putBoolean("isUnifiedSize", productSizeSubscriptionUri.isUnifiedSize)
                    putParcelable("analytics", analyticsItem)
                }
            }
    }

    override fun onActive() {
        super.onActive()
        // Runs on each activation, so returning to this screen restores its title and back button
        // after another screen changed the toolbar.
        toolbarViewModel.update { it.hideExtraButtons().setTitle(getString(R.string.product_sub)).showBack() }
    }
}
