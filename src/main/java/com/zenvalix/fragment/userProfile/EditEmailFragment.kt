/*
 * Lets the user change their account email and confirm it with their password. The email field is
 * prefilled from the view model's user profile. On save, both fields are validated and an
 * EmailToEdit is sent through viewModel.editEmail while a loading toast covers the inputs. An
 * error shows server messages in tvError; success shows a confirmation and navigates back.
 * setComponents must run in onCreateView before any click or observer, because the field
 * references stay null until then.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.EmailToEdit
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.setUpError
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.jvm.JvmStatic

class EditEmailFragment : ToolbarChildFragment() {
  companion object {
    @JvmStatic fun newInstance(): EditEmailFragment {
      return EditEmailFragment()
    }
  }

  private var etNewEmail: EditTextFloatingHintB2b? = null
  private var etPassword: EditTextFloatingHintB2b? = null
  private var saveButton: ButtonB2b? = null
  var tvError: TextViewB2b? = null
  /**
   * Koin builds the view model with the base fragment's defaultRxErrorHandler as its constructor
   * parameter.
   */
  private val viewModel: EditEmailFragmentViewModel by viewModel { parametersOf(
      defaultRxErrorHandler) }

  /**
   * sharedViewModel scopes this to the host activity, so updates made here reach the activity's
   * toolbar.
   */
  private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

  /**
   * Recomputed on every read. The email check is stored before the &&, so it runs even when the
   * password check fails.
   */
  private val isFieldsCorrect: Boolean
      get() {
        val isEmailCorrect =
            Validations.isEmailCorrect(requireContext(), etNewEmail)
        return Validations.isEmpty(etPassword!!) && isEmailCorrect
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Applies to the whole activity window, so the layout resizes above the keyboard and the save
    // button stays reachable.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val v = inflater.inflate(R.layout.fragment_edit_email, container, false)
    setComponents(v)
    AnalyticsManager.user_profile_mail_screen()
    // Tied to viewLifecycleOwner so the observer is dropped with the view; each emission replaces
    // whatever the user has typed.
    viewModel.userProfile.observe(viewLifecycleOwner, Observer {
      etNewEmail?.setText(it.email)
    })

    return v
  }

  private fun setComponents(v: View) {
    etNewEmail = v.findViewById(R.id.et_new_email)
    etPassword = v.findViewById(R.id.et_password)
    tvError = v.findViewById(R.id.tv_error_edit_password)
    EditTextHelper.setOnFocusChangeListenersToEmailEditText(context, etNewEmail!!)
    // Moves focus from the email field to the password field when the user advances.
    etNewEmail!!.setNextFocusForwardId(etPassword!!.id)
    saveButton = v.findViewById(R.id.saveButton)
    saveButton?.setOnClickListener { view -> saveButtonOnClick(view) }
  }

  fun saveButtonOnClick(view: View) {
    if (isFieldsCorrect) {
      // The toast is attached to both inputs and the button and offset to the clicked view's top.
      loadToast = initLoadToast().setAttachedViews(
          arrayListOf<TextView>(etNewEmail!!.editText!!, etPassword!!.editText!!, saveButton!!)).setText(
          getString(R.string.saving_changes)).setTranslationY(view.top).show()
      viewModel.editEmail(
          EmailToEdit(etNewEmail!!.text,
              etPassword!!.text)).doOnDispose { loadToast?.hide() }.bindToLifeCycle()
          .subscribeAzaResponse {
            onError {
              // Nothing is shown if the fragment is no longer attached to an activity.
              activity?.runOnUiThread {
                loadToast?.error()
                // Email and password entries show their own baseMessage; any other field, or a
                // missing array, falls back to the first general message.
                if (error.validationArray != null) {
                  for (validation in error.validationArray.orEmpty()) {
                    if (validation.field == "email") {
                      tvError?.setUpError(validation.baseMessage)
                    } else if (validation.field == "password") {
                      tvError?.setUpError(validation.baseMessage)
                    } else {
                      tvError?.setUpError(error.messages?.firstOrNull())
                    }
                  }
                } else {
                  tvError?.setUpError(error.messages?.firstOrNull())
                }
              }
            }
            onSuccess {
              loadToast?.success()
              hideKeyboard()
              AnalyticsManager.user_profile_mail_updated()
              ErrorMessageBuilder.withStringRes(R.string.email_changed).show(requireView())
              // Leaves the screen only after a successful save.
              masterActivity?.onBackClicked()
            }
          }
    }
  }

  /**
   * Runs when this child becomes active: shows the back button, sets the title and hides extra
   * toolbar buttons.
   */
  override fun onActive() {
    toolbarViewModel.update {
      it.showBack().setTitle(getString(R.string.change_email)).hideExtraButtons()
    }
  }
}
