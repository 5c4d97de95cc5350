/*
 * Lets a signed-out user start a return by entering an email and an order number. When both pass
 * validation, it sends them to the returns-authorization API and, on success, opens the returns
 * screen for that order. onCreateView inflates the layout and hands off to initViews. initViews
 * binds the views, labels three link rows from the cached app config, and wires the confirm
 * button. onActive sets the shared toolbar whenever the fragment becomes active.
 */
package com.zenvalix.fragment.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.model.azaApi.mapAzaResponse
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.returns.ReturnAuthorize
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.Validations
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.utils.ErrorMessageBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReturnsUnauthorizedFragment : ToolbarChildFragment() {

    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    private val appDataCollection: AppDataCollection by inject()

    lateinit var orderNumberET: EditTextFloatingHintB2b
    private lateinit var confirmBtn: ButtonB2b
    private lateinit var emailET: EditTextFloatingHintB2b
    private lateinit var first: RelativeLayout
    private lateinit var firstText: TextView
    private lateinit var second: RelativeLayout
    private lateinit var secondText: TextView
    private lateinit var third: RelativeLayout
    private lateinit var thirdText: TextView

    /**
     * Both validators are called before the results are combined, so the order-number check still
     * runs when the email check fails.
     */
    private fun isFieldsCorrect(): Boolean {
        val emailCorrect = Validations.isEmailCorrect(requireContext(), emailET)
        val orderNumberCorrect = Validations.isOrderNumberCorrect(requireContext(), orderNumberET)

        return (emailCorrect && orderNumberCorrect)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_returns_unauthorized, container, false)

        initViews(view)

        return view
    }

    private fun initViews(view: View) {
        emailET = view.findViewById(R.id.email_input)
        orderNumberET = view.findViewById(R.id.order_number_input)
        confirmBtn = view.findViewById(R.id.btn_go_to_panel)
        first = view.findViewById(R.id.first)
        second = view.findViewById(R.id.second)
        third = view.findViewById(R.id.third)
        firstText = view.findViewById(R.id.firstText)
        secondText = view.findViewById(R.id.secondText)
        thirdText = view.findViewById(R.id.thirdText)

        // The config list is read once here and captured by the click listeners below. If the
        // config or the list is null, every title stays null and each row navigates with an empty
        // url and title.
        val orderReturnsTabs = appDataCollection.getAppConfig()?.orderReturnsTabs
        firstText.text = orderReturnsTabs?.get(0)?.title
        secondText.text = orderReturnsTabs?.get(1)?.title
        thirdText.text = orderReturnsTabs?.get(2)?.title

        // Each row opens a static page built from the url and title at the same index used for its
        // label.
        first.setOnClickListener {
            NavHelper.uri(generateStaticPageUri(orderReturnsTabs?.get(0)?.url ?: "", orderReturnsTabs?.get(0)?.title ?: "")).sendEvent()
        }
        second.setOnClickListener {
            NavHelper.uri(generateStaticPageUri(orderReturnsTabs?.get(1)?.url ?: "", orderReturnsTabs?.get(1)?.title ?: "")).sendEvent()
        }
        third.setOnClickListener {
            NavHelper.uri(generateStaticPageUri(orderReturnsTabs?.get(2)?.url ?: "", orderReturnsTabs?.get(2)?.title ?: "")).sendEvent()
        }

        confirmBtn.setOnClickListener {
            if (isFieldsCorrect()) {
                hideKeyboard()
                // Sends the entered email and order number. The mapped response then goes to the
                // success or error branch below.
                apiDataSource.returnAuthorize(ReturnAuthorize(emailET.text, orderNumberET.text))
                    .mapAzaResponse()
                    .bindToLifeCycle()
                    .subscribeAzaResponse {
                        onSuccess {
                            // toLong throws on text that is not a number, so this line depends on
                            // isOrderNumberCorrect having accepted the field before the request
                            // was sent.
                            NavHelper.deeplinkUri(ReturnsUri(orderNumberET.text.toLong())).sendEvent()
                        }
                        onError {
                            // Every error from this call shows the same email error message,
                            // whatever the cause.
                            ErrorMessageBuilder.withStringRes(R.string.error_email).show(requireView())
                        }
                    }
            }
        }
    }

    /**
     * Sets the back arrow and a fixed title, and hides the extra buttons on the toolbar view model
     * shared with the activity.
     */
    override fun onActive() {
        toolbarViewModel.update {
            it.showBack().setTitle("Zwrot, wymiana i reklamacja").hideExtraButtons()
        }
    }

    /**
     * Takes no arguments because the fragment reads everything it needs from views and injected
     * config.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ReturnsUnauthorizedFragment()
    }
}
