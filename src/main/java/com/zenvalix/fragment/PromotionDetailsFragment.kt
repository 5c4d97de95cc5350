/*
 * Shows one promotion's details for the coupon id set through newInstance, and lets the user
 * reveal and copy a coupon code. Creating the view calls loadData, and its success result goes to
 * initView, which fills in the banner, the segment badge and the HTML texts. If loading fails, the
 * error messages are shown and the screen goes back. Pressing the show button shows the loading
 * view and calls getCoupon, whose result goes to showCoupon, which swaps the button for a copyable
 * coupon. onActive sets the back button and title on the shared toolbar.
 */
package com.zenvalix.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentPromotionDetailsBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.CouponData
import com.zenvalix.model.CouponRequest
import com.zenvalix.model.PromotionDetailsData
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.show
import com.squareup.picasso.Picasso

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromotionDetailsFragment : ToolbarChildFragment() {

    private var _binding: FragmentPromotionDetailsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every use of binding must come after
     * the view is inflated.
     */
    internal val binding: FragmentPromotionDetailsBinding
        get() = _binding!!

    /**
     * sharedViewModel gives the instance scoped to the host activity, so updates here change the
     * activity's toolbar.
     */
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    /**
     * Only newInstance sets this here; when it is null, loadData and getCoupon do nothing.
     */
    var couponId: Int? = null

    companion object {

        fun newInstance(id: Int?): PromotionDetailsFragment {
            return PromotionDetailsFragment().apply {
                couponId = id
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before loadData because its callbacks read binding; since loadData runs on
        // every view creation, recreating the view fetches the promotion again.
        _binding = FragmentPromotionDetailsBinding.inflate(inflater, container, false)
        loadData()
        return binding.root
    }

    fun loadData() {
        couponId?.let {
            apiDataSource.promotionDetails(it).mapAzaResponse()
                .bindToLifeCycle()
                .subscribeAzaResponse {
                    onSuccess {
                        initView(response.data.promotion)
                    }
                    onError {
                        ErrorMessageBuilder.withBaseResponseList(error.messages)
                            .show(requireView())
                        // Leaves the screen after showing the messages, because initView never
                        // runs on this path.
                        activity?.onBackPressed()
                    }
                }
        }
    }

    fun getCoupon() {
        couponId?.let {
            val request = CouponRequest(it)

            apiDataSource.getCoupon(request)
                .mapAzaResponse()
                .bindToLifeCycle()
                .subscribeAzaResponse {
                    onSuccess {
                        showCoupon(response.data)
                        // The loading view is hidden on both outcomes, so the loading view shown
                        // by the button click always ends.
                        binding.loadingView.hide()
                    }
                    onError {
                        ErrorMessageBuilder.withBaseResponseList(error.messages)
                            .show(requireView())
                        binding.loadingView.hide()
                    }
                }
        }
    }

    internal fun showCoupon(couponData: CouponData) {
        binding.showButton.hide()
        binding.couponContainer.show()
        binding.couponText.text = couponData.coupon
        // The listener captures this couponData, so a later showCoupon call replaces it with a
        // listener for the new code.
        binding.couponContainer.setOnClickListener {
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "coupon" is only the clip label; the clipboard receives the plain coupon text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("coupon", couponData.coupon))
            Toast.makeText(requireContext(), this@PromotionDetailsFragment.getString(R.string.coupon_copy), Toast.LENGTH_SHORT).show()
        }
    }

    internal fun initView(promotion: PromotionDetailsData) {
        binding.loadingView.hide()
        binding.content.show()
        Picasso.get().load(promotion.bannerImage).into(binding.image)
        binding.piggy.setImageDrawable(getPiggyDrawable(promotion.segmentId))
        binding.segmentName.setTextColor(getProgramTextColor(promotion.segmentId))
        // The same segmentId chooses the icon and the text color above and is shown as the segment
        // name.
        binding.segmentName.text = promotion.segmentId
        binding.title.text = HtmlCompat.fromHtml(promotion.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // LinkMovementMethod makes links in the HTML clickable; the rules text below is made
        // selectable instead.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text =
            HtmlCompat.fromHtml(promotion.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.desc.text =
            HtmlCompat.fromHtml(promotion.rulesDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.desc.setTextIsSelectable(true)
        binding.showButton.setOnClickListener {
            binding.loadingView.show()
            getCoupon()
        }
    }


    /**
     * Maps a segment name to an icon, for example "Silver" or "Princess" to ic_icon_silver; any
     * other name, including an empty one, gets ic_icon_none.
     */
    fun getPiggyDrawable(name: String) = ContextCompat.getDrawable(
        requireContext(),
        when (name) {
            "Bronze", "Girl" -> R.drawable.ic_icon_bronze
            "Princess", "Silver" -> R.drawable.ic_icon_silver
            "Queen", "Gold" -> R.drawable.ic_icon_gold
            else -> R.drawable.ic_icon_none
        }
    )

    /**
     * Unlike getPiggyDrawable there is no separate "none" case, so "Bronze", "Girl" and any
     * unknown name all get bronze_text.
     */
    fun getProgramTextColor(name: String) = ContextCompat.getColor(
        requireContext(),
        when (name) {
            "Princess", "Silver" -> R.color.silver_text
            "Queen", "Gold" -> R.color.gold_text
            else -> R.color.bronze_text
        }
    )

    /**
     * Reapplies the toolbar state through the shared view model each time onActive is called.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it.showBack()
                .setTitle("Promocje i kupony")
                .hideExtraButtons()
        }
    }

}
