/*
 * Runs the forgot-password screen: the user enters an email, it is checked, and a reset request
 * goes through apiDataSource bound to the fragment lifecycle. On a result the screen switches to a
 * confirmation state: it shows the info text and success image, hides the email field, and turns
 * the button into a way back. Errors from the request go to the tvError view. The email field's
 * visibility works as the state flag for this screen.
 */
package com.zenvalix.fragment.signIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.model.azaApi.user.ResetPassword
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.KeyboardHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.setUpError

class RemaindPasswordFragment : ToolbarChildFragment(), OnBackPressedHandler {

    private var tvInfo: TextViewB2b? = null
    private var tvError: TextViewB2b? = null
    private var etEmail: EditTextFloatingHintB2b? = null
    private var btnSendResetPass: ButtonB2b? = null
    private var imgSuccess: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_remind_password, container, false)
        initAndSetUpComponents(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        onActive()
    }



    private fun initAndSetUpComponents(view: View) {
        btnSendResetPass = view.findViewById(R.id.btn_send_reset_pass)
        tvInfo = view.findViewById(R.id.tv_info)
        etEmail = view.findViewById(R.id.et_email_reset_pass)
        tvError = view.findViewById(R.id.tv_error_reset_pass)
        imgSuccess = view.findViewById(R.id.img_success)
        btnSendResetPass?.setOnClickListener {
            sendResetPasswordOnClick()
        }
    }

    private fun sendResetPasswordOnClick() {
        if (activity != null) {
            KeyboardHelper.hideKeyboard(activity!!)
        }
        // Once a reset succeeds the email field is GONE, so this whole branch is skipped after
        // that point.
        if (etEmail!!.visibility == View.VISIBLE) {
            tvError.setUpError(null)
            if (Validations.isEmailCorrect(requireContext(), etEmail)) {
                val email = etEmail!!.trimmedText
                val password = ResetPassword(email)
                // Any onResult call switches to the success state; the Boolean passed in is not
                // read.
                apiDataSource.resetPassword(password).bindToLifeCycle().subscribeWith(object : AzaApiCallback<Boolean>() {


                    override fun onResult(aBoolean: Boolean) {
                        tvInfo!!.text = getString(R.string.reset_password_success_text, email)
                        btnSendResetPass!!.setText(R.string.back_to_login)
                        // The button's listener is replaced, so the next tap leaves the screen
                        // instead of sending another reset.
                        btnSendResetPass!!.setOnClickListener {
                            if (activity != null) activity!!.onBackPressed()
                        }
                        imgSuccess!!.visibility = View.VISIBLE
                        etEmail!!.visibility = View.GONE
                    }

                    override fun onFailure(error: AzaApiError) {
                        tvError.setUpError(error.baseMessage)
                    }
                })
            }
        }
    }

    /**
     * Returns false, while the login screen returns true from the same handler.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
