/*
 * Hosts the shop's screens in one container between two drawers: the side menu at the start edge
 * and the filters page at the end edge. On a launch with a zero launch count it hands off to the
 * gender screen and closes. Otherwise it builds the toolbar and drawers, adds the drawer pages,
 * shows the home page, then loads app data, fetches the profile, cart and wishlist, and handles
 * any deeplink. The toolbar view model drives the toolbar's content, badges and drawer locks
 * through LiveData observers. Product lists share listingRepo with the filters page, so each new
 * list clears both first. Results from checkout and the no-connection screen are routed in
 * onActivityResult.
 */
package com.zenvalix.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zenvalix.R
import com.zenvalix.activity.CheckoutActivity
import com.zenvalix.activity.TableSizesActivity
import com.zenvalix.activity.base.ToolbaredActivity
import com.zenvalix.activity.gallery.GalleryActivity
import com.zenvalix.databinding.ActivityMainBinding
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.CacheEvents
import com.zenvalix.events.model.MenuState
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.fragment.FiltersFragment
import com.zenvalix.fragment.NewProductListFragment
import com.zenvalix.fragment.menu.MainMenuFragment
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.interfaces.routes.OrdersRouter
import com.zenvalix.model.ProductCollection
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.translation
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.navigation.deeplink.uri.GalleryActivityUri
import com.zenvalix.util.Constant
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.utils.ErrorMessageBuilder
import com.zenvalix.utils.handleError
import com.zenvalix.utils.view.mapToVisible
import com.zenvalix.view.toolbar.ToolbarView

class MainActivity : ToolbaredActivity(), MainActivityNavigationHandlerHelper, OrdersRouter {

    /**
     * Each dependency is resolved on first access, so none is looked up before onCreate reads
     * preferenceRepository.
     */
    private val preferenceRepository by lazy(PreferenceRepositoryProvider(this, null, null))
    private val environmentHelper by lazy(EnvironmentHelperProvider(this, null, null))
    private val checkoutController by lazy(CheckoutControllerProvider(this, null, null))
    private val listingRepo by lazy(ListingRepoProvider(this, null, null))
    private val toolbarViewModel by lazy(MainActivityToolbarViewModelProvider(this, null, null, null))
    /**
     * Public, unlike the other dependencies, so code outside this class can reach it.
     */
    val genderRepository by lazy(GenderRepositoryProvider(this, null, null))

    private lateinit var binding: ActivityMainBinding
    /**
     * One filters page for the activity's lifetime: it is added once to the end drawer, handed
     * listingRepo when that drawer opens, and cleared before each new product list.
     */
    private val filtersFragment = FiltersFragment()

    /**
     * Host view for screens; the two drawer pages sit in their own containers instead.
     */
    override val fragmentsContainer: Int = R.id.container
    /**
     * Set by onOrderCancel just before going back; null while no cancel is pending.
     */
    override var orderCancelId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until the first launch has stored a gender and the regulations were shown, that screen
        // comes first; it starts this activity again when done.
        if (preferenceRepository.appLaunchCount == 0) {
            ActivityHelper.startSelectGenderForAppFirstLaunch(this)
            // finish only schedules closing; the return stops the rest of onCreate, which would
            // otherwise inflate this screen and start loading for an activity that is going away.
            finish()
            return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initDrawers()
        // The drawer pages are added before the home page, so getTopFragment never picks the
        // filters page over a screen.
        supportFragmentManager.beginTransaction()
            .add(R.id.main_menu_fragment, MainMenuFragment.newInstance())
            .add(R.id.filters_fragment, filtersFragment)
            .commit()
        showHomePage()
        loadAppData()
        fetchStartData()
        // Handled last, so a deeplink screen is pushed on top of the home page already in place.
        handleDeeplink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see this one, not the intent the
        // activity was first started with.
        setIntent(intent)
        handleDeeplink(intent)
    }

    private fun handleDeeplink(intent: Intent) {
        // Only intents carrying a data URI count as deeplinks; a plain launch intent is ignored
        // here.
        if (intent.data != null) navigationManager.handleDeeplink(this, intent)
    }

    /**
     * The splash covers the screen until the config and the categories are in; with no config and
     * no connection the no-connection screen follows.
     */
    private fun loadAppData() {
        // The three lambdas are next, error and completion: errors are only printed, and the
        // splash removal and connection check run only on completion, so after an error the splash
        // stays.
        appDataCollection.load().handleNetworking().bindToLifeCycle().subscribe({}, { it.printStackTrace() }) {
            removeSplash()
            if (appDataCollection.getAppConfig() == null && !NetworkHelper.isInternetConnected(this)) {
                onConnectionErrorShow()
            }
        }
    }

    /**
     * Profile (and its gender) for a logged-in user, then the cart, then the wishlist. A guest keeps
     * the gender picked on this device.
     */
    private fun fetchStartData() {
        val start = if (userRepository.isUserLoggedIn) {
            userRepository.fetchDataIfNeeded().flatMap(UserProfileGenderMapper(this))
        } else cartRepository.fetchCart(false)
        // flatMap chains the steps, so CartWishlistMapper starts only after the first source
        // emits; an error at any step skips the rest and is only printed.
        start.flatMap(CartWishlistMapper(this)).bindToLifeCycle().subscribe({}, { it.printStackTrace() })
    }

    private fun initToolbar() {
        ToolbarView.ToolbarBuilder(this, environmentHelper)
            .setWishListItem()
            .setCartItem()
            .setFiltersItem()
            .setListener(object : ToolbarView.ToolbarAction() {
                // Only the three items added above are routed; any other type is ignored.
                override fun onItemClicked(type: ToolbarItemType) {
                    when (type) {
                        ToolbarItemType.WISHLIST -> showWishlist()
                        ToolbarItemType.CART -> showCart()
                        ToolbarItemType.FILTERS -> showFilters()
                        else -> {}
                    }
                }

                override fun onToggleGenderMenu(view: View) = showGenderMenu(view)

                // Goes through the same handling as the system back key, so open drawers close
                // before any screen is left.
                override fun onBackClicked() = onBackPressed()

                override fun onDrawerToggle() {
                    if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    } else binding.mainDrawerLayout.openDrawer(GravityCompat.START)
                }
            })
            .build(binding.toolbar)

        // Values arrive untyped and are cast to the type each LiveData carries; a value of another
        // type would throw ClassCastException.
        toolbarViewModel.state.observe(this, ObserverAdapter { binding.toolbar.updateView(it as ToolbarViewModel.ToolbarState) })
        toolbarViewModel.title.observe(this, ObserverAdapter { binding.toolbar.setTitle(it as String?) })
        toolbarViewModel.showToolbar.observe(this, ObserverAdapter { binding.toolbar.visibility = (it as Boolean).mapToVisible() })
        toolbarViewModel.wishlistBadge.observe(this, ObserverAdapter { binding.toolbar.updateBadge(ToolbarItemType.WISHLIST, it as Int) })
        toolbarViewModel.cartBadge.observe(this, ObserverAdapter { binding.toolbar.updateBadge(ToolbarItemType.CART, it as Int) })
        // keeps the user's profile in the LiveData that screens read by value (review name, checkout addresses)
        userRepository.user.observe(this, object : androidx.lifecycle.Observer<Any?> { override fun onChanged(value: Any?) = Unit })
        // The side menu can be swiped open only on screens without a back arrow, the filters only
        // where the toolbar offers them.
        toolbarViewModel.mainMenuEnabled.observe(this, ObserverAdapter {
            binding.mainDrawerLayout.setDrawerLockMode(DrawerLockModeMapper(it as Boolean), GravityCompat.START)
        })
        toolbarViewModel.filtersMenuEnabled.observe(this, ObserverAdapter {
            binding.mainDrawerLayout.setDrawerLockMode(DrawerLockModeMapper(it as Boolean), GravityCompat.END)
        })
    }

    private fun initDrawers() {
        binding.mainDrawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // The view passed in tells which drawer opened; every drawer except the filters
                // one posts OPEN for the menu.
                if (drawerView == binding.filtersFragment) filtersFragment.onOpen(listingRepo)
                else EventBus.post(SimpleEvents.MenuAction(MenuState.OPEN))
            }

            override fun onDrawerClosed(drawerView: View) {
                // Only the side menu posts CLOSE; closing the filters drawer posts nothing.
                if (drawerView == binding.mainMenuFragment) EventBus.post(SimpleEvents.MenuAction(MenuState.CLOSE))
            }
        })
    }

    private fun showGenderMenu(view: View) {
        val genders = listOf(Gender.WOMEN, Gender.MEN, Gender.KIDS)
        PopupMenu(this, view).apply {
            // Item id and order are the list index, so a tap maps straight back: the second item,
            // id 1, sets Gender.MEN.
            genders.forEachIndexed { index, gender -> menu.add(0, index, index, gender.translation) }
            setOnMenuItemClickListener {
                genderRepository.setGender(genders[it.itemId])
                true
            }
        }.show()
    }

    override fun removeSplash() {
        // GONE rather than INVISIBLE, so the splash stops taking layout space and no longer
        // receives touches.
        binding.tempSplash.visibility = View.GONE
    }

    /**
     * Every screen opened from the side menu or a deeplink closes the drawers first.
     */
    override fun nextFragment(fragment: Fragment, clearStack: Boolean) {
        binding.mainDrawerLayout.closeDrawers()
        // With clearStack the stack is emptied here, before the base class adds the new screen.
        if (clearStack) clearStack()
        super.nextFragment(fragment, clearStack)
    }

    override fun onBackPressed() {
        val drawers = binding.mainDrawerLayout
        // Only the first matching case acts: an open filters drawer, then an open side menu, then
        // the top screen's own handler, then the base class's back step; finish runs only when
        // onBackClicked returns false.
        when {
            drawers.isDrawerOpen(GravityCompat.END) -> hideFilters()
            drawers.isDrawerOpen(GravityCompat.START) -> drawers.closeDrawer(GravityCompat.START)
            (getTopFragment() as? OnBackPressedHandler)?.onBackPressed() == true -> {}
            !onBackClicked() -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Constant.CHECKOUT_REQUEST -> {
                // The cart is refreshed after any checkout result, whatever the result code.
                cartRepository.updateCartAsyncData()
                when (resultCode) {
                    Constant.RESULT_MAIN -> showHomePage()
                    Constant.RESULT_ORDERS -> showOrders()
                    Constant.RESULT_CART -> showCart()
                    // The message is shown only when the result carries the extra; otherwise
                    // nothing is shown.
                    Constant.RESULT_CHECKOUT_MESSAGE -> data?.getStringExtra(Constant.CHECKOUT_MESSAGE)?.let {
                        ErrorMessageBuilder.withString(it).show(binding.root)
                    }
                }
            }
            // Back from the no-connection screen with a connection: the config and the home pages
            // are reloaded and the start chain runs again.
            Constant.NO_CONNECTION_REQUEST_CODE -> if (resultCode == RESULT_OK) {
                EventBus.post(CacheEvents.Config)
                EventBus.post(CacheEvents.AllHomePages)
                fetchStartData()
            }
        }
    }

    override fun showStaticPage(title: String, url: String) {
        // Picks ToolbaredActivity's implementation among the inherited ones.
        super<ToolbaredActivity>.showStaticPage(title, url)
    }

    override fun showProductListView(searchQuery: String?) {
        // Clearing the shared listing state and the filters view before pushing the list keeps a
        // previous search or filter from carrying over.
        listingRepo.clear()
        listingRepo.productCollection.searchQuery = searchQuery
        filtersFragment.onClearView()
        nextFragment(NewProductListFragment.newInstance(searchQuery.orEmpty()))
    }

    override fun showProductListView(categoryId: Int?, title: String?, params: List<String>?, link: String?) {
        listingRepo.clear()
        listingRepo.productCollection.apply {
            // A null category is stored as UNSET_VALUE rather than null.
            this.categoryId = categoryId ?: ProductCollection.UNSET_VALUE
            this.params = params
            this.link = link
        }
        filtersFragment.onClearView()
        nextFragment(NewProductListFragment.newInstance(title.orEmpty()))
    }

    fun showFilters() {
        binding.mainDrawerLayout.openDrawer(GravityCompat.END)
    }

    fun hideFilters() {
        binding.mainDrawerLayout.closeDrawer(GravityCompat.END)
    }

    fun showSizeTable(productId: Long) {
        startActivity(Intent(this, TableSizesActivity::class.java).putExtra(TableSizesActivity.PRODUCT_ID, productId))
    }

    fun showGallery(activity: Activity, uri: GalleryActivityUri) {
        // Started from the activity passed in, which need not be this one.
        activity.startActivity(Intent(activity, GalleryActivity::class.java).putExtras(uri.toArgs()))
    }

    /**
     * Checkout opens once the profile and the cart are loaded.
     */
    fun goToCheckout() {
        // Errors pass through defaultRxErrorHandler first; the checkout screen starts only when
        // the flow emits, and its result comes back to onActivityResult under CHECKOUT_REQUEST.
        checkoutController.startCheckoutFlow().handleError(defaultRxErrorHandler).bindToLifeCycle().subscribe({
            startActivityForResult(Intent(this, CheckoutActivity::class.java), Constant.CHECKOUT_REQUEST)
        }, { it.printStackTrace() })
    }

    fun shareApp() {
        ActivityHelper.startShareAppIntent(this)
    }

    override fun followOrder(url: String?) {
        // A null url opens nothing.
        url?.let { ActivityHelper.startWebPage(this, it) }
    }

    /**
     * The orders list reloads when it becomes active again and finds the id.
     */
    override fun onOrderCancel(id: Long) {
        // Stored before going back so the orders list finds it when it becomes active again.
        orderCancelId = id
        onBackClicked()
    }

    override fun goToReturnsAndExchanges(url: String?) {
        showExchangesAndReturns()
    }

    override fun downloadFV(invoiceUrl: String?) {
        // A null invoice url opens nothing.
        invoiceUrl?.let { ActivityHelper.startWebPage(this, it) }
    }

    override fun downloadCorrection(invoiceCorrectionUrl: String?) {
        invoiceCorrectionUrl?.let { ActivityHelper.startWebPage(this, it) }
    }
}
