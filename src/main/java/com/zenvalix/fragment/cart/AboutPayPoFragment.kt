/*
 * Screen describing PayPo, loaded from the API when the view is created. On success it fills the
 * title, the info text (tappable when a link is given) and up to four numbered instruction steps,
 * then swaps the progress bar for the content. On error only the progress bar is hidden, so the
 * content stays hidden and nothing retries.
 */
package com.zenvalix.fragment.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentAboutPaypoBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.utils.view.mapToVisible
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AboutPayPoFragment : ToolbarChildFragment() {
    private var _binding: FragmentAboutPaypoBinding? = null
    /**
     * Throws if read while _binding is null; it is set in onCreateView before loadData runs.
     */
    internal val binding get() = _binding!!

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance(): AboutPayPoFragment {
            return AboutPayPoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutPaypoBinding.inflate(inflater, container, false)
        // The request is bound to the fragment's own lifecycle, the default owner of
        // bindToLifeCycle, not to the view's.
        loadData()
        return binding.root
    }

    private fun loadData() {
        apiDataSource.getPayPoInfo()
            .mapAzaResponse()
            .bindToLifeCycle()
            .subscribeAzaResponse {
                onSuccess {
                    val data = response.data
                    // With no data in the response both texts are set to null.
                    binding.paypoTitle.text = data?.title
                    binding.paypoInfo.text = data?.info
                    binding.paypoInfo.setOnClickListener {
                        // The link is read at tap time; with no link the tap does nothing.
                        data?.link?.let { link -> NavHelper.handleUnknownUrl(link, data.title) }
                    }
                    // One numbered step per instruction line; steps without a line stay hidden.
                    listOf(
                        Triple(binding.firstLabel, binding.first, binding.firstImg),
                        Triple(binding.secondLabel, binding.second, binding.secondImg),
                        Triple(binding.thirdLabel, binding.third, binding.thirdImg),
                        Triple(binding.fourthLabel, binding.fourth, binding.fourthImg)
                    ).forEachIndexed { index, (label, text, img) ->
                        val line = data?.instructionDescription?.getOrNull(index)
                        // Labels are 1 to 4 in order. For example, with two instruction lines,
                        // steps 1 and 2 show their text and steps 3 and 4, whose line is null, are
                        // hidden with their images.
                        label.text = (index + 1).toString()
                        text.text = line
                        (line != null).mapToVisible().let {
                            label.visibility = it
                            text.visibility = it
                            img.visibility = it
                        }
                    }
                    binding.progressBar.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                }
                onError {
                    // On error the content keeps its hidden state, so the screen is left blank.
                    binding.progressBar.visibility = View.GONE
                }
            }
    }

    /**
     * Back button, PayPo title, no extra buttons.
     */
    override fun onActive() {
        toolbarViewModel.update { it.showBack().setTitle(getString(R.string.paypo)).hideExtraButtons() }
    }
}
