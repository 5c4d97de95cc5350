/*
 * Turns deep-link intents into screen changes. handleDeeplink resolves the intent's URI to an
 * endpoint through the DeeplinkMapper, sends endpoints that need authorization to the login screen
 * when the user is not logged in, and hands every other known endpoint to one open method. Each
 * open method goes through handlerSafe. If the current activity already implements the expected
 * handler type, handlerSafe acts on it in place. Otherwise it starts a new activity whose intent
 * carries the same URI as data. Addresses the mapper cannot parse fall back to openShopPage, which
 * asks the shop API what the page is and feeds a generated deep link back into handleDeeplink;
 * handleUnknownUrl wraps plain web addresses as static-page deep links before the same dispatch.
 */
package com.zenvalix.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.app.TaskStackBuilder
import com.zenvalix.activity.NewSignActivity
import com.zenvalix.activity.main.MainActivity
import com.zenvalix.interfaces.routes.MainRouter
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.orders.Order
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.DeeplinkMapper
import com.zenvalix.navigation.deeplink.generateStaticPageUri
import com.zenvalix.navigation.deeplink.generateUri
import com.zenvalix.navigation.deeplink.uri.AddProductReviewUri
import com.zenvalix.navigation.deeplink.uri.FiltersStateUri
import com.zenvalix.navigation.deeplink.uri.GalleryActivityUri
import com.zenvalix.navigation.deeplink.uri.OrderDetailsUri
import com.zenvalix.navigation.deeplink.uri.PendingReturnUri
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.navigation.deeplink.uri.ProductReviewsUri
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.navigation.deeplink.uri.ProductViewUri
import com.zenvalix.navigation.deeplink.uri.PromotionDetailsUri
import com.zenvalix.navigation.deeplink.uri.ReturnsUri
import com.zenvalix.navigation.deeplink.uri.StylizationUri
import com.zenvalix.navigation.deeplink.uri.UnificationUri
import com.zenvalix.repository.userRepository.UserRepository
import com.zenvalix.services.aza.AzaApiConnectionInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

const val DEEP_LINK = "DEEP_LINK"

/**
 * Builds a multi-line text for logs: the whole URI, its scheme, its path, then one line per query
 * parameter name with that name's first value, ending with a blank line. For "?a=1&b=2" it adds
 * "query[a]: 1" and "query[b]: 2". handleDeeplink uses it for its success log.
 */
internal fun Uri.prettyPrint() : String {
    val builder = StringBuilder()
    builder.append("$this\n")
    builder.append("scheme: ${this.scheme}\n")
    builder.append("path: ${this.path}\n")
    queryParameterNames.forEach {
        builder.append("query[$it]: ${this.getQueryParameter(it)}\n")
    }
    return builder.append("\n").toString()
}

private inline fun <reified T> Context.isNot(functionNot: (context: Context) -> Unit): Context {
    if (this !is T)
        functionNot.invoke(this)
    return this
}

private inline fun <reified T> Context.isAndRun(function: (T) -> Unit): Context {
    if (this is T)
        function(this as T)
    return this
}

/**
 * Starts through startActivityForResult with request code 100, so the launching activity can
 * receive a result under that code; every handlerSafe fallback goes through here.
 */
internal fun Intent.start(activity: Activity) {
    activity.startActivityForResult(this, 100)
}

/**
 * Builds an explicit intent for this activity class with ACTION_VIEW and the deep link as its
 * data, then lets the caller add extras to the same intent before it is returned.
 */
internal fun <T> Class<T>.makeIntent(activity: Activity, deeplink: Uri, function: (Intent)->Unit = {}) : Intent {
    return Intent(activity, this).also {
        it.action = Intent.ACTION_VIEW
        it.data = deeplink
        function.invoke(it)
    }
}

/**
 * The mapper decides endpoints and whether login is required, the user repository supplies login
 * and rewards-membership state at the moment a link runs, and the API connection is used only by
 * openShopPage.
 */
class DefaultNavigationManager(
  private val _deeplinkMapper: DeeplinkMapper,
  private val userRepository: UserRepository,
  private val apiConnection: AzaApiConnectionInterface
) : NavigationManager {

  /**
   * Exposes the constructor's mapper; the lambdas in openStaticPageScreen and openSizeTable read
   * titles, URLs and product ids through it.
   */
  override val deepLinkMapper: DeeplinkMapper
    get() = _deeplinkMapper

  /**
   * Inside NewSignActivity it optionally clears the stack and selects the login fragment. From any
   * other activity it starts NewSignActivity and copies the incoming intent's string extra onto
   * the new intent. handleDeeplink passes its original intent here when it redirects an
   * unauthorized link, so that extra survives the detour to login.
   */
  override fun openLoginScreen(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<NewSignActivity>(
        activity,
        url,
        isNotTfunction = { NewSignActivity::class.java.makeIntent(activity, url).putExtraData(intent.getExtraData()) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          this.selectLoginFragment()
        }
    )
  }

  override fun openRegisterScreen(activity: Activity, url: Uri) {
    handlerSafe<NewSignActivity>(
        activity,
        url,
        isNotTfunction = { NewSignActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          selectRegisterFragment()
        }
    )
  }

  /**
   * Unlike most open methods, the clearStack flag is handed to showCart instead of triggering
   * clearStack() here. Only the in-place path reads the intent's extra.
   */
  override fun openCartScreen(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack -> showCart(clearStack, intent.getExtraData()) }
    )
  }

  override fun openWishlistScreen(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack -> showWishlist(clearStack) }
    )
  }

  override fun openHomeScreen(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack -> showHomePage() }
    )
  }

  override fun openAboutApp(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAboutApplication()
        }
    )
  }

  override fun openAboutShop(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAboutUs()
        }
    )
  }

  override fun openAppReview(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showRateApplication()
        }
    )
  }

  override fun openChangePassword(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showEditPasswordFragment()
        }
    )
  }

  /**
   * Typed against MainRouter rather than MainActivity, so any activity implementing MainRouter
   * edits in place. The ShipmentAddress extra is passed through as read, null included.
   */
  override fun openChangeShipmentAddress(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAddressEditionFragment(intent.getExtraData<ShipmentAddress>())
        }
    )
  }

  /**
   * A missing InvoiceAddress extra is replaced by InvoiceAddress.empty(), so the edit screen
   * always receives an address object.
   */
  override fun openChangeInvoiceAddress(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showInvoiceAddressEditionFragment(intent.getExtraData<InvoiceAddress>() ?: InvoiceAddress.empty())
        }
    )
  }

  override fun openReturn(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showReturnFragment(ReturnsUri.extractFromUri(url))
        }
    )
  }

  override fun openPendingReturn(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showPendingReturnFragment(PendingReturnUri.extractFromUri(url))
        }
    )
  }

  /**
   * Login state is read when the link runs: logged-in users see exchanges and returns, everyone
   * else the unauthorized returns screen.
   */
  override fun openMyReturns(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          if (userRepository.isUserLoggedIn) showExchangesAndReturns() else showUnauthorizedReturnsFragment()
        }
    )
  }

  override fun openReturnAuthorize(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showUnauthorizedReturnsFragment()
        }
    )
  }

  override fun openCheckout(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          goToCheckout()
        }
    )
  }

  override fun openContact(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showContact()
        }
    )
  }

  /**
   * Rewards members go to their points; non-members get the join screen with null as its argument.
   */
  override fun openJoinLoyalProgram(activity: Activity, url: Uri) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          if (userRepository.isRewardsProgramMember) showMyPoints() else showJoinLoyalProgramScreen(null)
        }
    )
  }

  /**
   * Non-members see the join screen with the intent's extra. Members go straight to showCart, with
   * true as the first argument where openCartScreen passes the clearStack flag. When a new
   * MainActivity is started, the extra is copied under the "extra" key.
   */
  override fun openJoinLoyal(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = {
          MainActivity::class.java.makeIntent(activity, url).also { it.putExtra("extra", intent.getExtraData()) }
        },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          if (userRepository.isRewardsProgramMember) showCart(true, intent.getExtraData()) else showJoinLoyalProgramScreen(intent.getExtraData())
        }
    )
  }

  override fun openOnlyLoyal(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showOnlyLoyalFragment(intent.getExtraData())
        }
    )
  }

  override fun openRewardsInfo(activity: Activity, url: Uri) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showRewardsInfo()
        }
    )
  }

  /**
   * Inside the lambda the receiver is MainActivity, so the argument-less openPromotion() resolves
   * to the activity's own method, not to this two-argument one.
   */
  override fun openPromotion(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          openPromotion()
        }
    )
  }

  /**
   * As in openPromotion, the one-argument call here resolves to the activity's method.
   */
  override fun openPromotionDetails(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          openPromotionDetails(PromotionDetailsUri.extractFromUri(url))
        }
    )
  }

  override fun openMyPoints(activity: Activity, url: Uri) {
    handlerSafe<MainRouter>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showMyPoints()
        }
    )
  }

  override fun openMyAccount(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showProfile()
        }
    )
  }

  override fun openMyAgreements(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAgreementsFragment()
        }
    )
  }

  /**
   * finish() runs inside also while the intent is being built. The current activity is therefore
   * already finishing when handlerSafe starts MainActivity, whereas the other open methods leave
   * the launching activity in place.
   */
  override fun openMyOrders(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = {
          MainActivity::class.java.makeIntent(activity, url).also {
            activity.finish()
          }
        },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showOrders()
        }
    )
  }

  /**
   * Details are shown only when an Order extra is present. The fallback copies that Order onto the
   * new intent under "extra", so a started MainActivity can read it again.
   */
  override fun openOrderDetails(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) { it.putExtra("extra", intent.getExtraData<Order>()) } },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          intent.getExtraData<Order>()?.let { showOrderDetails(it, OrderDetailsUri.extractFromUri(url)) }
        }
    )
  }

  /**
   * A missing userId or token query parameter is passed on as an empty string.
   */
  override fun openPasswordReset(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showResetPasswordFragment(url.getQueryParameter("userId") ?: "", url.getQueryParameter("token") ?: "")
        }
    )
  }

  /**
   * A non-null search value takes precedence. Only without one is the list built from categoryId,
   * title, params and link.
   */
  override fun openProductList(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          ProductListViewUri.extractFromUri(url).let { data ->
            data.search?.let {
              this.showProductListView(it)
            } ?: run {
              this.showProductListView(data.categoryId, data.title, data.params, data.link)
            }
          }
        }
    )
  }

  /**
   * The destructuring takes the first three components in order as id, title and source; a null
   * title becomes an empty string.
   */
  override fun openProductView(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          ProductViewUri.extractFromUri(url).let { (id, title, source) ->
            this.showProductView(
                ToolbarItemType.OTHER,
                id,
                title ?: "",
                source
            )
          }
        }
    )
  }

  override fun openRecommendApp(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          shareApp()
        }
    )
  }

  override fun openAppSettings(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAppSettings()
        }
    )
  }

  override fun openSettings(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showSettings()
        }
    )
  }

  /**
   * Accepts any NavigationHandler, not only MainActivity, because showStaticPage is a default
   * method of that interface. The title and target address both come from the mapper.
   */
  override fun openStaticPageScreen(activity: Activity, url: Uri) {
    handlerSafe<NavigationHandler>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showStaticPage(
              deepLinkMapper.extractTitle(url),
              deepLinkMapper.extractUrl(url).toString()
          )
        }
    )
  }

  /**
   * The analytics item is cast to Parcelable? so that putExtra picks the Parcelable overload; a
   * null item is stored as null.
   */
  override fun openProductSizeSubscribtion(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) { it.putExtra("extra", intent.getAnalyticsItem() as Parcelable?) } },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showProductSizeSubscription(ProductSizeSubscriptionUri.extractFromUri(url), intent.getAnalyticsItem())
        }
    )
  }

  /**
   * Same extra handling as openProductSizeSubscribtion: the analytics item travels under "extra"
   * on the fallback path.
   */
  override fun openProductReviews(activity: Activity, url: Uri, intent: Intent) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) { it.putExtra("extra", intent.getAnalyticsItem() as Parcelable?) } },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showProductReviews(ProductReviewsUri.extractFromUri(url), intent.getAnalyticsItem())
        }
    )
  }

  /**
   * The URI's open flag decides between showing and hiding the filters, so one endpoint serves
   * both directions.
   */
  override fun openFilters(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          if (FiltersStateUri.extractFromUri(url).open) showFilters() else hideFilters()
        }
    )
  }

  override fun openNewsletter(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showNewsletterSubscriptionFragment()
        }
    )
  }

  /**
   * When the extracted data has no url, nothing is shown, though the stack may already have been
   * cleared.
   */
  override fun openUnification(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          UnificationUri.extractFromUri(url).let {
            it.url?.let { url -> showUnificationFragment(url) }
          }
        }
    )
  }

  override fun openSearch(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showSearchFragment()
        }
    )
  }

  /**
   * The product id string becomes a Long, so "123" gives 123L. A missing id gives 0L, and a
   * non-numeric id throws NumberFormatException, which handleDeeplink catches.
   */
  override fun openSizeTable(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showSizeTable(deepLinkMapper.extractProductId(url)?.toLong() ?: 0L)
        }
    )
  }

  /**
   * Private, so it is reached only through the GALLERY endpoint; the activity itself is passed on
   * to showGallery.
   */
  private fun openGallery(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showGallery(activity, GalleryActivityUri.extractFromUri(url))
        }
    )
  }

  override fun openLanguagePicker(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showLanguagePicker()
        }
    )
  }

  override fun openStylization(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showStylization(StylizationUri.extractFromUri(url))
        }
    )
  }

  override fun openAddProductReview(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          addReviewToOrderProduct(AddProductReviewUri.extractFromUri(url))
        }
    )
  }

  /**
   * Private; reached only through the ABOUT_PAYPO endpoint in handleDeeplink.
   */
  private fun openAboutPayPo(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAboutPayPo()
        }
    )
  }

  /**
   * Private; both ABOUT_EKOMI and VERIFIED_OPINIONS lead here.
   */
  private fun openAboutEkomi(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showAboutEkomi()
        }
    )
  }

  override fun sendOpinion(activity: Activity, url: Uri) {
    handlerSafe<MainActivity>(
        activity,
        url,
        isNotTfunction = { MainActivity::class.java.makeIntent(activity, url) },
        isTFunction = { clearStack ->
          if (clearStack) this.clearStack()
          showSendOpinion()
        }
    )
  }

  /**
   * If the string already names a deep-link endpoint, it is parsed and dispatched as is. Otherwise
   * it is wrapped by generateStaticPageUri with the optional title and dispatched as a static
   * page.
   */
  override fun handleUnknownUrl(activity: Activity, url: String, title: String?): Boolean {
    return if (deepLinkMapper.containsDeeplinkEndpoint(url)) {
      val uri = Uri.parse(url)
      handleDeeplink(activity, uri.makeDeeplinkIntent())
    } else {
      val intent = generateStaticPageUri(url, title).makeDeeplinkIntent()
      handleDeeplink(activity, intent)
    }
  }

  /**
   * Returns true once a screen method ran, even when that only started a new activity. It returns
   * false when the intent has no data, when login is required, or when the endpoint is unknown.
   * For addresses the mapper rejects, it returns openShopPage's result.
   */
  override fun handleDeeplink(activity: Activity, intent: Intent): Boolean {
    if (activity == null)
      return false

    val url = intent.data ?: return false
    Timber.e("Deep link url to parse: $url")
    // Only IllegalArgumentException is caught here. NumberFormatException is a subclass, so a
    // non-numeric product id in openSizeTable also ends up as "not recognised". Other exceptions
    // propagate to the caller.
    try {
      val endpoint = deepLinkMapper.parseUrl(url)
      // The authorization check runs before any dispatch. The login screen receives the original
      // intent so its extra is kept, and false is returned even though a screen was opened.
      if (deepLinkMapper.isAuthorizationRequired(endpoint) && !userRepository.isUserLoggedIn) {
        openLoginScreen(activity, DeeplinkEndpoints.LOGIN.generateUri(), intent)
        Timber.e("Deeplink unauthorized access ($url)")
        return false
      }

      // Several endpoints share one handler: APP_REVIEW and RATE_APP, ABOUT_EKOMI and
      // VERIFIED_OPINIONS, MY_ORDERS and ORDERS, RECOMMEND_APP and SHARE_FRIENDS, and MY_PROMOTION
      // and PROMOTION.
      when (endpoint) {
        //MAIN OPEN
        DeeplinkEndpoints.CART_SCREEN -> openCartScreen(activity, url, intent)
        DeeplinkEndpoints.WISHLIST_SCREEN -> openWishlistScreen(activity, url)
        DeeplinkEndpoints.HOME_SCREEN -> openHomeScreen(activity, url)
        DeeplinkEndpoints.LOGIN -> openLoginScreen(activity, url, intent)
        DeeplinkEndpoints.REGISTER -> openRegisterScreen(activity, url)
        //INFORMATION VIEW
        DeeplinkEndpoints.STATIC_PAGE -> openStaticPageScreen(activity, url)
        DeeplinkEndpoints.ABOUT_APP -> openAboutApp(activity, url)
        DeeplinkEndpoints.ABOUT_SHOP -> openAboutShop(activity, url)
        DeeplinkEndpoints.APP_REVIEW -> openAppReview(activity, url)
        DeeplinkEndpoints.RATE_APP -> openAppReview(activity, url)
        DeeplinkEndpoints.ABOUT_PAYPO -> openAboutPayPo(activity, url)
        DeeplinkEndpoints.ABOUT_EKOMI -> openAboutEkomi(activity, url)
        DeeplinkEndpoints.VERIFIED_OPINIONS -> openAboutEkomi(activity, url)
        //USER ACCOUNT
        DeeplinkEndpoints.CHANGE_PASSWORD -> openChangePassword(activity, url)
        DeeplinkEndpoints.CHANGE_SHIPMENT_ADDRESS -> openChangeShipmentAddress(activity, url, intent)
        DeeplinkEndpoints.CHANGE_INVOICE_ADDRESS -> openChangeInvoiceAddress(activity, url, intent)
        //LOYAL
        DeeplinkEndpoints.CHECKOUT -> openCheckout(activity, url)
        DeeplinkEndpoints.CONTACT -> openContact(activity, url)
        DeeplinkEndpoints.REWARDS_INFO -> openRewardsInfo(activity, url)
        DeeplinkEndpoints.JOIN_LOYAL_PROGRAM -> openJoinLoyalProgram(activity, url)
        DeeplinkEndpoints.JOIN_LOYAL -> openJoinLoyal(activity, url, intent)
        DeeplinkEndpoints.ONLY_LOYAL -> openOnlyLoyal(activity, url, intent)
        DeeplinkEndpoints.MY_POINTS -> openMyPoints(activity, url)
        //USER DATA
        DeeplinkEndpoints.MY_ACCOUNT -> openMyAccount(activity, url)
        DeeplinkEndpoints.MY_AGREEMENTS -> openMyAgreements(activity, url)
        DeeplinkEndpoints.MY_ORDERS -> openMyOrders(activity, url)
        DeeplinkEndpoints.ORDERS -> openMyOrders(activity, url)
        DeeplinkEndpoints.MY_RETURNS -> openMyReturns(activity, url)
        DeeplinkEndpoints.PASSWORD_RESET -> openPasswordReset(activity, url)
        //PRODUCTS
        DeeplinkEndpoints.PRODUCT_LIST -> openProductList(activity, url)
        // openShopPage is tried first. It returns false only for non-https addresses or ones with
        // a query string, and only then is the URI read as an in-app product link.
        DeeplinkEndpoints.PRODUCT_VIEW -> if (!openShopPage(activity, url)) openProductView(activity, url)
        DeeplinkEndpoints.RECOMMEND_APP -> openRecommendApp(activity, url)
        DeeplinkEndpoints.SHARE_FRIENDS -> openRecommendApp(activity, url)
        DeeplinkEndpoints.SIZE_SUBSCRIPTION -> openProductSizeSubscribtion(activity, url, intent)
        DeeplinkEndpoints.PRODUCT_REVIEWS -> openProductReviews(activity, url, intent)
        //MISC
        DeeplinkEndpoints.UNIFICATION -> openUnification(activity, url)
        DeeplinkEndpoints.APP_SETTINGS -> openAppSettings(activity, url)
        DeeplinkEndpoints.FILTERS -> openFilters(activity, url)
        DeeplinkEndpoints.NEWSLETTER -> openNewsletter(activity, url)
        DeeplinkEndpoints.SEARCH -> openSearch(activity, url)
        DeeplinkEndpoints.SIZE_TABLE -> openSizeTable(activity, url)
        DeeplinkEndpoints.ORDER_DETAILS -> openOrderDetails(activity, url, intent)
        DeeplinkEndpoints.LANGUAGE_PICKER -> openLanguagePicker(activity, url)
        DeeplinkEndpoints.SEND_OPINION -> sendOpinion(activity, url)
        DeeplinkEndpoints.STYLIZATION -> openStylization(activity, url)
        DeeplinkEndpoints.GALLERY -> openGallery(activity, url)
        DeeplinkEndpoints.ADD_PRODUCT_REVIEW -> openAddProductReview(activity, url)
        DeeplinkEndpoints.MY_PROMOTION -> openPromotion(activity, url)
        DeeplinkEndpoints.PROMOTION -> openPromotion(activity, url)
        DeeplinkEndpoints.PROMOTION_DETAILS -> openPromotionDetails(activity, url)
        DeeplinkEndpoints.SETTINGS -> openSettings(activity, url)
        DeeplinkEndpoints.RETURN_PENDING -> openPendingReturn(activity, url)
        DeeplinkEndpoints.RETURNS -> openReturn(activity, url)
        DeeplinkEndpoints.RETURN_AUTHORIZE -> openReturnAuthorize(activity, url)
        else -> {
          Timber.e("Deeplink not recognised ($url)")
          return false
        }
      }
    } catch (illegal: IllegalArgumentException) {
      // not parsed
      Timber.e("Deeplink not recognised ($url)")
      // An address that does not parse can still be a shop web page, so the result depends on
      // openShopPage's scheme and query check.
      return openShopPage(activity, url)
    }
    // Reached only after a when branch ran without returning.
    Timber.e("Deeplink handled successfully: \n${url.prettyPrint()}")
    return true
  }

  /**
   * A shop page address that carries no app parameters (a product's or a category's page): the shop
   * tells which product or category it is, opened as a home page banner opens them.
   */
  private fun openShopPage(activity: Activity, url: Uri): Boolean {
    // Only https addresses without any query string qualify. For example, an https address ending
    // in "?x=1" returns false at once, and the caller goes on as if this did not apply.
    if (url.scheme != "https" || url.query != null) return false
    // The lookup is asynchronous: true is returned before the answer arrives, and navigation
    // happens later on the main thread. A null path is sent as an empty string.
    apiConnection.getInformationFromUrl(url.path.orEmpty()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
      val link = response.redirectUrl.linkHrefMobile
      // Product ids are checked before category ids, and a null id counts as -1, so any id of 0 or
      // more is used. For productId 42 it builds ProductViewUri(42, "", false). With neither id,
      // the branch yields null and no navigation follows.
      when {
        (link.productId ?: -1) > -1 -> ProductViewUri(link.productId!!.toLong(), "", false)
        (link.categoryId ?: -1) > -1 -> ProductListViewUri(link.categoryId, link.categoryName, link.params, url.toString())
        else -> null
      }?.let { handleDeeplink(activity, it.generateUri().makeDeeplinkIntent()) }
    }, { Timber.e(it, "Shop page not recognised ($url)") })
    // True here means "taken over", not "opened": the outcome is known only when the subscription
    // fires.
    return true
  }

  // Runs isTFunction on the activity when it is a T, otherwise starts the intent from isNotTfunction
  private inline fun <reified T : NavigationHandler> handlerSafe(
      activity: Activity,
      url: Uri,
      isNotTfunction: () -> Intent,
      isTFunction: T.(clearStack: Boolean) -> Unit
  ) {
    // The type check works at runtime because the function is inline with a reified T. The
    // fallback intent always comes from isNotTfunction, whatever the activity is.
    if (activity !is T) {
      isNotTfunction.invoke().start(activity)
    } else {
      // The clearStack query parameter becomes true only when it equals "true" ignoring case, so
      // "?clearStack=TRUE" gives true, while "1" or no parameter gives false.
      activity.isTFunction(url.getQueryParameter("clearStack").toBoolean())
    }
  }

  private fun startActivity(activity: Activity, target: Class<*>) {
    activity.startActivity(Intent(activity, target))
  }

  private fun buildTask(activity: Activity, intent: Intent) {
    TaskStackBuilder.create(activity).also {
      it.addNextIntentWithParentStack(intent)
      it.startActivities()
    }
  }
}
