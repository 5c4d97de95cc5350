/*
 * A screen for changing a password, working in two modes chosen by the arguments. With no
 * arguments it is a normal change: the old password is asked for and sent with the new one. With a
 * user id and token from a reset link, the old password field is hidden, and the reset request
 * carries both entries of the new password. On success the screen closes; on error, server
 * validations are routed to the matching inputs.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.databinding.FragmentEditPasswordBinding
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.ResetPasswordRequest
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.PasswordToEdit
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.utils.setUpError
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditPasswordFragment : ToolbarChildFragment() {
    companion object {
        private const val USER_ID = "USER_ID"
        private const val TOKEN = "TOKEN"

        @JvmStatic
        fun newInstance() = EditPasswordFragment()

        @JvmStatic
        fun resetPassword(userId: String, token: String) =
            EditPasswordFragment().apply { arguments = bundleOf(USER_ID to userId, TOKEN to token) }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: FragmentEditPasswordBinding? = null
    private val binding get() = _binding!!

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    // Set only for a reset link; the old password is not asked for then.
    private val userId get() = arguments?.getString(USER_ID)

    private fun isFieldsCorrect(): Boolean {
        // In reset mode the old password is not checked; the other two checks always run, so both
        // new fields can show their errors.
        val isOldCorrect = userId != null || Validations.isEmpty(binding.editPasswordOld)
        val isNewValid = Validations.isPasswordValid(binding.editPasswordNew1)
        val isIdentical = Validations.isIdenticalPassword(binding.editPasswordNew1, binding.editPasswordNew2)
        return isOldCorrect && isNewValid && isIdentical
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditPasswordBinding.inflate(inflater, container, false)
        // The old password field is hidden in reset mode, matching the skipped check.
        binding.editPasswordOld.visibility = if (userId == null) View.VISIBLE else View.GONE
        listOf(binding.editPasswordOld, binding.editPasswordNew1, binding.editPasswordNew2).forEach {
            it.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Both new password inputs get the same 5 to 64 bounds; the old password gets no focus
        // listener.
        EditTextHelper.setOnFocusChangeListenersToEditText(context, binding.editPasswordNew1, 5, 64)
        EditTextHelper.setOnFocusChangeListenersToEditText(context, binding.editPasswordNew2, 5, 64)
        binding.saveButton.setOnClickListener { save() }
        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_password_screen)
        return binding.root
    }

    override fun onDestroyView() {
        loadToast?.hide()
        // Clears the binding so the fragment does not keep the destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.change_password)).hideExtraButtons()
        }
    }

    private fun save() {
        binding.tvErrorEditPassword.setUpError(null)
        if (!isFieldsCorrect()) return
        hideKeyboard()
        loadToast?.hide()
        loadToast = initLoadToast().setText(getString(R.string.saving_changes)).show()
        val newPassword = binding.editPasswordNew1.text
        // The reset call uses the token from the arguments, or an empty string if it is missing.
        val request = userId?.let {
            apiDataSource.resetPassword(it, arguments?.getString(TOKEN) ?: "", ResetPasswordRequest(newPassword, binding.editPasswordNew2.text))
        } ?: apiDataSource.editPassword(PasswordToEdit(newPassword, binding.editPasswordOld.text))

        request.mapAzaResponse().bindToLifeCycle().subscribeAzaResponse {
            onSuccess {
                loadToast?.success()
                AnalyticsManager.user_profile_password_updated()
                // Only the master activity is told to go back; in any other host the screen stays
                // open.
                masterActivity?.onBackClicked()
            }
            onError {
                loadToast?.error()
                val validations = error.validationArray
                // With no per-field validations, the first server message (or null when there is
                // none) goes to the shared error view.
                if (validations == null) binding.tvErrorEditPassword.setUpError(error.messages?.firstOrNull())
                else validations.forEach {
                    // Field names other than these three are ignored.
                    when (it.field) {
                        "old_password" -> binding.editPasswordOld.setErrorText(it.message)
                        "password" -> binding.editPasswordNew1.setErrorText(it.message)
                        "password_repeat" -> binding.editPasswordNew2.setErrorText(it.message)
                    }
                }
            }
        }
    }
}
