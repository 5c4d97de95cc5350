/*
 * Builds the main menu screen: a greeting, a login or logout button, a list of menu entries, an
 * optional warning label and a customer-rating block. onCreateView inflates the layout, binds the
 * views in initComponents, attaches the adapter in setRecycler, then observes two view-model
 * streams. userName drives the greeting, the login state and refetches, while menu fills the
 * adapter, the warning label and the rating block. onResume subscribes to bus events tied to
 * getMenuTask and calls fetchProfile. Because loginBtn is lateinit and setLogged writes to it, the
 * observers are registered only after initComponents.
 */
package com.zenvalix.fragment.menu

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.home.MainMenuAdapter
import com.zenvalix.events.registerForBusWithRxApiDataTask
import com.zenvalix.fragment.base.BaseFragment
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.config.MenuItem
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.generateUri
import com.zenvalix.util.helpers.StringHelper
import com.zenvalix.util.ui.button.ButtonB2b
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.isNotEmptyOrNull
import com.zenvalix.utils.view.mapToVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class MainMenuFragment : BaseFragment() {
    private val adapter = MainMenuAdapter()
    private var settings: ImageView? = null
    private var tvWelcomeInB2b: TextViewB2b? = null
    /**
     * Stays null until the first userName emission, then holds the state last passed to setLogged.
     * getMenuItems also reads it to choose where the home entry goes.
     */
    var isUserLogin: Boolean? = null

    companion object {
        fun newInstance() = MainMenuFragment()
    }

    /**
     * Resolved through Koin, with the base fragment's defaultRxErrorHandler passed as the
     * construction parameter.
     */
    private val viewModel: MainMenuFragmentViewModel by viewModel {
        parametersOf(
            defaultRxErrorHandler
        )
    }
    private lateinit var loginBtn: ButtonB2b
    private var recyclerView: RecyclerView? = null

    private var warningRT: TextViewB2b? = null
    private var eKomiLabel: TextViewB2b? = null
    private var eKomiImage: ImageView? = null
    private var ratingValue: TextView? = null
    private var starRating: RatingBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_main_menu, container, false)
        initComponents(v)
        setRecycler(v)

        viewModel.userName.observe(viewLifecycleOwner) {
            // The first name is used only when it is non-null and isNotEmptyOrNull passes. The
            // greeting then joins the welcome string, spaces, the name and a fixed suffix, and
            // falls back to the plain welcome string otherwise.
            if (it?.firstName != null && it.firstName.isNotEmptyOrNull()) {
                val name = StringHelper.addObjectsToString(resources.getString(R.string.welcome_login), " ", it.firstName, " ", "\uD83D\uDC4B")
                tvWelcomeInB2b?.text = name
            } else {
                tvWelcomeInB2b?.text = getString(R.string.welcome)
            }

            // Any non-null emission counts as logged in.
            val userLogin = it != null
            // Only a repeat of the known state skips forceFetch. For example, the first emission
            // with a user has isUserLogin null, so it calls setLogged(true) and forceFetch, while
            // a later emission with a user calls only setLogged. forceFetchMenu runs on every
            // emission.
            if (isUserLogin != null && isUserLogin == userLogin) {
                setLogged(userLogin)
            } else {
                setLogged(userLogin)
                viewModel.forceFetch()
            }
            viewModel.forceFetchMenu()

        }
        viewModel.menu.observe(viewLifecycleOwner) {
            // An exception while filling the adapter or the warning label is printed and
            // swallowed, so the rating block below is still processed.
            try {
                adapter.menuData = it.response?.data
                val warningLabel = it.response?.data?.motivationDetails?.warningLabel
                warningRT?.visibility = (warningLabel != null).mapToVisible()
                if (warningLabel != null) {
                    warningRT!!.setBackgroundColor(Color.parseColor("#FDE8E7"))
                    warningLabel.applyToTextView(warningRT)
                }
                adapter.items = getMenuItems(it.response)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            it.response?.data?.ekomi?.let { eKomi ->
                v.findViewById<View>(R.id.ekomi).visibility = View.VISIBLE
                eKomiImage?.setImageDrawable(getEkomiImage(eKomi.badge))
                // A missing rating shows five stars. The text uses a decimal comma, so rating 4.8
                // with maxRating 5 becomes "4,8/5".
                starRating?.rating = eKomi.rating?.toFloat() ?: 5f
                ratingValue?.text = eKomi.rating.toString().replace(".", ",") + "/" + eKomi.maxRating
                // When the label is tapped, the callback's url, if present, goes to
                // NavHelper.handleUnknownUrl.
                eKomi.label.applyToTextView(eKomiLabel) {
                    it.url?.let { url -> NavHelper.handleUnknownUrl(url) }
                }
                eKomiLabel?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
        return v
    }

    /**
     * Maps the badge name to a drawable, and any name not listed also gets the gold badge.
     */
    fun getEkomiImage(name: String): Drawable? {
        // The bronze badge shares the silver drawable
        val id = when (name) {
            "Gold" -> R.drawable.ekomi_gold
            "Bronze" -> R.drawable.ekomi_silver
            "Silver" -> R.drawable.ekomi_silver
            else -> R.drawable.ekomi_gold
        }
        return ContextCompat.getDrawable(requireContext(), id)
    }

    override fun onResume() {
        super.onResume()
        // This registration is made on every resume, and each received event asks the view model
        // to fetch data only if needed.
        registerForBusWithRxApiDataTask(viewModel.getMenuTask) {
            Timber.e("Event received : ${it::class.simpleName}")
            viewModel.fetchDataIfNeeded()
        }
        viewModel.fetchProfile()
    }

    /**
     * Records the login state and rebinds the button's text and click action to match it.
     */
    fun setLogged(it: Boolean) {
        isUserLogin = it
        if (it) {
            loginBtn.text = getString(R.string.logout)
            // Logout clears the list right away and shows the load toast. The result is bound to
            // the lifecycle, and on emission the fragment marks itself logged out and reports
            // success on the toast.
            loginBtn.setOnClickListener { _ ->
                adapter.items = ArrayList()
                initLoadToast().show()
                viewModel.logoutUser(AnalyticsConst.Screen.homepage_screen).bindToLifeCycle().subscribe {
                    isUserLogin = false
                    loadToast?.success()
                }
            }
        } else {
            loginBtn.text = getString(R.string.login)
            loginBtn.setOnClickListener {
                // When logged out, the button only sends the LOGIN deeplink event.
                NavHelper.endpoint(DeeplinkEndpoints.LOGIN).sendEvent()
            }
        }
    }

    private fun setRecycler(v: View) {
        recyclerView = v.findViewById(R.id.rv_menu)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
    }

    /**
     * Copies the server's menu items. If none has a deep link containing the homepage deeplink
     * string, a home entry is inserted at index 1 when logged in and at index 0 otherwise. For
     * example, a logged-in list [A, B] without a home link becomes [A, Home, B].
     */
    private fun getMenuItems(mainMenuResponse: MainMenuResponse?): MutableList<MenuItem> {
        val list = mainMenuResponse?.data?.menuItems?.toMutableList() ?: ArrayList()
        val homepageDeeplink = getString(R.string.homepage_deeplink)
        val homePageMenuItem = list.firstOrNull { it.deepLink?.contains(homepageDeeplink) == true }
        homePageMenuItem ?: list.add(
            if (isUserLogin == true) 1 else 0,
            MenuItem(
                getString(R.string.homepage),
                null,
                DeeplinkEndpoints.HOME_SCREEN.generateUri().toString(),
                listOf()

            )
        )
        return list
    }

    /**
     * Binds the views once per inflation, and the settings icon sends the SETTINGS deeplink event.
     */
    private fun initComponents(v: View) {
        loginBtn = v.findViewById(R.id.button_login)
        tvWelcomeInB2b = v.findViewById(R.id.tv_main_menu_hello_text)
        settings = v.findViewById(R.id.menu_settings)
        warningRT = v.findViewById(R.id.warningRT)
        eKomiLabel = v.findViewById(R.id.label)
        eKomiImage = v.findViewById(R.id.image)
        starRating = v.findViewById(R.id.stars)
        ratingValue = v.findViewById(R.id.rating_value)
        settings?.setOnClickListener {
            NavHelper.endpoint(DeeplinkEndpoints.SETTINGS).sendEvent()
        }
    }
}
