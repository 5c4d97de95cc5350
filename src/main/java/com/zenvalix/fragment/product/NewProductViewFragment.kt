/*
 * Shows one product: the fragment inflates a layout, binds its buttons and a vertical recycler to
 * a NewProductViewAdapter, and fills them from NewProductViewModel live data (product data,
 * similar products, cart count, wishlist state, errors). onCreateView binds the views first, then
 * adds observers, may invalidate the cache, and only then starts the fetch. Most actions the
 * adapter reports through NewProductViewAdapterInterface go through the gate from
 * getFullProductGate, which hands the block a ProductData. The block then sends a deeplink or
 * NavHelper event and analytics. Scrolling the NestedScrollView fades in the top bar and a small
 * circle image of the product.
 */
package com.zenvalix.fragment.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.activity.main.MainActivityToolbarViewModel
import com.zenvalix.activity.main.hideExtraButtons
import com.zenvalix.activity.main.hideToolbar
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.SimpleEvents
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.wishlist.Loading
import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.AnalyticsManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.onError
import com.zenvalix.model.azaApi.onSuccess
import com.zenvalix.model.azaApi.product.ProductColor
import com.zenvalix.model.azaApi.product.ProductData
import com.zenvalix.model.azaApi.subscribeAzaResponse
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.navigation.deeplink.uri.GalleryActivityUri
import com.zenvalix.navigation.deeplink.uri.ProductReviewsUri
import com.zenvalix.navigation.deeplink.uri.ProductSizeSubscriptionUri
import com.zenvalix.navigation.deeplink.uri.ProductTableSizeUri
import com.zenvalix.navigation.deeplink.uri.StylizationUri
import com.zenvalix.services.AzaApiCallback
import com.zenvalix.services.AzaApiError
import com.zenvalix.util.SizeTableBuilder
import com.zenvalix.util.helpers.ActivityHelper
import com.zenvalix.util.helpers.NetworkHelper
import com.zenvalix.util.ui.textview.TextViewB2b
import com.zenvalix.utils.ifNull
import com.zenvalix.utils.scrollToTop
import com.zenvalix.view.AddToWishListView
import com.zenvalix.view.CartView
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * View references are nullable fields set in setUpFragmentViews, so each use of them has to be
 * null-safe. The adapter reports user actions back to this fragment through the interface methods
 * below.
 */
class NewProductViewFragment : ToolbarChildFragment(), NewProductViewAdapterInterface {

  /**
   * A new adapter is made in each onCreateView and cleared in onDestroyView, because it holds this
   * fragment as its listener.
   */
  private var adapter: NewProductViewAdapter? = null
  private var recycler: RecyclerView? = null
  private var nestedScrollView: NestedScrollView? = null

  private var addToCartButton: TextViewB2b? = null
  private var addToWishlistButton: AddToWishListView? = null

  private var cartView: CartView? = null
  private var bottomBarGuide: Guideline? = null

  private var smallTopCircleImageView: CircleImageView? = null
  private var topBarGuide: Guideline? = null
  private var topGuide: Int? = null
  private var topBarView: View? = null
  private var barrierGuideline: Guideline? = null
  private var loader: ProgressBar? = null

  /**
   * Last size position reported by onSizesChanged. It is passed as selectedItem to the size
   * picker, and null means no size was chosen.
   */
  private var selectedSize: Int? = null
  /**
   * Holds the isUnifiedChecked flag from onSizesChanged. The size picker and the reviews screen's
   * showSizeRecommendation both read it.
   */
  private var isNotUnifiedChecked = false
  private var galleryImageSizeGuideline: Guideline? = null

  /**
   * Prefers the view model's productId. If reading it throws any Exception, the ID_KEY argument is
   * used instead, and requireArguments throws again if the fragment has no arguments.
   */
  val idArg: Long
    get() = try {
      viewModel.productId
    } catch (e: Exception) {
      requireArguments().getLong(ID_KEY)
    }

  /**
   * The toolbar and its extra buttons are hidden through the activity-shared toolbar view model,
   * because this layout has its own back button and top bar.
   */
  override fun onActive() {
    super.onActive()
    Timber.e("onActive")
    toolbarViewModel.update {
      it.hideExtraButtons().hideToolbar()
    }
  }

  override fun onInactive() {
    super.onInactive()
    Timber.e("onInactive")
  }

  /**
   * Koin builds the view model lazily from the ID_KEY argument and the default Rx error handler,
   * so it must not be touched before the arguments are set, as newInstance does.
   */
  private val viewModel by viewModel<NewProductViewModel> {
    parametersOf(
      requireArguments().getLong(ID_KEY),
      defaultRxErrorHandler
    )
  }

  private val toolbarViewModel by sharedViewModel<MainActivityToolbarViewModel>()
  private val languageManager by inject<LanguageManager>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    Timber.e("onCreateView")

    adapter = NewProductViewAdapter(this)

    val view = inflater.inflate(
      R.layout.product_view_without_motion,
      container,
      false
    )
    // Order matters: views must be bound before the observers write into cartView, the adapter and
    // the wishlist button. The fetch is started only after the observers are in place.
    setUpFragmentViews(view)
    setUpViewObservers()
    setUpDataObservers()
    // Drop cached data after a language change or for hot deals
    if (languageManager.isLanguageChangeAvailable || requireArguments().getBoolean(IS_HOT_DEAL)) {
      viewModel.invalidateCache()
    }
    // Load product data
    viewModel.fetchIfNeeded(false)

    return view
  }

  override fun onDestroyView() {
    // Both ends of the link are cleared so that neither the recycler nor the adapter outlives the
    // destroyed view.
    adapter = null
    recycler?.adapter = null
    super.onDestroyView()
  }


  private fun setUpViewObservers() {
    // Handle view events sent by the view model
    viewModel.viewEvents
      .bindToLifeCycle(viewLifecycleOwner)
      .subscribe {
        // ClearObservers and SetUpObservers let the view model drop and re-register the data
        // observers without rebuilding the view. Calling setUpDataObservers again without a prior
        // clear would add duplicate observers.
        when (it) {
          is NewProductViewEvents.ClearObservers -> viewModel.clearObservers(
            viewLifecycleOwner
          )
          is NewProductViewEvents.ProductNotFound -> {
            // A product that is not found closes the screen through the activity's back handling.
            activity?.onBackPressed()
          }
          is NewProductViewEvents.SetUpObservers -> {
            setUpDataObservers()
            viewModel.fetchIfNeeded(false)
          }
          is NewProductViewEvents.ScrollToTop -> {
            nestedScrollView.scrollToTop()
          }
        }
      }
    // Observe loading state
    viewModel.loadingState.observe(
      viewLifecycleOwner,
      Observer {
        // The loader is visible only in the Loading state. Every Success emission logs a product
        // view to both analytics managers, so repeated successes log repeated views.
        showLoading(it.newState == Loading.Loading)
        if (it.newState == Loading.Success) {
          viewModel.getFullProductGate().invoke {
            AnalyticsManager.viewItem(it.analyticsItem)
            SunriseManager.productView(it.analyticsItem)
          }
        }
      }
    )
  }

  private fun setUpDataObservers() {
    viewModel.cartItemsCount.observe(
      viewLifecycleOwner,
      Observer {
        cartView?.badgeCount = it
      }
    )
    // Update wishlist button selection state
    viewModel.isInWishlistLive().observe(
      viewLifecycleOwner,
      Observer<Boolean> {
        // Keeps the button in step with the view model after the initial isInWishlist value set in
        // setUpFragmentViews.
        addToWishlistButton?.isSelected = it
      }
    )
    viewModel.error.observe(
      viewLifecycleOwner,
      Observer {
        NetworkHelper.onResponseError(requireView(), it, false)
      }
    )

    // Set data to adapter
    viewModel.productData.observe(
      viewLifecycleOwner,
      Observer {
        // Each new product data also reloads the small circle image.
        adapter?.data = it
        setUpSmallImage(it)
      }
    )
    // Set recommendations to adapter
    viewModel.similarProducts.observe(
      viewLifecycleOwner,
      Observer { similars ->
        adapter?.recommendations = similars
      })
  }

  private fun setUpFragmentViews(view: View) {
    recycler = view.findViewById(R.id.recycler)

    addToCartButton = view.findViewById(R.id.add_to_cart_button)
    addToWishlistButton = view.findViewById(R.id.add_to_wishlist)
    smallTopCircleImageView = view.findViewById(R.id.circle_image)
    topBarGuide = view.findViewById(R.id.top_guideline)
    topBarView = view.findViewById(R.id.top_bar_view)
    bottomBarGuide = view.findViewById(R.id.bottom_guideline)
    nestedScrollView = view.findViewById(R.id.nestedScroll)
    barrierGuideline = view.findViewById(R.id.barrier_guideline)
    loader = view.findViewById(R.id.loader)


    cartView = view.findViewById(R.id.cart_view)
    galleryImageSizeGuideline = view.findViewById(R.id.gallery_image_size_guideline)
    cartView?.setOnClickListener {
      onShowCart()
    }

    addToWishlistButton?.setOnClickListener {
      onAddToWishlistClicked()
    }

    addToCartButton?.setOnClickListener {
      onAddToCartClicked()
    }

    smallTopCircleImageView?.setOnClickListener {
      // Only a fully faded-in image (alpha 1) scrolls back to the top. Clicks while it is partly
      // transparent are ignored.
      if (smallTopCircleImageView?.alpha == 1F)
        nestedScrollView.scrollToTop()
    }

    view.findViewById<ImageView>(R.id.back_button).setOnClickListener {
      activity?.onBackPressed()
    }

    // The initial selected state is read synchronously here. Later changes come from the
    // isInWishlistLive observer.
    addToWishlistButton?.setOrange()
    addToWishlistButton?.isSelected = viewModel.isInWishlist()


    // The layout must contain gallery_image_size_guideline, or this !! throws.
    adapter?.bindWithOnLayoutChangeOf(galleryImageSizeGuideline!!)

    recycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    recycler?.adapter = adapter

    // Fade in the top bar and small image once the scroll passes the barrier guideline
    nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      if (scrollY > barrierGuideline!!.y) {
        if (scrollY > barrierGuideline!!.y + topBarGuide!!.y) {
          smallTopCircleImageView?.alpha = 1F
          topBarView?.alpha = 1F
        } else {
          smallTopCircleImageView?.alpha =
            ((scrollY - barrierGuideline!!.y) * 1F) / (topBarGuide!!.y * 1F)
          topBarView?.alpha = ((scrollY - barrierGuideline!!.y) * 1F) / (topBarGuide!!.y * 1F)
        }
      } else {
        smallTopCircleImageView?.alpha = 0F
        topBarView?.alpha = 0F
      }
    })
  }

  private fun setUpSmallImage(productData: ProductData?) {
    // Loads the first zoom photo into the circle image. If the data, its details, the list or its
    // first item is null, an error is logged instead.
    productData?.productDetails?.photosZoom?.firstOrNull()?.let {
      Picasso.get().load(it).into(smallTopCircleImageView)
    }.ifNull {
      Timber.e("Impossible!!!")
    }
  }

  private fun onShowCart() {
    NavHelper.endpoint(DeeplinkEndpoints.CART_SCREEN).sendEvent()
  }


  fun showLoading(show: Boolean) {
    loader?.apply { visibility = if (show) View.VISIBLE else View.GONE }
  }

  private fun onAddToWishlistClicked() {
    // The view model decides whether to add or remove. After success the current wishlist state is
    // read back to choose the analytics event: an added item logs addToWishlist, a removed one
    // logs the Sunrise removal. PossibleWishlistUpdate is posted in both cases.
    viewModel.onAddToWishlistClicked()
      .bindToLifeCycle()
      .subscribeAzaResponse {
        onSuccess {
          val isInWishList = viewModel.isInWishlist()
          EventBus.post(SimpleEvents.PossibleWishlistUpdate)
          if (isInWishList) {
            this.response.data?.analyticsItem?.let {
              AnalyticsManager.addToWishlist(
                it
              )
            }
          } else {
            SunriseManager.removeFromWishlistEvent()
          }
        }

        onError {
          NetworkHelper.onResponseError(requireView(), error)
        }
      }
  }

  private fun onAddToCartClicked() {
    // Opens the size picker with the last selection. Picking a size logs prepareAddToCart with the
    // decoded size of the matching id, which is null if no size matches, and then adds to the
    // cart. Choosing to subscribe to a size opens the subscription screen.
    viewModel.getFullProductGate().invoke { productData ->
      SizeTableBuilder.create(
        context = requireContext(),
        unification = adapter?.getUnificationIfUnified(),
        isNotUnifiedChecked = isNotUnifiedChecked,
        selectedItem = selectedSize,
        sizes = productData.productDetails.sizes,
        itemPickedAction = { sizeId, _ ->
          SunriseManager.prepareAddToCartEvent(
            productData.productDetails.toProduct(),
            productData.productDetails.sizes.find { it.id == sizeId }?.decodedSize
          )

          addProductToCart(sizeId)
        },
        itemSubscribeAction = { sizeId, size, isUnified ->

          onShowItemSubscription(sizeId, size, isUnified)

        }
      ).show()
    }
  }

  private fun addProductToCart(sizeId: Long) {
    // The loading toast is shown on the UI thread, offset up from the bottom of the view by
    // loading_toast_y_offset. loadToast is then marked error or success when the response arrives.
    activity?.runOnUiThread {
      initLoadToast()
        .setText(requireContext().getString(R.string.adding_product_to_cart))
        .setTranslationY(requireView().bottom - resources.getDimensionPixelSize(R.dimen.loading_toast_y_offset))
        .show()
    }
    viewModel.addToCart(sizeId)
      .bindToLifeCycle()
      .subscribeAzaResponse {
        onError {
          NetworkHelper.onResponseError(requireView(), error)
          loadToast?.error()
        }

        onSuccess {
          // On success both analytics paths record the add. addToCart runs only when the response
          // carries an analyticsItem.
          SunriseManager.addToCartEvent()

          this.response.data?.analyticsItem?.let {
            AnalyticsManager.addToCart(
              it
            )
          }
          loadToast?.success()
        }
      }
  }

  override fun onShareAction() {
    viewModel.getFullProductGate().invoke {
      AnalyticsManager.viewItemShareButton(it.analyticsItem)
      ActivityHelper.startShareProductChooser(context, it)
      SunriseManager.shareEvent()
    }
  }

  override fun onOtherProductColorAction(productColor: ProductColor) {
    viewModel.getFullProductGate().invoke {
      viewModel.changeColor(productColor.id)
    }
  }

  override fun onSizeTableOpenAction() {
    viewModel.getFullProductGate().invoke {
      AnalyticsManager.viewItemShowTableSize(it.analyticsItem)
      NavHelper.deeplinkUri(ProductTableSizeUri(it.productDetails.id)).sendEvent()
    }
  }

  override fun onProductDetailsExpand() {
    viewModel.getFullProductGate().invoke {
      AnalyticsManager.viewItemShowDetails(it.analyticsItem)
    }
  }

  override fun onUrlOpenAction(url: String, @StringRes titleRes: Int) {
    NavHelper.handleUnknownUrl(url, title = getString(titleRes))
  }

  override fun onShowMoreReviewsAction() {
    viewModel.getFullProductGate().invoke {
      // A missing reviews summary falls back to 0 counts and an empty rating. Size recommendations
      // are always shown for non-unified sizes; for unified sizes they follow the flag stored by
      // onSizesChanged.
      NavHelper.deeplinkUri(
        ProductReviewsUri(
          productId = it.productDetails.id,
          plus = it.reviewsSummary?.plus ?: 0,
          minus = it.reviewsSummary?.minus ?: 0,
          good = it.reviewsSummary?.good ?: 0,
          countReviews = it.reviewsSummary?.countReviews ?: 0,
          avgRating = it.reviewsSummary?.avgRating ?: "",
          showSizeRecommendation = if (it.productDetails.areSizesUnified) isNotUnifiedChecked else true
        )
      )
        .addExtra(it.analyticsItem)
        .sendEvent()
    }
  }

  override fun onThumbUpAction(id: Long, position: Int) {
    // The thumb call goes straight to the API. The item at position is refreshed with payload true
    // on failure and false on success, and the adapter reads that payload.
    apiDataSource.addReviewThumb(id)
      .bindToLifeCycle()
      .subscribeWith(object : AzaApiCallback<ResponseModelBase>() {
        override fun onFailure(error: AzaApiError) {
          adapter?.notifyItemChanged(position, true)
        }

        override fun onResult(data: ResponseModelBase) {
          adapter?.notifyItemChanged(position, false)
        }
      })
  }

  override fun onShowItemSubscription(id: Long, size: String, isUnifiedChecked: Boolean) {
    // Opens the size subscription screen for the given size id and name, with the product and
    // analytics item attached.
    viewModel.getFullProductGate().invoke { productData ->
      NavHelper.deeplinkUri(
        ProductSizeSubscriptionUri(
          sizeId = id,
          sizeName = size,
          product = productData.productDetails.toProduct(),
          isUnifiedSize = isUnifiedChecked
        )
      )
        .addExtra(productData.analyticsItem)
        .sendEvent()
    }
  }

  override fun onSizesChanged(sizePosition: Int?, isUnifiedChecked: Boolean) {
    // Only stores the values; the add-to-cart size picker and the reviews screen use them later.
    selectedSize = sizePosition
    isNotUnifiedChecked = isUnifiedChecked

  }

  override fun onShowStylization() {
    viewModel.getFullProductGate().invoke {
      // The stylization screen gets the first set image, or an empty string when there are no
      // sets.
      NavHelper.deeplinkUri(StylizationUri(it.productDetails.id, it.productDetails.sets?.firstOrNull()?.img ?: ""))
        .sendEvent()
    }
  }

  override fun onShowGallery(position: Int) {
    viewModel.getFullProductGate().invoke {
      AnalyticsManager.viewItemShowGallery(it.analyticsItem)
      // Null photo lists are sent as empty lists, together with the position of the tapped photo.
      NavHelper.deeplinkUri(
        GalleryActivityUri(
          it.productDetails.photosZoom ?: listOf(),
          it.productDetails.photosGallery ?: listOf(),
          position
        )
      )
        .sendEvent()
    }
  }

  companion object {
    private const val PHOTO_KEY = "PHOTO"
    const val ID_KEY = "ID"
    const val IS_HOT_DEAL = "isHotDeal"

    /**
     * Packs the product id, the hot-deal flag (which makes onCreateView invalidate the cache) and
     * the initial photo into the arguments that the view model and idArg read.
     */
    fun newInstance(id: Long, initPhoto: String, isHotDeal: Boolean): NewProductViewFragment {
      val productViewFragment = NewProductViewFragment()
      val b = Bundle()
      b.putLong(ID_KEY, id)
      b.putBoolean(IS_HOT_DEAL, isHotDeal)
      b.putString(PHOTO_KEY, initPhoto)
      productViewFragment.arguments = b
      return productViewFragment
    }
  }
}
