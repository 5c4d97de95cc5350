/*
 * Lets the user rate the app on three rating bars and write a message, then sends it through
 * apiDataSource. A tap on the button validates the message, clears the old error, hides the
 * keyboard and shows a loading toast before the request. On success the toast turns to success,
 * the server's messages are shown and the screen goes back. On failure the toast turns to error
 * and the first server message appears under the form.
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
import com.zenvalix.databinding.FragmentSendOpinionAboutAppBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.opinion.AppOpinion
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.util.Validations
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.setUpError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SendAppOpinionFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()
    private val userRepository: UserRepository by inject()

    companion object {
        @JvmStatic
        fun newInstance() = SendAppOpinionFragment()
    }

    /**
     * The click listener calls sendOpinion with the binding as receiver, so sendOpinion reaches
     * the form's views directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSendOpinionAboutAppBinding.inflate(inflater, container, false).apply {
            btnSendOpinion.setOnClickListener { sendOpinion() }
        }.root

    /**
     * Each rating is cut to an Int by toInt, so 3.5 stars is sent as 3. The user id comes from
     * UserRepository at send time.
     */
    private fun FragmentSendOpinionAboutAppBinding.sendOpinion() {
        // An empty message is refused with the field's own error.
        if (!Validations.isEmpty(textMsg)) return
        // A message left from an earlier failed send is cleared before the new attempt.
        tvError.setUpError(null)
        hideKeyboard()
        initLoadToast().setText(getString(R.string.loading)).show()
        apiDataSource.addAppOpinion(
            AppOpinion(
                ratingBarVisual.rating.toInt(),
                ratingBarSpeed.rating.toInt(),
                ratingBarStability.rating.toInt(),
                textMsg.text,
                userRepository.getUserId()
            )
        ).mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                loadToast?.success()
                ErrorMessageBuilder.withBaseResponseList(response.messages).show(requireView())
                // masterActivity is null when the host isn't a MasterActivity; in that case the
                // screen stays open after success.
                masterActivity?.onBackClicked()
            }
            onError {
                loadToast?.error()
                // Only the first message is shown; with no messages the error view gets null.
                tvError.setUpError(error.messages?.firstOrNull())
            }
        }
    }

    /**
     * When the screen becomes active, the shared toolbar gets a back button, this screen's title
     * and no extra buttons.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.rate_app)).hideExtraButtons()
        }
    }
}
