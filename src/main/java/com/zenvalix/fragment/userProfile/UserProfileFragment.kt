/*
 * Loads a user's profile into an edit form and saves changes back through
 * UserProfileFragmentViewModel. onCreateView binds the name and phone fields, adds the gender
 * picker as a child fragment, and observes the view model's error, loading and user LiveData, so
 * each loaded User refills the form. The save button validates all three fields, builds a
 * UserProfile and subscribes to the update, routing server validation messages back onto the
 * matching fields. onActive sets the shared toolbar and requests a reload.
 */
package com.zenvalix.fragment.userProfile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForSingleEvent
import com.zenvalix.fragment.SelectGenderFragment
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.model.azaApi.user.User
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.gender.Gender
import com.zenvalix.util.Validations
import com.zenvalix.util.helpers.EditTextHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.editText.EditTextFloatingHintB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.setUpError
import net.steamcrafted.loadtoast.LoadToast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserProfileFragment : ToolbarChildFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): UserProfileFragment {
            return UserProfileFragment()
        }
    }

    internal lateinit var etFirstName: EditTextFloatingHintB2b
    internal lateinit var etLastName: EditTextFloatingHintB2b
    internal lateinit var etPhone: EditTextFloatingHintB2b
    private val genderFragment = SelectGenderFragment()
    internal var tvError: TextViewB2b? = null
    /**
     * Koin builds the view model with this fragment's defaultRxErrorHandler as its constructor
     * parameter.
     */
    internal val viewModel: UserProfileFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }
    /**
     * Shared with the activity, so toolbar changes made here apply to the activity-wide toolbar
     * state.
     */
    private val toolbarViewModel: MainActivityToolbarViewModel by sharedViewModel()

    private val isAllRequiredFieldsValid: Boolean
        get() {
            val validFirstName = Validations.isNameCorrect(requireContext(), etFirstName)
            val validLastName = Validations.isNameCorrect(requireContext(), etLastName)
            val validPhoneNumber = Validations.isPhoneCorrect(requireContext(), etPhone)
            return validFirstName && validLastName && validPhoneNumber
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_user_profile, container, false)
        initAndSetUpComponents(root)
        // The gender picker is added once, if not already added; its selection is read back when
        // saving and set from the loaded user.
        if (!genderFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.gender_fragment, genderFragment)
                .commit()
        }

        // If NetworkHelper returns a uuid for the error, a one-time NetworkingEvents listener is
        // registered for that uuid. When a matching event arrives, it requests the data again with
        // false.
        viewModel.error.observe(viewLifecycleOwner) { errorDto ->
            val uuid = NetworkHelper.onResponseError(root, errorDto?.error)
            if (uuid != null) {
                registerForSingleEvent<NetworkingEvents>({ it.uuid == uuid }) { viewModel.loadDataIfNeeded(false) }
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { state -> mapLoadingState(state) }

        viewModel.user.observe(viewLifecycleOwner) { user -> setDataToForm(user) }

        AnalyticsManager.screenView(AnalyticsConst.Screen.user_profile_account_screen)
        SunriseManager.screenView(AnalyticsConst.Screen.user_profile_account_screen)
        // The load is requested here with false and again from onActive with true. Both calls go
        // through the same view model method and differ only in the flag.
        viewModel.loadDataIfNeeded(false)
        return root
    }

    override fun onDetach() {
        super.onDetach()
        // The LoadToast comes from the base class and may be null here. It is hidden so it does
        // not stay on screen after the fragment detaches.
        loadToast?.hide()
    }

    private fun initAndSetUpComponents(v: View) {
        tvError = v.findViewById(R.id.tv_error)
        etFirstName = v.findViewById(R.id.et_first_name)
        etLastName = v.findViewById(R.id.et_last_name)
        etPhone = v.findViewById(R.id.et_phone)
        EditTextHelper.setOnFocusChangeListenerToOnlyLettersEditText(context, etFirstName)
        EditTextHelper.setOnFocusChangeListenerToOnlyLettersEditText(context, etLastName)
        EditTextHelper.setOnFocusChangeListenerToPhoneEditText(context, etPhone)
        etFirstName.editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        etLastName.editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        etPhone.editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_CLASS_PHONE)
        // Keyboard focus moves from first name to last name to phone.
        etFirstName.nextFocusForwardId = etLastName.id
        etLastName.nextFocusForwardId = etPhone.id
        (v.findViewById<View>(R.id.saveButton) as ButtonB2b).setOnClickListener { v ->
            updateUserProfile(v)
        }
    }

    private fun setDataToForm(user: User) {
        val userProfile = user.userProfile
        // A missing profile or a missing field clears that input to an empty string rather than
        // keeping earlier text.
        etFirstName.setText(userProfile?.firstName ?: "")
        etLastName.setText(userProfile?.lastName ?: "")
        etPhone.setText(userProfile?.phone ?: "")

        genderFragment.setGender(getGenderFromBackendId(userProfile?.gender))
    }

    override fun initLoadToast(): LoadToast {
        val loadToast = super.initLoadToast()
        // Shifts the toast down to the top edge of this fragment's view. requireView throws if it
        // is called before the view exists.
        loadToast.setTranslationY(requireView().top)
        return loadToast
    }

    private fun getGenderFromBackendId(id: Int?): Gender {
        // Backend id 0 maps to WOMEN and 1 to MEN. Any other id, including null or 2, becomes
        // NOT_SET.
        return when (id) {
            0 -> Gender.WOMEN
            1 -> Gender.MEN
            else -> Gender.NOT_SET
        }
    }

    private fun updateUserProfile(v: View) {
        // If any field fails validation, nothing is sent.
        if (isAllRequiredFieldsValid) {
            val firstName = etFirstName.trimmedText
            val lastName = etLastName.trimmedText
            val phoneNumber = etPhone.trimmedText
            val userProfile = UserProfile(
                firstName,
                lastName,
                phoneNumber,
                genderFragment.selectedGender.mapToBackendId()
            )
            val saving = getString(R.string.saving_changes)

            // The subscription is bound to the view's lifecycle, so it is tied to the form's views
            // rather than to the fragment instance.
            viewModel.updateUserProfile(userProfile, saving).bindToLifeCycle(viewLifecycleOwner).subscribeAzaResponse({
                onSuccess {
                    AnalyticsManager.user_profile_account_updated()
                }

                onError {
                    // When the error carries a validation array, each entry is shown on the field
                    // its key names. For example, "phone" goes to etPhone, and unknown keys are
                    // ignored. The general tvError is used only when there is no array, showing
                    // the first message or null if there are no messages.
                    val validationArray = error.validationArray
                    if (validationArray != null) {
                        for (validation in validationArray) {
                            when(validation.field) {
                                "first_name" -> etFirstName.setErrorText(validation.message)
                                "last_name" -> etLastName.setErrorText(validation.message)
                                "phone" -> etPhone.setErrorText(validation.message)
                            }
                        }
                    } else {
                        tvError?.setUpError(error.messages?.firstOrNull())
                    }
                }
            })
        }
    }

    override fun onActive() {
        super.onActive()
        // Runs each time the fragment becomes active, restoring the back arrow and the profile
        // title on the shared toolbar.
        toolbarViewModel.update {
            it.showBack().setTitle(getString(R.string.my_profile))
        }
        viewModel.loadDataIfNeeded(true)
    }
}
