/*
 * Shows a rating summary screen. onCreateView inflates the layout, and initViews binds its views
 * and then requests the rating info from apiDataSource. On success the response fills the badge
 * image, description, rating text, stars and two link buttons, then swaps the progress bar for the
 * content. On error only the progress bar is hidden. onActive sets up the toolbar through a view
 * model shared with the activity.
 */
package com.zenvalix.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AboutEkomiFragment : ToolbarChildFragment() {

    /**
     * Obtained with sharedViewModel, so the toolbar state is scoped to the hosting activity rather
     * than owned by this fragment.
     */
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * These are assigned in initViews and are lateinit, so reading any of them before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var image: ImageView
    private lateinit var ratingValue: TextView
    private lateinit var stars: RatingBar
    private lateinit var more: ButtonB2b
    private lateinit var desc: TextViewB2b
    private lateinit var content: View
    private lateinit var opinion: ButtonB2b

    companion object {
        @JvmStatic
        fun newInstance(): AboutEkomiFragment {
            return AboutEkomiFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about_ekomi, container, false)
        initViews(view)
        return view
    }

    private fun initViews(view: View) {
        content = view.findViewById(R.id.content)
        progressBar = view.findViewById(R.id.progress_bar)
        image = view.findViewById(R.id.image)
        ratingValue = view.findViewById(R.id.rating_value)
        stars = view.findViewById(R.id.stars)
        more = view.findViewById(R.id.button_more)
        desc = view.findViewById(R.id.desc)
        opinion = view.findViewById(R.id.opinion_ekomi)

        // The request starts only after every view above is bound, because the success callback
        // writes into them.
        apiDataSource.getEkomiInfo()
            .mapAzaResponse()
            .bindToLifeCycle()
            .subscribeAzaResponse {
                onSuccess {
                    val data = response.data
                    // A missing badge clears the image, since setImageDrawable then receives null.
                    image.setImageDrawable(data?.badge?.let { getEkomiImage(it) })
                    data?.label?.let { it.applyToTextView(desc) }
                    // Formats the rating with a decimal comma; for example, rating 4.8 and
                    // maxRating 5 become "4,8/5".
                    ratingValue.text = "${data?.rating.toString().replace(".", ",")}/${data?.maxRating}"
                    // Falls back to a full five stars when the rating is absent.
                    stars.rating = data?.rating?.toFloat() ?: 5f
                    // The click does nothing if the response carries no url.
                    more.setOnClickListener {
                        data?.url?.let { url -> NavHelper.handleUnknownUrl(url) }
                    }
                    // As with the button above, this is a no-op when shopUrl is missing.
                    opinion.setOnClickListener {
                        data?.shopUrl?.let { url -> NavHelper.handleUnknownUrl(url) }
                    }
                    // The content is revealed only after all of its fields are filled.
                    progressBar.visibility = View.GONE
                    content.visibility = View.VISIBLE
                }
                onError {
                    // The content view is left untouched here, so the spinner is the only thing
                    // that changes on failure.
                    progressBar.visibility = View.GONE
                }
            }

    }

    /**
     * Maps the badge name to a drawable, and any unmatched name falls back to the gold image. It
     * needs an attached fragment, since requireContext throws otherwise.
     */
    fun getEkomiImage(name: String): Drawable? {
        val drawable = when (name) {
            "Silver" -> R.drawable.ekomi_silver
            "Bronze" -> R.drawable.ekomi_silver
            "Gold" -> R.drawable.ekomi_gold
            else -> R.drawable.ekomi_gold
        }
        return ContextCompat.getDrawable(requireContext(), drawable)
    }

    /**
     * Runs on each activation and derives the new toolbar state from the current one, so back
     * navigation, the title and the hidden extras are reapplied every time.
     */
    override fun onActive() {
        toolbarViewModel.update { it.showBack().setTitle("Перевірені відгуки").hideExtraButtons() }
    }
}
