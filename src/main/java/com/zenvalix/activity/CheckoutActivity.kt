/*
 * Hosts the checkout flow: it swaps fragments into one container, keeps the toolbar in sync with a
 * shared view model, and acts as the router that the checkout fragments call back into. The master
 * fragment drives the steps through CheckoutMasterFragmentViewModel. The activity sends the chosen
 * payment to the API, mirrors the selections into the summary and shipment child fragments, and
 * saves the chosen ids in PreferenceRepository. Pickup-point selection goes either to a map
 * fragment or to a SearchDialog, and both paths end in setCollectionPoint. Once an order exists,
 * startPaymentFlow picks a web view or a result screen, and the closing methods finish with a
 * result code for the caller.
 */
package com.zenvalix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.zenvalix.Application
import com.zenvalix.R
import com.zenvalix.activity.base.ToolbaredActivity
import com.zenvalix.activity.main.ToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.hideGenderPicker
import com.zenvalix.activity.main.setTitle
import com.zenvalix.activity.main.showBack
import com.zenvalix.events.model.NetworkingEvents
import com.zenvalix.events.registerForBus
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.checkout.CheckoutAddressProvider
import com.zenvalix.fragment.checkout.CheckoutMapFragment
import com.zenvalix.fragment.checkout.CheckoutMasterFragment
import com.zenvalix.fragment.checkout.CheckoutMasterFragmentViewModel
import com.zenvalix.fragment.checkout.PaymentFlow
import com.zenvalix.fragment.checkout.PayUStatusFragment
import com.zenvalix.fragment.checkout.PaymentWebViewFragment
import com.zenvalix.fragment.checkout.ResultFragment
import com.zenvalix.fragment.staticPage.StaticPageFragment
import com.zenvalix.fragment.userProfile.SEARCH_MODE_CITIES_v2
import com.zenvalix.fragment.userProfile.SEARCH_MODE_NOVAPOSHTA
import com.zenvalix.fragment.userProfile.SEARCH_MODE_SKY_NOVAPOSHTA_CITY
import com.zenvalix.fragment.userProfile.SEARCH_MODE_SKY_NOVAPOSHTA_POINT
import com.zenvalix.fragment.userProfile.SEARCH_MODE_SKY_UKR_CITY
import com.zenvalix.fragment.userProfile.SEARCH_MODE_SKY_UKR_POINT
import com.zenvalix.fragment.userProfile.SEARCH_PICKUP_POINTS
import com.zenvalix.fragment.userProfile.SearchDialog
import com.zenvalix.fragment.userProfile.SearchDialogListener
import com.zenvalix.interfaces.AddressesChangeInterface
import com.zenvalix.interfaces.CheckoutInterface
import com.zenvalix.interfaces.DialogFragmentInterface
import com.zenvalix.interfaces.OnBackPressedHandler
import com.zenvalix.interfaces.routes.CheckoutRouter
import com.zenvalix.manager.PaymentsManager
import com.zenvalix.manager.analytics.AnalyticsConst
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.BaseResponseMessage
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.cart.CartData
import com.zenvalix.model.azaApi.cart.PromoInfo
import com.zenvalix.model.azaApi.checkout.AddressToCheckout
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.model.enums.PaymentType
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.model.uaExtras.NovaposhtaPointForCity
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.Constant
import com.zenvalix.util.helpers.KeyboardHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.utils._isNotEmpty
import com.zenvalix.utils.view.mapToVisible
import com.zenvalix.view.toolbar.ToolbarView
import com.google.android.gms.maps.model.LatLng

import java.util.LinkedList

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutActivity : ToolbaredActivity(),
    CheckoutRouter, CheckoutInterface, AddressesChangeInterface, PaymentFlow, CheckoutAddressProvider, DialogFragmentInterface {

  private val preferenceRepository: PreferenceRepository by lazy { this.getKoinScope().get() }
  private val environmentHelper: EnvironmentHelper by lazy { this.getKoinScope().get() }
  private val toolbarViewModel: ToolbarViewModel by viewModel()
  /**
   * The view model is built with the base class's defaultRxErrorHandler, so its Rx errors go
   * through the same handler as the activity's.
   */
  private val checkoutMasterFragmentViewModel: CheckoutMasterFragmentViewModel by viewModel { parametersOf(defaultRxErrorHandler) }

  /**
   * Built during construction from the base class's apiDataSource. The selected payment and
   * shipment methods kept here feed the price getters and selectPayment.
   */
  override val paymentManager: PaymentsManager = PaymentsManager(apiDataSource)
  override val fragmentsContainer: Int = R.id.container
  private val checkoutStack: LinkedList<Pair<String, ToolbarChildFragment>> = LinkedList()
  private var currentStack: ToolbarItemType = ToolbarItemType.HOME

    private var currentFragment: ToolbarChildFragment? = null
  var masterFragment: CheckoutMasterFragment? = null

  var toolbar: ToolbarView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_checkout)

        // Stores -1 as the shipment method id before any fragment is created, so the fragments
        // start from that value rather than one saved earlier.
        preferenceRepository.saveShipmentMethodId(-1)
        Application.instance.enableWebViewDebugging()

    // Must be assigned before initFirstView, which dereferences it with !!.
    masterFragment = CheckoutMasterFragment()
    initAndSetUpActionBar()
    initFirstView()

    SunriseManager.screenView(AnalyticsConst.Screen.checkout)
  }

    private fun initAndSetUpActionBar() {
        toolbar = findViewById(R.id.toolbar)

    toolbar?.let {
      // Builds the toolbar only when the layout contains R.id.toolbar. The back arrow goes through
      // onBackPressed, so it follows the same step-back rules as the system back key.
      ToolbarView.ToolbarBuilder(this, environmentHelper)
        .setBackEnabled(true)
        .setListener(object : ToolbarView.ToolbarAction() {
          override fun onBackClicked() {
            onBackPressed()
          }
        })
        .build(it)
    }

    // These observers tie the toolbar to ToolbarViewModel. Any fragment that updates the shared
    // view model changes the state, title or visibility shown here.
    toolbarViewModel.state.observe(this) {
      toolbar?.updateView(it)
    }

    toolbarViewModel.title.observe(this) {
      toolbar?.setTitle(it)
    }

    toolbarViewModel.showToolbar.observe(this) {
      toolbar?.visibility = it.mapToVisible()
    }

    // Sets the starting toolbar: back arrow shown, extra buttons and gender picker hidden, and the
    // addresses title.
    toolbarViewModel.update {
      it.showBack()
        .hideExtraButtons()
        .hideGenderPicker()
        .setTitle(getString(R.string.addresses))
    }
  }

  private fun initFirstView() {
    dismissLoading()
    nextFragment(masterFragment!!)
  }

  /**
   * Counts the shipment price only when both a payment method and a shipment method are selected.
   * Otherwise it is 0.0, even if a shipment method alone is set.
   */
  private val selectedShipmentPrice: Double
    get() {
      var price = 0.0
      if (paymentManager.selectedPaymentMethod != null && paymentManager.selectedShipmentMethod != null) {
          price = paymentManager.selectedShipmentMethod!!.price
      }
      return price
    }

  /**
   * Adds the cart total to the shipment price. For example, a cart of 100.0 with a selected
   * shipment costing 12.5 gives 112.5. With no payment method chosen it gives 100.0, and with no
   * cart loaded it gives just the shipment price.
   */
  override val orderTotalPrice: Double
    get() {
      var total = 0.0
      val cart = cartRepository.cart.value
      if (cart != null) {
          total = cart.getTotalPrice()
      }
      return total + selectedShipmentPrice
    }

  override fun onBackPressed() {
    // While the master fragment is on top, back only moves the view model one step back and never
    // finishes the activity from here.
    if (getTopFragment() is CheckoutMasterFragment) {
        checkoutMasterFragmentViewModel.previousStep()
        return
    }
    // Any other top fragment that implements OnBackPressedHandler can consume the event by
    // returning true. If it doesn't, the base class's onBackClicked is tried, and the activity
    // finishes only when that returns false.
    if (getTopFragment() is OnBackPressedHandler) {
          if (getTopFragment() != null) {
              if ((getTopFragment() as OnBackPressedHandler).onBackPressed()) {
                  return
              }
          }
    }
    if (!onBackClicked()) {
          finish()
      }
  }

  override fun selectPayment(paymentMethod: PaymentMethod, promoInfo: List<PromoInfo>?) {
    // Does nothing while the payment method list is empty. Otherwise it keeps the current shipment
    // method, or falls back to the first shipment method of the selected payment method. It then
    // saves both ids and pushes shipment, payment and promo info into the summary. The summary
    // fragment must already exist, because it is reached with !!.
    if (paymentManager.paymentMethodsList._isNotEmpty()) {
      val shipmentMethod = paymentManager.selectedShipmentMethod
        ?: paymentManager.selectedPaymentMethod?.shipmentMethods!![0]

      preferenceRepository.savePaymentMethodId(paymentMethod.id)
      preferenceRepository.saveShipmentMethodId(shipmentMethod!!.id)
      masterFragment?.checkoutSummaryFragment!!.onSelectShipmentMethod(shipmentMethod)
      masterFragment?.checkoutSummaryFragment!!.onSelectPaymentMethod()
      masterFragment?.checkoutSummaryFragment!!.onPromoInfo(promoInfo)
          masterFragment?.onPaymentSelected(paymentMethod)
    }
  }


  /**
   * Returns null when the user has no default shipment address. Otherwise it converts that address
   * with getAddressToCheck.
   */
  override val address: AddressToCheckout?
    get() {
      val shipmentAddress = userRepository.user.value?.defaultShipmentAddress
      return if (shipmentAddress != null) {
          getAddressToCheck(shipmentAddress)
      } else null
    }

  /**
   * Reads the address from the master view model rather than the user repository, so the summary
   * shows whatever address the checkout steps last stored there.
   */
  override fun onAddressChanged() {
    masterFragment?.checkoutSummaryFragment?.setUpAddressSection(
        checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress)
  }

  override fun setCollectionPoint(
        pointName: String,
        pointCity: String,
        cityId: String,
        pointAddress: String,
        pointDescription: String,
        shipmentMethod: ShipmentMethod,
        divisionType: String
  ) {
        // Forwards the chosen point to the shipment fragment with all its fields. The summary gets
        // only the description, which it shows as the collection point address.
        masterFragment?.checkoutShipmentFragmentCheckout?.setCollectionPoint(
            pointName, pointCity, cityId, pointAddress, pointDescription, shipmentMethod, divisionType)
        masterFragment?.checkoutSummaryFragment?.setCollectionPointAddress(pointDescription)
  }

  override fun sendPaymentToCheckout(paymentToCheckout: PaymentToCheckout) {
    apiDataSource.setPaymentToCheckout(paymentToCheckout).bindToLifeCycle()
      .subscribe(object : AzaApiCallback<CartData>() {
        override fun onFailure(error: AzaApiError) {
          // The root content view is used as the anchor for the helper's connection and error
          // feedback.
          val view = window.decorView.findViewById<View>(android.R.id.content)

          // The lambda passed to the connectivity check registers a bus listener for
          // NoInternetConnectionEvent. When an event arrives whose uuid matches the id the helper
          // gives it, the same payment is sent again. When the check reports a connection, the API
          // error is shown and the master fragment shows its next-step error.
          if(NetworkHelper.isInternetConnected(this@CheckoutActivity, view, true) {
              this@CheckoutActivity.registerForBus(NetworkingEvents.NoInternetConnectionEvent::class.java) { event ->
                if (it == event.uuid) {
                  sendPaymentToCheckout(paymentToCheckout)
                }
              }
            }) {
            NetworkHelper.onResponseFailure(view, error)
            masterFragment?.showNextStepError()
          }
        }

        override fun onResult(cart: CartData) {
               try {
                   // Analytics run first. The address section is then refreshed, and the payment
                   // selection is reapplied with the promo info returned by the server. Only after
                   // that does the view model move to the final step. Any exception in this chain
                   // ends the activity.
                   cart.analyticsItem?.let { AnalyticsManager.addPaymentInfo(it) }
                   val sunriseManager = SunriseManager.addShipmentInfo()
                   paymentManager.selectedPaymentMethod?.paymentMethodType?.let { sunriseManager.addPaymentInfo(it) }

                   onAddressChanged()

                   // Set payment data
                   selectPayment(paymentManager.selectedPaymentMethod!!, cart.cart.promoInfo)
                   checkoutMasterFragmentViewModel.finalStep()
               } catch (e : Exception) {
                   e.printStackTrace()
                   finish()
               }
        }
      })
  }

  /**
   * Includes invoice fields only when the user wants an invoice and has a default invoice address.
   * Otherwise vat_address is false and no invoice data is sent. Null shipment fields become empty
   * strings, except firstName and fatherName, which are passed as they are. Both rules flags are
   * always true.
   */
  private fun getAddressToCheck(shipmentAddress: ShipmentAddress): AddressToCheckout {
    val invoiceAddress = userRepository.user.value?.defaultInvoiceAddress
    return if (preferenceRepository.wantInvoice() && invoiceAddress != null) {
      AddressToCheckout(
        shipmentAddress.firstName,
        shipmentAddress.lastName ?: "",
        shipmentAddress.fatherName,
        shipmentAddress.phone ?: "",
        shipmentAddress.street ?: "",
        shipmentAddress.street_no ?: "",
        shipmentAddress.street_no2 ?: "",
        shipmentAddress.post ?: "",
        shipmentAddress.city ?: "",
        shipmentAddress.country ?: "",
        shipmentAddress.region ?: "",
        shipmentAddress.district ?: "",
        true,
        invoiceAddress.name,
        invoiceAddress.nip,
        invoiceAddress.street,
        invoiceAddress.post,
        invoiceAddress.city,
        invoiceAddress.country,
        rules_news = true,
        rules_regulations = true
      )
    } else AddressToCheckout(
      shipmentAddress.firstName,
      shipmentAddress.lastName ?: "",
      shipmentAddress.fatherName,
      shipmentAddress.phone ?: "",
      shipmentAddress.street ?: "",
      shipmentAddress.street_no ?: "",
      shipmentAddress.street_no2 ?: "",
      shipmentAddress.post ?: "",
      shipmentAddress.city ?: "",
      shipmentAddress.country ?: "",
      shipmentAddress.region ?: "",
      shipmentAddress.district ?: "",
      vat_address = false,
      rules_news = true,
      rules_regulations = true
    )
  }

    fun setBackEnabled() {
        toolbar?.setBackEnabled()
    }

    override fun showStaticPage(title: String, url: String) {
        nextFragment(StaticPageFragment.custom(title, url))
    }

  /**
   * Returns the message text to the caller under the "checkout_message" extra with
   * RESULT_CHECKOUT_MESSAGE, then closes.
   */
  fun closeActivityWithMessage(message: BaseResponseMessage) {
      val data = Intent()
      data.putExtra("checkout_message", message.message)
      setResult(Constant.RESULT_CHECKOUT_MESSAGE, data)
      finish()
  }

  override fun closeActivityWithMessage(message: List<BaseResponseMessage>?) {
      // Uses only the first message. With a null or empty list, the activity stays open.
      message?.getOrNull(0)?.let { closeActivityWithMessage(it) }
  }

  override fun clearStack() {
    // Pops until exactly one back-stack entry, the oldest, is left. With zero or one entries,
    // nothing is popped.
    while (supportFragmentManager.backStackEntryCount > 1) {
      supportFragmentManager.popBackStackImmediate()
    }
  }

  override fun removeSplash() {
  }

  override fun showMyPoints() {
  }

  override fun showMeestMap(item: ShipmentMethod, cityID: String, map: Boolean?) {
    // A map value of true opens the map fragment centred on the position already stored on the
    // item. A false or null value opens a search dialog instead: city search when no city id is
    // known yet, pickup-point search once one is.
    if (map == true) {
      val markerData = item.position

      nextFragment(
        CheckoutMapFragment.newInstance(
          "MEEST",
          item,
          CheckoutMapFragment.MapType.MEEST,
          checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
          cityID,
          markerData
        )
      )
    } else {
      // 9: city search, 8: point search
      val pickerMode = if (cityID.isEmpty()) SEARCH_MODE_CITIES_v2 else SEARCH_PICKUP_POINTS
      val searchDialog = SearchDialog.newInstance(pickerMode, cityID, true)

      searchDialog.setSearchDialogListener(object : SearchDialogListener {
        override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
          if (pickerMode == SEARCH_PICKUP_POINTS) {
            // A picked point stores its coordinates on the item, or clears them when the result
            // has no latitude. Its idRef, address and division type become the collection point.
            val location = if (data.latitude != null) LatLng(data.latitude!!, data.longitude!!) else null
            item.position = location
            setCollectionPoint(data.idRef ?: "", item.pointCity ?: "", cityID, data.getAddress() ?: "", data.getAddress() ?: "", item, data.divisionType ?: "")
          } else {
            // A picked city is recorded with its idRef as both the point name and the city id,
            // with empty address fields. This lets a later call search points inside that city.
            setCollectionPoint(data.idRef ?: "", data.getAddress() ?: "", data.idRef ?: "", "", "", item, "")
          }
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()
        }

        // When the search finds nothing, the dialog is closed and the map fragment opens without a
        // stored marker position.
        override fun onNoItemsAvailable() {
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()

          nextFragment(
            CheckoutMapFragment.newInstance(
              "MEEST",
              item,
              CheckoutMapFragment.MapType.MEEST,
              checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
              cityID
            )
          )
        }
      })
      // Unlike the other three pickers, this one passes true as the third argument to
      // SearchDialog.newInstance.
      searchDialog.show(supportFragmentManager.beginTransaction(), SearchDialog.TAG)
    }
  }

  /**
   * Same flow as showMeestMap, but with the Nova Poshta map type and search modes, and no extra
   * dialog arguments.
   */
  override fun showNovaPoshta(item: ShipmentMethod, cityID: String, map: Boolean?) {
    if (map == true) {
      val markerData = item.position

      nextFragment(
        CheckoutMapFragment.newInstance(
          "NOVAPOSHTA",
          item,
          CheckoutMapFragment.MapType.NOVA_POSHTA,
          checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
          cityID,
          markerData
        )
      )
    } else {
      // 3: city search, 8: point search
      val pickerMode = if (cityID.isEmpty()) SEARCH_MODE_NOVAPOSHTA else SEARCH_PICKUP_POINTS
      val searchDialog = SearchDialog.newInstance(pickerMode, cityID)

      searchDialog.setSearchDialogListener(object : SearchDialogListener {
        override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
          if (pickerMode == SEARCH_PICKUP_POINTS) {
            val location = if (data.latitude != null) LatLng(data.latitude!!, data.longitude!!) else null
            item.position = location
            setCollectionPoint(data.idRef ?: "", item.pointCity ?: "", cityID, data.getAddress() ?: "", data.getAddress() ?: "", item, data.divisionType ?: "")
          } else {
            setCollectionPoint(data.idRef ?: "", data.getAddress() ?: "", data.idRef ?: "", "", "", item, "")
          }
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()
        }

        override fun onNoItemsAvailable() {
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()

          nextFragment(
            CheckoutMapFragment.newInstance(
              "NOVAPOSHTA",
              item,
              CheckoutMapFragment.MapType.NOVA_POSHTA,
              checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
              cityID
            )
          )
        }
      })
      searchDialog.show(supportFragmentManager.beginTransaction(), SearchDialog.TAG)
    }
  }

  /**
   * Sky variant of the same flow. The dialog also receives the item's sky_point_service_id. A
   * picked point fills the city from cityDescription and the address from getFullAddress. A picked
   * city uses ref in place of idRef.
   */
  override fun showSkyPointNp(item: ShipmentMethod, cityID: String, map: Boolean?) {
    if (map == true) {
      val markerData = item.position

      nextFragment(
        CheckoutMapFragment.newInstance(
          "SKY",
          item,
          CheckoutMapFragment.MapType.SKY_NP,
          checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
          cityID,
          markerData
        )
      )
    } else {
      // 4: city search, 5: point search
      val pickerMode = if (cityID.isEmpty()) SEARCH_MODE_SKY_NOVAPOSHTA_CITY else SEARCH_MODE_SKY_NOVAPOSHTA_POINT
      val searchDialog = SearchDialog.newInstance(pickerMode, cityID, false, item.sky_point_service_id)

      searchDialog.setSearchDialogListener(object : SearchDialogListener {
        override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
          // The branch checks the Sky point mode rather than SEARCH_PICKUP_POINTS, because this
          // dialog was opened with the Sky-specific modes.
          if (pickerMode == SEARCH_MODE_SKY_NOVAPOSHTA_POINT) {
            val location = if (data.latitude != null) LatLng(data.latitude!!, data.longitude!!) else null
            item.position = location
            setCollectionPoint(data.ref ?: "", data.cityDescription ?: "", cityID, data.getFullAddress() ?: "", data.getAddress() ?: "", item, data.divisionType ?: "")
          } else {
            setCollectionPoint(data.ref ?: "", data.ref ?: "", data.ref ?: "", "", "", item, "")
          }
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()
        }

        override fun onNoItemsAvailable() {
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()

          nextFragment(
            CheckoutMapFragment.newInstance(
              "SKY",
              item,
              CheckoutMapFragment.MapType.SKY_NP,
              checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
              cityID
            )
          )
        }
      })
      searchDialog.show(supportFragmentManager.beginTransaction(), SearchDialog.TAG)
    }
  }

  /**
   * Matches showSkyPointNp except for the map type and the city and point search modes.
   */
  override fun showSkyPointUkr(item: ShipmentMethod, cityID: String, map: Boolean?) {
    if (map == true) {
      val markerData = item.position

      nextFragment(
        CheckoutMapFragment.newInstance(
          "SKY",
          item,
          CheckoutMapFragment.MapType.SKY_URK,
          checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
          cityID,
          markerData
        )
      )
    } else {
      // 6: city search, 7: point search
      val pickerMode = if (cityID.isEmpty()) SEARCH_MODE_SKY_UKR_CITY else SEARCH_MODE_SKY_UKR_POINT
      val searchDialog = SearchDialog.newInstance(pickerMode, cityID, false, item.sky_point_service_id)

      searchDialog.setSearchDialogListener(object : SearchDialogListener {
        override fun onItemPicked(data: NovaposhtaPointForCity, pickerMode: Int, phrase: String?) {
          if (pickerMode == SEARCH_MODE_SKY_UKR_POINT) {
            val location = if (data.latitude != null) LatLng(data.latitude!!, data.longitude!!) else null
            item.position = location
            setCollectionPoint(data.ref ?: "", data.cityDescription ?: "", cityID, data.getFullAddress() ?: "", data.getAddress() ?: "", item, data.divisionType ?: "")
          } else {
            setCollectionPoint(data.ref ?: "", data.ref ?: "", data.ref ?: "", "", "", item, "")
          }
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()
        }

        override fun onNoItemsAvailable() {
          KeyboardHelper.hideKeyboard(this@CheckoutActivity)
          searchDialog.dismiss()

          nextFragment(
            CheckoutMapFragment.newInstance(
              "SKY",
              item,
              CheckoutMapFragment.MapType.SKY_URK,
              checkoutMasterFragmentViewModel.shipmentAddress.value?.defaultShipmentAddress?.getShipmentAddressTextForGeo(),
              cityID
            )
          )
        }
      })
      searchDialog.show(supportFragmentManager.beginTransaction(), SearchDialog.TAG)
    }
  }

  override fun onConnectionErrorShow() {
    Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
  }


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }


  // *****************
  // ***  Payments ***
  // *****************
  override fun startPaymentFlow(orderId: String, paymentMethod: PaymentMethod, redirectUrl: String?) {
    // TWISTO and PAYU continue in a payment web view. COD and OFFLINE go straight to a success
    // result for the order. Any other payment type leaves the screen unchanged.
    when (paymentMethod.paymentMethodType) {
      PaymentType.TWISTO, PaymentType.PAYU -> onPaymentWebView(orderId, paymentMethod, redirectUrl)
      PaymentType.COD, PaymentType.OFFLINE -> onResult(true, orderId)
      else -> {
      }
    }
  }

  override fun onResult(isSuccess: Boolean, orderId: String?) {
    // Each of these three navigation callbacks wraps its fragment change in runOnUIThread, so it
    // can be called from threads other than the main one.
    runOnUIThread { nextFragment(ResultFragment.newInstance(isSuccess, orderId)) }
  }

  override fun onPayUStatus(orderId: String?) {
    runOnUIThread { nextFragment(PayUStatusFragment.newInstance(orderId)) }
  }

  override fun onPaymentWebView(orderId: String, type: PaymentMethod, redirectUrl: String?) {
    runOnUIThread { nextFragment(PaymentWebViewFragment.newInstance(orderId, type, redirectUrl)) }
  }

    private fun getFragmentContainerId(isFullScreen: Boolean): Int {
        return if (isFullScreen) {
            R.id.parent_container
        } else R.id.container
    }

    override fun backToSummary() {
    // Goes back through the base class's onBackClicked, without the top-fragment handling that
    // onBackPressed applies.
    onBackClicked()
  }

  override fun orderAgain() {
    // Calls returnToApp without arguments, so the declared default for loginAction decides between
    // the login screen and returning to the cart.
    returnToApp()
  }

  override fun showHomeScreen() {
      // Logs the thank-you-page action and then hands control back to the caller with RESULT_MAIN;
      // showOrders does the same with RESULT_ORDERS.
      SunriseManager.thankYouPageContinueShopping()
      setResult(Constant.RESULT_MAIN)
      finish()
  }

  override fun showOrders() {
      SunriseManager.thankYouPageCheckMyOrders()
      setResult(Constant.RESULT_ORDERS)
      finish()
  }

  override fun returnToApp(loginAction: Boolean) {
      // When loginAction is true, the sign-in screen opens for a LOGIN_REQUEST result and checkout
      // stays open underneath. The no-history flag keeps that screen off the stack once the user
      // leaves it. Otherwise the activity returns RESULT_CART and closes.
      if (loginAction) {
      val intent = Intent(this, NewSignActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP)
      }
      this.startActivityForResult(intent, Constant.LOGIN_REQUEST)
    } else {
      setResult(Constant.RESULT_CART)
      finish()
    }
  }

  override fun onDialogDismissed() {
      // Forwards the dismissal so the master fragment can react when its dialog closes.
      masterFragment?.onDialogDismiss()
  }
}
