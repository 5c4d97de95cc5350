/*
 * Shows a product's rating summary and its list of reviews. The summary figures come from a URI
 * string kept in the fragment arguments, and the reviews come from an API call. newInstance writes
 * the ProductReviewsUri into the bundle, and onCreate parses it back and builds the adapter. Both
 * must exist before onCreateView, which fills the summary through initView and then loads reviews
 * into that adapter. Thumb-up taps in the adapter are sent to onThumbUpAction, which posts the
 * thumb to the API.
 */
package com.zenvalix.fragment.product

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.product.viewHolder.NewProductReviewsViewHolder
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.product.ProductReviewsResponse
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.navigation.deeplink.uri.ProductReviewsUri
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import java.text.NumberFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductReviewsFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    /**
     * Summary figures parsed in onCreate; read by initView and by the review request.
     */
    private lateinit var data: ProductReviewsUri


    override val _type: ToolbarItemType = ToolbarItemType.OTHER

    private var adapter: NewProductReviewsViewHolder.NewProductReviewBornAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; newInstance
        // always sets them.
        val argument = requireArguments().getString(DATA, "")
        val uri = Uri.parse(argument)
        data = ProductReviewsUri.extractFromUri(uri)
        // The adapter is built once per fragment instance, and its click callback passes the
        // review id and list position on to onThumbUpAction.
        adapter = NewProductReviewsViewHolder.NewProductReviewBornAdapter { id, position ->
            onThumbUpAction(id, position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_product_reviews, container, false)
        initView(view)
        val service = apiDataSource
        val call = service.getProductReviews(data.productId)
        call.bindToLifeCycle().subscribeWith(object : AzaApiCallback<ProductReviewsResponse>() {
            // The parameter `data` shadows the fragment field here, so this refers to the
            // response, not the parsed URI.
            override fun onResult(data: ProductReviewsResponse) {
                adapter?.data = data.data
            }

            override fun onFailure(error: AzaApiError) {
                // If the view has already been destroyed, the failure is dropped without showing
                // anything.
                this@ProductReviewsFragment.view?.let {
                    NetworkHelper.onResponseFailure(it, error)
                }
            }

        })
        return view
    }

    // on failure the item is redrawn to undo the thumb change
    fun onThumbUpAction(id: Long, position: Int) {
        val service = apiDataSource
        val call = service.addReviewThumb(id)
        call.bindToLifeCycle().subscribeWith(object : AzaApiCallback<ResponseModelBase>() {
            override fun onResult(data: ResponseModelBase) {

            }

            override fun onFailure(error: AzaApiError) {
                adapter?.notifyItemChanged(position, true)
            }
        })
    }

    fun initView(view: View) {
        val listView = view.findViewById<RecyclerView>(R.id.list)
        val title = view.findViewById<TextViewB2b>(R.id.text_title)
        title.text = getString(R.string.reviews_title, data.countReviews.toString())
        val ratingText = view.findViewById<TextViewB2b>(R.id.text_rating)
        // Shows the average with a decimal comma, for example "4.5" becomes "4,5/5".
        ratingText.text = "${data.avgRating.replace(".", ",")}/5"
        val textTooSmall = view.findViewById<TextViewB2b>(R.id.textTooSmall)
        val percentFormatSmall: NumberFormat = NumberFormat.getPercentInstance()
        // minus is a whole percentage, and the percent formatter multiplies by 100, so it is
        // divided first: 35 becomes 0.35, which formats as "35%" in the device locale.
        textTooSmall.text = percentFormatSmall.format(data.minus.toFloat() / 100)

        val textOk = view.findViewById<TextViewB2b>(R.id.textOk)
        val percentFormat: NumberFormat = NumberFormat.getPercentInstance()
        textOk.text = percentFormat.format(data.good.toFloat() / 100)

        val textTooLarge = view.findViewById<TextViewB2b>(R.id.textTooLarge)
        val percentFormatLarge: NumberFormat = NumberFormat.getPercentInstance()
        textTooLarge.text = percentFormatLarge.format(data.plus.toFloat() / 100)

        val textDescription = view.findViewById<LinearLayout>(R.id.rating_desc_container)
        textDescription.visibility = data.showSizeRecommendation.mapToVisible()

        val ratingBar = view.findViewById<RatingBar>(R.id.product_reviews_stars)
        // Undoes any decimal comma so toFloat can parse it, for example "4,5" gives 4.5f; a
        // non-numeric value throws NumberFormatException.
        ratingBar.rating = data.avgRating.replace(",", ".").toFloat()
        val progressTooSmall = view.findViewById<ProgressBar>(R.id.progressTooSmall)
        // Progress bars take the raw percentages, not the divided values used for the text.
        progressTooSmall.progress = data.minus
        val progressOk = view.findViewById<ProgressBar>(R.id.progressOk)
        progressOk.progress = data.good
        val progressTooLarge = view.findViewById<ProgressBar>(R.id.progressTooLarge)
        progressTooLarge.progress = data.plus
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listView.isNestedScrollingEnabled = false
        listView.adapter = adapter
        listView.isFocusable = false
    }

    /**
     * Sets the shared activity toolbar to a back button and the all-reviews title, with no extra
     * buttons.
     */
    override fun onActive() {
        val title = getString(R.string.all_reviews)
        toolbarViewModel.update {
            it.showBack().setTitle(title).hideExtraButtons()
        }
    }

    companion object {
        private const val DATA = "data"


        @JvmStatic
        fun newInstance(data: ProductReviewsUri): ProductReviewsFragment {
            val productDetailsFragment = ProductReviewsFragment()
            val bundle = Bundle()
            // The URI is stored as a string and parsed back with extractFromUri in onCreate.
            bundle.putString(DATA, data.generateUri().toString())
            productDetailsFragment.arguments = bundle
            return productDetailsFragment
        }
    }
}
