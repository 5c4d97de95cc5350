/*
 * Shows a review form for one product and posts the review through the API. The product's photo,
 * title, prices and id come from an AddProductReviewUri that newInstance stores in the arguments
 * and onCreate reads back before any view is built. onCreateView wires the views and starts a
 * user-profile fetch. The button handler validates the text, builds a Review from the form and the
 * cached user, and sends it, showing a message and leaving the screen on success. onActive sets
 * the toolbar title and back button.
 */
package com.zenvalix.fragment.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Spinner
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.product.AddReviewResponse
import com.zenvalix.model.azaApi.product.Review
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.User
import com.zenvalix.navigation.deeplink.uri.AddProductReviewUri
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.PriceHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ErrorMessageBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddProductReviewFragment : ToolbarChildFragment() {

    private val userRepository by inject<UserRepository>()
    private val toolbarViewModel by sharedViewModel<MainActivityToolbarViewModel>()

    private var rootView: RelativeLayout? = null

    private var etReviewDescription: EditTextB2b? = null
    private var ratingBar: RatingBar? = null
    private var spinner: Spinner? = null
    private lateinit var addProductReviewUri: AddProductReviewUri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. onCreateView reads
        // addProductReviewUri, so this must run first.
        addProductReviewUri = AddProductReviewUri.fromArgs(requireArguments())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val inflatedView = inflater.inflate(R.layout.fragment_add_product_review, container, false)
        rootView = inflatedView.findViewById(R.id.root_view)
        inflatedView.findViewById<ButtonB2b>(R.id.btn_add_opinion).setOnClickListener {
            sendProductOpinion()
        }
        ratingBar = inflatedView.findViewById(R.id.rb_send_app_opinion_rate)
        // Keeps the rating at one star or more. Any change below 1 is reset to 1, so
        // sendProductOpinion sends at least 1. Setting 1f re-enters the listener, which then does
        // nothing.
        ratingBar?.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (ratingBar.rating < 1f) {
                ratingBar.rating = 1f
            }
        }
        etReviewDescription = inflatedView.findViewById(R.id.et_review_description)
        spinner = inflatedView.findViewById(R.id.send_opinion_spinner)
        val ivImage = inflatedView.findViewById<ImageView>(R.id.img_send_product_opinion)
        ImageLoader.loadImage(context, addProductReviewUri.photo, ivImage)
        inflatedView.findViewById<TextViewB2b>(R.id.tv_send_product_opinion_item_name).text = addProductReviewUri.title
        val oldPrice = inflatedView.findViewById<TextViewB2b>(R.id.tv_old_price)
        val price = inflatedView.findViewById<TextViewB2b>(R.id.tv_price)
        PriceHelper.setUpPriceTexts(oldPrice, price, addProductReviewUri.originalPrice, addProductReviewUri.price)
        // Fills userRepository.user so sendProductOpinion can read the city and first name. The
        // result is ignored here.
        loadUserProfile()
        return inflatedView
    }

    /**
     * The description length must lie between 2 and 1024, as checked by
     * Validations.isLengthCorrect.
     */
    private fun isFieldsCorrect(): Boolean =
            Validations.isLengthCorrect(requireContext(), etReviewDescription!!, 2, 1024)


    private fun sendProductOpinion() {
        // The text is read before validation but only used if the check passes.
        val review = etReviewDescription!!.text.toString()
        if (isFieldsCorrect()) {
            val addNewReview = Review().apply {
                // If the profile fetch has not finished, or the user has no default address or
                // profile, city and name stay null.
                city = (userRepository.user.value as User?)?.defaultShipmentAddress?.city
                name = (userRepository.user.value as User?)?.userProfile?.firstName
                // The spinner's label is mapped to an API code. A null spinner gives the string
                // "null", which maps to null unless the array holds that text.
                sizing = getSizingText(spinner?.selectedItem.toString())
                // toLong truncates, so a 3.5-star rating is sent as 3.
                rating = ratingBar!!.rating.toLong()
                this.review = review
            }

            apiDataSource.addReview(addProductReviewUri.productId, addNewReview)
                    .bindToLifeCycle()
                    .subscribeWith(object : AzaApiCallback<AddReviewResponse>() {
                        override fun onFailure(error: AzaApiError) {
                            // Errors are shown in rootView and the form stays open so the user can
                            // retry.
                            ErrorMessageBuilder.withBaseResponse(error.baseMessage).show(rootView!!)
                        }

                        override fun onResult(addReviewResponse: AddReviewResponse) {
                            ErrorMessageBuilder.withStringRes(R.string.add_review_success).show(rootView!!)
                            // Leaves the form only after the server accepts the review.
                            activity?.onBackPressed()
                        }
                    })
        }
    }

    private fun loadUserProfile() {
        userRepository
                .fetchDataIfNeeded()
                .bindToLifeCycle()
                .subscribeAzaResponse {}
    }

    /**
     * Matches the shown label against R.array.opinion_arrays by position: the first entry gives
     * "good", the second "minus" and the third "plus". Any other text gives null. The array must
     * hold at least three entries, or indexing it[2] throws.
     */
    private fun getSizingText(sizing: String?): String? =
            resources.getStringArray(R.array.opinion_arrays).toList().let {
                when (sizing) {
                    it[0] -> "good"
                    it[1] -> "minus"
                    it[2] -> "plus"
                    else -> null
                }
            }

    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.add_opinion)).hideExtraButtons()
        }
    }

    /**
     * Stores the URI with toArgs so that onCreate can rebuild it with fromArgs, including after
     * the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(addProductReviewUri: AddProductReviewUri) =
                AddProductReviewFragment().apply { arguments = addProductReviewUri.toArgs() }
    }
}
