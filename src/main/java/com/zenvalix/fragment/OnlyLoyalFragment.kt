/*
 * Shows a loyalty-program screen: it fills its views from a rewards-program coupon request and
 * sends the join and login buttons to deeplink endpoints that carry the stored code. The isLogin
 * flag is shared state. It is written by the response and by onActive from the user repository,
 * and the join button reads it at click time to pick between the login and join endpoints. Both
 * success and error hide the loading view and reveal the content.
 */
package com.zenvalix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentOnlyLoyalBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.utils.view.hide
import com.zenvalix.utils.view.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnlyLoyalFragment : ToolbarChildFragment() {
    private var _binding: FragmentOnlyLoyalBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier makes the !! throw.
     */
    internal val binding get() = _binding!!

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    private val userRepository by inject<UserRepository>()

    /**
     * Set through newInstance and kept in arguments, so it is restored when the fragment is
     * recreated by the system.
     */
    var code: String? = null
    /**
     * Overwritten by each successful response and set true by onActive when the repository reports
     * a logged-in user.
     */
    var isLogin: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlyLoyalBinding.inflate(inflater, container, false)
        // A code set by newInstance wins; when the system recreates the fragment the field starts
        // null, so the arguments bundle supplies it.
        if (code == null) code = arguments?.getString(CODE)
        initView()
        loadData()
        return binding.root
    }

    fun initView() {
        binding.join.setOnClickListener {
            // A user who is not logged in is sent to login instead of joining; in both cases the
            // screen then backs out.
            if (!isLogin) {
                NavHelper.endpoint(DeeplinkEndpoints.LOGIN).addString(code).sendEvent()
            } else {
                NavHelper.endpoint(DeeplinkEndpoints.JOIN_LOYAL).addString(code).sendEvent()
            }
            activity?.onBackPressed()
        }
        binding.login.setOnClickListener {
            NavHelper.endpoint(DeeplinkEndpoints.LOGIN).addString(code).sendEvent()
        }
    }

    fun loadData() {
        apiDataSource.rewardsProgramCoupon().mapAzaResponse().bindToLifeCycle()
            .subscribeAzaResponse {
                onSuccess {
                    // If data is null, the content is still revealed with whatever the layout
                    // holds by default.
                    response.data?.let {
                        binding.pointsText.text = it.benefitList.points
                        binding.returnText.text = it.benefitList.returns
                        binding.priceText.text = it.benefitList.price
                        binding.title.text = it.title
                        binding.label.text = it.rewardsProgramLabel
                        it.description.applyToTextView(binding.desc)
                        isLogin = it.isLogin
                        // Only hides the login container; a false value never shows it again, so
                        // one hidden by onActive stays hidden.
                        if (isLogin) {
                            binding.loginContainer.hide()
                        }
                    }
                    binding.loadingView.hide()
                    binding.content.show()
                }
                onError {
                    // Revealing content on error keeps the screen from staying stuck on the
                    // loading view.
                    binding.loadingView.hide()
                    binding.content.show()
                    NetworkHelper.onResponseError(view, error)
                }
            }
    }

    companion object {
        private const val CODE = "code"

        fun newInstance(code: String?): OnlyLoyalFragment {
            val fragment = OnlyLoyalFragment()
            // The code goes to both the field and the arguments so onCreateView can use either
            // source.
            fragment.also {
                it.code = code
                it.arguments = Bundle().apply { putString(CODE, code) }
            }
            return fragment
        }
    }

    override fun onActive() {
        // Checked every time onActive runs, so a login done elsewhere hides the login container
        // without reloading data.
        if (userRepository.isUserLoggedIn) {
            isLogin = true
            binding.loginContainer.hide()
        }

        super.onActive()
        // Sets the shared toolbar to back navigation and this program's title, with no extra
        // buttons.
        toolbarViewModel.update {
            it.hideExtraButtons().showBack().setTitle(getString(R.string.only_loyal_program))
        }
    }
}
