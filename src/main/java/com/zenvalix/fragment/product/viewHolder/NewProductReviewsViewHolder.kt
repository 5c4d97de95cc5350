/*
 * Shows a product's review summary: the review count in the title, the average rating as text and
 * as stars, a badge image and label, three percentage bars with their labels, and up to three
 * reviews in a nested vertical list. A thumb-up tap goes from the inner review holder to the
 * nested adapter's lambda, which records the inner row index in thumbsForUpdate. The lambda then
 * calls the outer callback. A later updateThumbs(loggedIn) call replays those indexes as payload
 * updates so only the helpful counters are redrawn, then empties the list. The rating description
 * container's visibility depends on sizeUnification.
 */
package com.zenvalix.fragment.product.viewHolder

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.fragment.product.ReviewsInterface
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.NewReview
import com.zenvalix.model.azaApi.product.ReviewsSummary
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.view.mapToVisible
import java.text.NumberFormat

class NewProductReviewsViewHolder(
    parent: ViewGroup,
    val sizeUnification: SizeUnification?,
    showMoreAction: () -> Unit,
    onThumbUpAction: (Long, Int) -> Unit,
) :
    BaseViewHolder<ReviewsSummary>(parent, R.layout.view_holder_product_reviews), ReviewsInterface {

    private val textReviewsTitle = itemView.findViewById<TextViewB2b>(R.id.text_title)
    private val textRating = itemView.findViewById<TextViewB2b>(R.id.text_rating)

    private val textRatingTooSmall = itemView.findViewById<TextViewB2b>(R.id.textTooSmall)
    private val textRatingOk = itemView.findViewById<TextViewB2b>(R.id.textOk)
    private val textRatingTooLarge = itemView.findViewById<TextViewB2b>(R.id.textTooLarge)

    private val image = itemView.findViewById<ImageView>(R.id.image)
    private val label = itemView.findViewById<TextViewB2b>(R.id.label)

    private val rating = itemView.findViewById<RatingBar>(R.id.product_reviews_stars)

    private val ratingTooSmall = itemView.findViewById<ProgressBar>(R.id.progressTooSmall)
    private val ratingOk = itemView.findViewById<ProgressBar>(R.id.progressOk)
    private val ratingTooLarge = itemView.findViewById<ProgressBar>(R.id.progressTooLarge)

    private val buttonShowMore = itemView.findViewById<LinearLayout>(R.id.button_show_more)
    private val list = itemView.findViewById<RecyclerView>(R.id.list)
    /**
     * The wrapper records the inner row index, but passes the outer callback this holder's own
     * absoluteAdapterPosition, so the receiver gets the review id plus the position of the whole
     * reviews block.
     */
    private val adapter = NewProductReviewBornAdapter(onThumbUpAction = { id, position ->
        // remember the review row so its thumb counter can be refreshed later
        thumbsForUpdate.add(position)
        onThumbUpAction(id, absoluteAdapterPosition)
    })

    init {
        buttonShowMore.setOnClickListener {
            showMoreAction.invoke()
        }
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter
    }

    /**
     * A null summary leaves every view showing whatever it held before.
     */
    override fun bind(data: ReviewsSummary?) {
        data?.let {
            textReviewsTitle.text = itemView.context.getString( R.string.reviews_title, it.countReviews.toString())
            // avgRating is a string shown with a comma decimal separator, so "4.5" is displayed as
            // "4,5/5".
            textRating.text = "${it.avgRating.replace(".", ",")}/5"
            image.setImageDrawable(it.ekomi?.badge?.let { it1 -> getEkomiImage(it1) })
            it.ekomi?.let {
                it.label?.let { it1 -> it1.applyToTextView(label) }
            }

            // The minus, good and plus values are divided by 100 before percent formatting, so 25
            // becomes 0.25f and is shown as 25 percent in the device locale's format.
            textRatingTooSmall.text = NumberFormat.getPercentInstance().format(it.minus / 100f)
            textRatingOk.text = NumberFormat.getPercentInstance().format(it.good / 100f)
            textRatingTooLarge.text = NumberFormat.getPercentInstance().format(it.plus / 100f)
            // Commas are turned back into dots so toFloat can parse it; "4,5" and "4.5" both give
            // 4.5f, and a non-numeric string throws NumberFormatException.
            rating.rating = it.avgRating.replace(",", ".").toFloat()

            // The raw values, not the divided ones, are used directly as bar progress.
            ratingTooSmall.progress = it.minus
            ratingOk.progress = it.good
            ratingTooLarge.progress = it.plus
            // Only the first three reviews are listed, and the button appears when countReviews
            // exceeds 3, so a count of 4 shows it; the button follows countReviews, not the size
            // of the reviews list.
            buttonShowMore.isVisible = it.countReviews > 3
            adapter.data = it.reviews.take(3)
        }
    }

    /**
     * Maps the badge name to a drawable; any name other than the three listed falls back to
     * ekomi_gold.
     */
    fun getEkomiImage(name: String): Drawable? {
        return ContextCompat.getDrawable(itemView.context, when (name) {
            "Gold" -> R.drawable.ekomi_gold
            "Silver" -> R.drawable.ekomi_silver
            "Bronze" -> R.drawable.ekomi_silver
            else -> R.drawable.ekomi_gold
        })
    }

    /**
     * Nested adapter for the short review list; it hands the same thumb-up callback to every
     * review holder it creates.
     */
    class NewProductReviewBornAdapter(private val onThumbUpAction: (Long, Int) -> Unit) :
        SimpleBaseAdapter<NewReview>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewProductSingleReviewViewHolder {
            return NewProductSingleReviewViewHolder(parent,onThumbUpAction = onThumbUpAction)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<NewReview>,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            // Any payload, such as the true sent by updateThumbs, rewrites only the helpful
            // counter from data[position]; an empty payload list does a full bind through the base
            // class.
            if (payloads.size > 0) {
                (holder as NewProductSingleReviewViewHolder).updateThumb(data[position])
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        /**
         * Each recorded index gets its own notifyItemChanged, so an index recorded twice is
         * notified twice.
         */
        fun updateThumbs(thumbsForUpdate: MutableList<Int>) {
            thumbsForUpdate.forEach {
                notifyItemChanged(it, true)
            }
        }
    }

    /**
     * Filled by the adapter lambda above; the entries are indexes into the nested list, not into
     * the outer list.
     */
    private var thumbsForUpdate: MutableList<Int> = mutableListOf()

    /**
     * When not logged in, the recorded indexes are dropped without a refresh; the list is cleared
     * in both cases, so the next call starts empty.
     */
    fun updateThumbs(loggedIn: Boolean) {
        if(loggedIn){
            adapter.updateThumbs(thumbsForUpdate)
        }
        thumbsForUpdate.clear()
    }

    class NewProductSingleReviewViewHolder(
        parent: ViewGroup,
        private val onThumbUpAction: (Long, Int) -> Unit,
    ) :
        BaseViewHolder<NewReview>(parent, R.layout.view_holder_product_singe_review) {
        private val textName = itemView.findViewById<TextViewB2b>(R.id.text_name)
        private val textCity = itemView.findViewById<TextViewB2b>(R.id.text_city)
        private val textContent = itemView.findViewById<TextViewB2b>(R.id.text_content)
        private val textHelpful = itemView.findViewById<TextViewB2b>(R.id.text_helpful)
        private val rating = itemView.findViewById<RatingBar>(R.id.rating)
        private val like = itemView.findViewById<ImageView>(R.id.like)

        override fun bind(data: NewReview?) {
            data?.let { it ->
                textName.text = it.name
                textCity.text = it.city
                textContent.text = it.review
                textHelpful.text = itemView.context.getString(R.string.helpful, "${it.thumbsup}")
                rating.rating = it.rating
                // The listener is replaced on every bind and captures the current review; a tap
                // shows thumbsup + 1 at once without changing the review object, and a later
                // updateThumb shows whatever thumbsup the data holds by then.
                like.setOnClickListener{ _ ->
                    onThumbUpAction(it.id.toLong(), absoluteAdapterPosition)
                    textHelpful.text = itemView.context.getString(R.string.helpful, "${it.thumbsup + 1}")
                }
            }
        }

        fun updateThumb(newReview: NewReview) {
            textHelpful.text = itemView.context.getString(R.string.helpful, "${newReview.thumbsup}")
        }
    }

    /**
     * Does nothing when sizeUnification is null, so the visibility set in init stays.
     */
    override fun setRecommendationShown(isShow: Boolean) {
        sizeUnification?.let {
            reviewsDesc.visibility = isShow.mapToVisible()
        }
    }
    /**
     * Property initialisers and init blocks run in textual order, so this lookup runs before the
     * init block below reads it.
     */
    private val reviewsDesc: LinearLayout = itemView.findViewById(R.id.rating_desc_container)

    init {
        reviewsDesc.visibility = (sizeUnification == null).mapToVisible()
    }
}
