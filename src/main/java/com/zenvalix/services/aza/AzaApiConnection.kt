/*
 * Builds the one HTTP client and Retrofit service this class uses to reach the shop API, and wraps
 * each endpoint in an Rx Single or Completable with shared post-processing. The init block sets up
 * cookies, an on-disk response cache, logging and header interceptors, and a network interceptor
 * that reads an App-Configuration response header. Each public method passes the endpoint's Single
 * through private helpers. applyCache or authHandler unwrap a Retrofit Response. saveToken and the
 * login helpers save session data from successful responses. defaultThreads moves the subscription
 * to the IO scheduler. Session state is shared with preferenceRepository, loginManager and
 * azaCookieManager, and cookies received during calls reach azaCookieManager only when
 * updateCookiesInfo is called.
 */
package com.zenvalix.services.aza

import android.accounts.NetworkErrorException
import com.zenvalix.events.EventBus
import com.zenvalix.events.model.AppEvents
import com.zenvalix.events.model.SessionEvents
import com.zenvalix.fragment.wishlist.RewardsCouponResponse
import com.zenvalix.manager.AzaCookieManager
import com.zenvalix.manager.IEnvironmentHelper
import com.zenvalix.manager.LanguageManager
import com.zenvalix.manager.analytics.SunriseManager
import com.zenvalix.model.CouponRequest
import com.zenvalix.model.CouponResponse
import com.zenvalix.model.PromotionDetailsResponse
import com.zenvalix.model.PromotionResponse
import com.zenvalix.model.Sort
import com.zenvalix.model.azaApi.EditionLinkRequest
import com.zenvalix.model.azaApi.HotDealResponse
import com.zenvalix.model.azaApi.MyPointsResponse
import com.zenvalix.model.azaApi.NewsletterPost
import com.zenvalix.model.azaApi.PayUStatusResponse
import com.zenvalix.model.azaApi.ResetPasswordRequest
import com.zenvalix.model.azaApi.ResponseModelBase
import com.zenvalix.model.azaApi.SubscribeProductRequest
import com.zenvalix.model.azaApi.address.InvoiceAddress
import com.zenvalix.model.azaApi.address.InvoiceAddressResponse
import com.zenvalix.model.azaApi.address.ShipmentAddress
import com.zenvalix.model.azaApi.address.ShipmentAdressResponse
import com.zenvalix.model.azaApi.cart.Cart
import com.zenvalix.model.azaApi.cart.CartData
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.model.azaApi.cart.PayPoInfoResponse
import com.zenvalix.model.azaApi.cart.Points
import com.zenvalix.model.azaApi.cart.ProductSizeForCartRequest
import com.zenvalix.model.azaApi.checkout.AddressToCheckout
import com.zenvalix.model.azaApi.checkout.CheckoutOrderSummaryResponse
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.checkout.PlaceOrderResponse
import com.zenvalix.model.azaApi.config.AppConfigurationHeaders
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.config.ConfigResponse
import com.zenvalix.model.azaApi.config.ContactData
import com.zenvalix.model.azaApi.config.EkomiResponse
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.homepage.HomePageResponse
import com.zenvalix.model.azaApi.instagram.InstagramResponse
import com.zenvalix.model.azaApi.menu.MenuResponse
import com.zenvalix.model.azaApi.opinion.AppOpinion
import com.zenvalix.model.azaApi.orders.OrdersData
import com.zenvalix.model.azaApi.payment.OrderSummary
import com.zenvalix.model.azaApi.payment.PaymentMethodsResponse
import com.zenvalix.model.azaApi.product.AddReviewResponse
import com.zenvalix.model.azaApi.product.ProductReviewsResponse
import com.zenvalix.model.azaApi.product.ProductViewResponse
import com.zenvalix.model.azaApi.product.Review
import com.zenvalix.model.azaApi.productList.ProductListData
import com.zenvalix.model.azaApi.returns.ItemsToReturn
import com.zenvalix.model.azaApi.returns.PendingReturnResponse
import com.zenvalix.model.azaApi.returns.PhotoResponse
import com.zenvalix.model.azaApi.returns.PhotoReturns
import com.zenvalix.model.azaApi.returns.PlaceResponse
import com.zenvalix.model.azaApi.returns.PlaceReturn
import com.zenvalix.model.azaApi.returns.ReturnAuthorize
import com.zenvalix.model.azaApi.returns.ReturnDetailsResponse
import com.zenvalix.model.azaApi.returns.ReturnShipmentResponse
import com.zenvalix.model.azaApi.returns.ReturnsAndExchangesResponse
import com.zenvalix.model.azaApi.search.SearchData
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentationResponse
import com.zenvalix.model.azaApi.staticPages.StaticPage
import com.zenvalix.model.azaApi.stylization.StylizationSetResponse
import com.zenvalix.model.azaApi.user.AgreementsToUpdate
import com.zenvalix.model.azaApi.user.EmailToEdit
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.azaApi.user.PasswordToEdit
import com.zenvalix.model.azaApi.user.Register
import com.zenvalix.model.azaApi.user.RegisterResponse
import com.zenvalix.model.azaApi.user.ResetPassword
import com.zenvalix.model.azaApi.user.SocialAgreement
import com.zenvalix.model.azaApi.user.UserProfile
import com.zenvalix.model.azaApi.user.UserProfileResponse
import com.zenvalix.model.azaApi.wishlist.ProductForWishlistRequest
import com.zenvalix.model.azaApi.wishlist.ProductsToChangeInWishlist
import com.zenvalix.model.azaApi.wishlist.WishlistResponse
import com.zenvalix.navigation.deeplink.RedirectUrlResponse
import com.zenvalix.repository.GenderRepository
import com.zenvalix.repository.LoginManager
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.AzaApiError
import com.zenvalix.services.BasicAuthInterceptor
import com.zenvalix.services.ErrorType
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * Implements both interfaces over a single Retrofit service. environmentHelper supplies the base
 * URL and basic-auth credentials, preferenceRepository holds saved tokens and flags, and
 * azaCookieManager holds saved cookies. languageManager and loginManager supply header values,
 * genderRepository supplies the department id for searches, and cacheDir holds the HTTP cache. All
 * network setup runs in init, so creating an instance also replaces the process-wide default
 * CookieHandler.
 */
class AzaApiConnection(
    private val environmentHelper: IEnvironmentHelper,
    private val preferenceRepository: PreferenceRepository,
    private val azaCookieManager: AzaCookieManager,
    private val languageManager: LanguageManager,
    private val loginManager: LoginManager,
    private val genderRepository: GenderRepository,
    private val cacheDir: File
) : AzaApiConnectionInterface, AzaApiManagersInterface {

    /**
     * Plain Gson that only the caching interceptor uses to parse the App-Configuration header. The
     * lenient Gson built later in init is a separate local that only feeds the Retrofit converter.
     */
    private var gson: Gson = Gson()
    /**
     * Public in-memory cookie store. OkHttp shares it through JavaNetCookieJar, it is installed as
     * the process-wide default CookieHandler, and updateCookiesInfo and logCookies read from it.
     */
    val cookieManager = CookieManager()
    /**
     * Retrofit-generated implementation of the endpoint interface, which every public method
     * calls. It is assigned once, as the last step of init.
     */
    private val azaApiRetrofitInterface: AzaApiRetrofitInterface

    /**
     * Order matters here: persisted cookies are added to cookieManager before the cookie jar and
     * client are built, and the Retrofit service is created last from the finished client.
     */
    init {
        // Registered as a network interceptor, so it sees only responses that actually come from
        // the server. Answers served from the disk cache skip it and leave both flags unchanged.
        val cachingControlInterceptor = Interceptor { chain ->
            val request = chain.request()

            // The request goes out before anything is checked, because the header being read is on
            // the response.
            val response = chain.proceed(chain.request())

            // Only GET responses touch the flags. For other methods the recommendation preference
            // keeps its last value.
            if (request.method == "GET") {
                response.headers["App-Configuration"]?.let {
                    // The header value is itself JSON, decoded into AppConfigurationHeaders with
                    // the plain field Gson.
                    val headers = gson.fromJson(it, AppConfigurationHeaders::class.java)
                    // A maintenance break only posts an event; the response is still returned to
                    // the caller unchanged.
                    if (headers.maintenanceBreak) {
                        EventBus.post(AppEvents.MaintenanceBreak)
                    }
                    // The preference is the inverse of the header's disable flag. A header whose
                    // disable flag is true stores false, and the next GET response without the
                    // header stores true again.
                    preferenceRepository.isShouldUseIxleraRecommendation = !headers.ixleraDisable
                } ?: run { preferenceRepository.isShouldUseIxleraRecommendation = true }
            }
            response
        }

        // Application interceptor that adds JSON content headers, a fixed version code, the
        // current language and the id from SunriseManager to every outgoing request. These values
        // are read on each request, so a language change takes effect from the next call.
        val mRequestInterceptor = Interceptor { chain ->
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder = original.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("AndroidVersionCode", "510")
                .addHeader("Accept-Language", languageManager.languageHeaderValue)
                .addHeader("snrs-uuid", SunriseManager.getID())

            // X-Auth-Token is added only while loginManager reports canLogIn, with the stored
            // token after a Bearer prefix. Requests made otherwise carry no X-Auth-Token at all.
            if (loginManager.canLogIn) {
                requestBuilder.addHeader(
                    "X-Auth-Token",
                    "Bearer ${loginManager.currentToken}"
                )
            }

            chain.proceed(requestBuilder.build())
        }

        // HTTP logging is routed to Timber under the AZAAPI tag.
        val logging = HttpLoggingInterceptor {
            Timber.tag("AZAAPI").d(it)
        }

        // HEADERS level logs request and response lines with their headers, but never bodies.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        // Redacted headers still appear in the log, with their values masked. Logging is the first
        // application interceptor added, so it logs each request as it arrives, before the header
        // interceptor and the basic-auth interceptor further down the chain add their headers.
        logging.redactHeader("Authorization")
        logging.redactHeader("X-Auth-Token")
        logging.redactHeader("Cookie")
        logging.redactHeader("Set-Cookie")

        val httpClient = OkHttpClient.Builder()

        // 5 * 1024 * 1024 = 5,242,880 bytes of disk cache, stored in cacheDir.
        val cacheSize = 5 * 1024 * 1024

        // ACCEPT_ALL stores every cookie the server sets, skipping the usual domain check.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        // Adds the cookies saved by azaCookieManager to the in-memory store, all tied to the API
        // base URL, so they are sent from the first request onward. A null list adds nothing.
        azaCookieManager.getCookie()?.forEach {
            cookieManager.cookieStore.add(
                URI.create(environmentHelper.apiUrl),
                it
            )
        }
        // Also makes this store the JVM-wide default CookieHandler, so other java.net connections
        // in the process share the same cookies.
        CookieHandler.setDefault(cookieManager)

        // Bridges the java.net store to OkHttp, so cookies received on any call are written into
        // cookieManager's store.
        val cookieJar = JavaNetCookieJar(cookieManager)

        // Application interceptors run in the order they are added: logging, then the common
        // headers, then basic auth. The caching interceptor runs below the cache, so it only sees
        // network traffic. Timeouts are 10 s to connect, 10 s per write and 15 s per read.
        httpClient.cache(Cache(cacheDir, cacheSize.toLong()))
            .cookieJar(cookieJar)
            .addInterceptor(logging)
            .addInterceptor(mRequestInterceptor)
            .addNetworkInterceptor(cachingControlInterceptor)
            .addInterceptor(
                BasicAuthInterceptor(
                    environmentHelper.apiUserName,
                    environmentHelper.apiPassword
                )
            )
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)

        val client = httpClient.build()

        // Lenient parsing accepts slightly malformed JSON. This local shadows the gson field and
        // is used only by the Retrofit converter.
        val gson = GsonBuilder()
            .setLenient()
            .setPrettyPrinting()
            .create()

        // Endpoint paths resolve against apiUrl. The RxJava3 adapter makes each endpoint return a
        // Single or Completable that sends the request when subscribed.
        val service = Retrofit.Builder()
            .baseUrl(environmentHelper.apiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(client)
            .build()

        azaApiRetrofitInterface = service.create(AzaApiRetrofitInterface::class.java)
    }

    /**
     * Hands the full current cookie list to azaCookieManager.updateCakePhpValue. Until this is
     * called, cookies received since start-up are not passed on.
     */
    override fun updateCookiesInfo() {
        azaCookieManager.updateCakePhpValue(cookieManager.cookieStore.cookies)
    }

    override fun logCookies() {
        Timber.tag("COOKIE").e("Size: ${cookieManager.cookieStore.cookies.size}")
        cookieManager.cookieStore.cookies.forEach { cookie ->
            Timber.tag("COOKIE").e("${cookie.name} => ${cookie.value}")
        }
    }

    /**
     * The API receives kind plus one, so kind 0 is sent as 1. The fixed second argument and hash
     * pass through unchanged, and applyCache turns a missing body into an HttpException.
     */
    override fun loadHomepage(kind: Int, hash: String?): Single<HomePageResponse> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.loadHomepage(kind + 1, 150, hash)))
    }

    /**
     * userLoggedInActions processes a successful response before the caller sees it, so the token,
     * the login state and the UserLogin event are all in place by onSuccess.
     */
    override fun loginUser(login: Login): Single<LoginResponse> {
        return defaultThreads(
            userLoggedInActions(
                azaApiRetrofitInterface.loginUser(
                    login
                ), login
            )
        )
    }

    /**
     * Uses the social overload of userLoggedInActions, which saves the social auth token and
     * provider instead of an email and password.
     */
    override fun loginUserViaSocialMedia(loginSocial: LoginSocial): Single<LoginResponse> {
        return defaultThreads(
            userLoggedInActions(
                azaApiRetrofitInterface.loginUserWithSocialMedia(loginSocial),
                loginSocial
            )
        )
    }

    /**
     * The agreement is what gets sent. loginSocial is used only afterwards, to record the social
     * login data when the response is a successful LoginResponse.
     */
    override fun socialAcceptConditions(
        agreement: SocialAgreement,
        loginSocial: LoginSocial
    ): Single<LoginResponse> {
        return defaultThreads(
            userLoggedInActions(
                azaApiRetrofitInterface.socialAcceptConditions(
                    agreement
                ), loginSocial
            )
        )
    }

    /**
     * Registration is followed by an automatic email/password login with the same credentials. The
     * caller receives the registration response only after that login succeeds, and a login
     * failure fails the whole Single. The login is tried for any registration response that
     * parses, whatever its status.
     */
    override fun registerUser(register: Register): Single<RegisterResponse> {
        return defaultThreads(azaApiRetrofitInterface.registerUser(register).flatMap { data ->
            loginUser(Login(register.email, register.password)).map {
                data
            }
        })
    }

    /**
     * These two methods skip saveToken, so no token in the response is stored, but they still
     * subscribe on the IO scheduler.
     */
    override fun addOrUpdateInvoiceAddress(address: InvoiceAddress): Single<InvoiceAddressResponse> {
        return azaApiRetrofitInterface.addOrUpdateInvoiceAddress(address).subscribeOn(Schedulers.io())
    }

    override fun addOrUpdateShipmentAddress(address: ShipmentAddress): Single<ShipmentAdressResponse> {
        return azaApiRetrofitInterface.addOrUpdateShipmentAddress(address)
            .subscribeOn(Schedulers.io())
    }

    /**
     * saveToken stores a token only when the response status is successful and the response
     * carries one.
     */
    override fun editPassword(passwordToEdit: PasswordToEdit): Single<ResponseModelBase> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.changePassword(passwordToEdit)))
    }

    /**
     * The locally held email changes only for a successful status. A failed status or an error
     * leaves loginManager untouched.
     */
    override fun editEmail(emailToEdit: EmailToEdit): Single<ResponseModelBase> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.changeEmail(emailToEdit)))
            .doOnSuccess {
                if (it.isStatusSuccess) {
                    loginManager.updateEmail(emailToEdit.email)
                }
            }
    }

    override fun updateUserProfile(userProfile: UserProfile): Single<UserProfileResponse> {
        return defaultThreads(saveToken(userUpdateActions(azaApiRetrofitInterface.updateProfile(userProfile))))
    }

    override fun updateUserAgreements(agreementsToUpdate: AgreementsToUpdate): Single<UserProfileResponse> {
        return defaultThreads(saveToken(userUpdateActions(azaApiRetrofitInterface.updateUserAgreements(agreementsToUpdate))))
    }

    override fun getContactData(): Single<ContactData> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getContactData())).map { it.data }
    }

    /**
     * The helpers are nested in the opposite order to updateUserProfile: the token is saved
     * inside, and the UserUpdate hook is attached outside.
     */
    override fun loadUserProfile(): Single<UserProfileResponse> {
        return defaultThreads(
            userUpdateActions(
                saveToken(azaApiRetrofitInterface.loadUserProfile())
            )
        ).map { it }
    }

    override fun loadMenu(): Single<MenuResponse> {
        return defaultThreads(azaApiRetrofitInterface.loadMenu())
    }

    /**
     * false is sent as null rather than false, so the request carries either true or null for this
     * flag.
     */
    override fun loadCart(isCartView: Boolean): Single<CartResponse> {
        return defaultThreads(
            saveToken(
                azaApiRetrofitInterface.loadCart(
                    if (isCartView) true else null
                )
            )
        )
    }

    override fun loadWishlist(): Single<WishlistResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.loadWishlist()))
    }

    override fun getPayPoInfo(): Single<PayPoInfoResponse> {
        return defaultThreads(azaApiRetrofitInterface.getPayPoInfo())
    }

    override fun getEkomiInfo(): Single<EkomiResponse> {
        return defaultThreads(azaApiRetrofitInterface.getEkomiInfo())
    }

    override fun setAddressToCheckout(addressToCheckout: AddressToCheckout): Single<CartResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.setAddressToCheckout(addressToCheckout)))
    }

    override fun getOrder(orderId: Long): Single<ReturnDetailsResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.getOrder(orderId)))
    }

    override fun setReturnItems(items: ItemsToReturn): Single<ResponseModelBase> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.setReturnItems(items)))
    }

    override fun placeReturn(orderId: Long, items: PlaceReturn): Single<PlaceResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.placeReturn(orderId, items)))
    }

    override fun rewardsProgramCoupon(): Single<RewardsCouponResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.rewardsProgramCoupon()))
    }

    override fun getInformationFromUrl(slug: String): Single<RedirectUrlResponse> {
        return defaultThreads(azaApiRetrofitInterface.getInformationFromUrl(slug))
    }

    override fun getReturnShipmentType(orderId: Long): Single<ReturnShipmentResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.getShipmentType(orderId)))
    }

    override fun saveImage(orderId: Long, file: MultipartBody.Part): Single<PhotoResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.saveImage(orderId, file)))
    }

    override fun cancelReturn(returnId: Long): Single<ResponseModelBase> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.cancelReturn(returnId)))
    }

    override fun deleteImage(orderId: Long, photo: PhotoReturns): Single<ResponseModelBase> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.deleteImage(orderId, photo)))
    }

    override fun getReturn(returnId: Int): Single<PendingReturnResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.getReturn(returnId)))
    }

    override fun returnAuthorize(authorize: ReturnAuthorize): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.returnAuthorize(authorize))
    }

    /**
     * A response with no data still yields a CartData wrapping an empty Cart, so callers never
     * receive null.
     */
    override fun setPaymentToCheckout(paymentToCheckout: PaymentToCheckout): Single<CartData> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.setPaymentToCheckout(paymentToCheckout))).map {
            it.data ?: CartData(Cart())
        }
    }

    /**
     * The order is tagged with client_system set to Android and client_version set to the given
     * version string.
     */
    override fun placeOrder(version: String): Single<PlaceOrderResponse> {
        val map = hashMapOf<String, String>()
        map["client_system"] = "Android"
        map["client_version"] = version
        return defaultThreads(saveToken(azaApiRetrofitInterface.placeOrder(map)))
    }

    /**
     * productId is force-unwrapped while the call is being built, so a null id throws
     * NullPointerException right away instead of failing through the Single.
     */
    override fun getProductById(productId: Long?): Single<ProductViewResponse> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getProductById(productId!!)))
    }

    /**
     * Same null-id rule as getProductById; only the size table string from the response data is
     * emitted.
     */
    override fun getProductSizeTable(productId: Long?): Single<String> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getProductSizeTable(productId!!))).map { it.data.sizeTable }
    }

    /**
     * This overload reports only whether the status was successful and stores no token.
     */
    override fun resetPassword(resetPassword: ResetPassword): Single<Boolean> {
        return defaultThreads(azaApiRetrofitInterface.resetPassword(resetPassword)).map { it.isStatusSuccess }
    }

    /**
     * The cart-editing methods (coupons, points, quantity, deletion and adding to the cart) do not
     * apply defaultThreads. Their requests run on whichever thread the caller subscribes on,
     * unless the caller adds subscribeOn.
     */
    override fun addCoupon(coupon: Coupon): Single<CartResponse> {
        return saveToken(azaApiRetrofitInterface.addCoupon(coupon))
    }

    override fun removeCoupon(): Single<CartResponse> {
        return saveToken(azaApiRetrofitInterface.removeCoupon())
    }

    override fun addPoints(points: Int): Single<CartResponse> {
        return saveToken(azaApiRetrofitInterface.addPoints(Points(points.toString())))
    }

    override fun removePoints(): Single<CartResponse> {
        return saveToken(azaApiRetrofitInterface.removePoints())
    }

    /**
     * authHandler unwraps the Retrofit Response and throws HttpException when the body is null, so
     * the HTTP status stays available to the caller. One unit of the given size is added.
     */
    override fun addProductToCart(sizeId: Long): Single<CartResponse> {
        return saveToken(authHandler(azaApiRetrofitInterface.addProductToCart(ProductSizeForCartRequest(sizeId.toString(), 1))))
    }

    /**
     * Wishlist changes also go through authHandler, so an unsuccessful HTTP response surfaces as
     * HttpException before saveToken sees anything.
     */
    override fun addProductToWishlist(productId: Long): Single<WishlistResponse> {
        return defaultThreads(saveToken(authHandler(azaApiRetrofitInterface.addProductToWishlist(
            ProductForWishlistRequest(productId)))))
    }

    override fun addProductsToWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist): Single<WishlistResponse> {
        return defaultThreads(saveToken(
            authHandler(
                azaApiRetrofitInterface.addProductsToWishlist(
                    productsToChangeInWishlist
                )
            )
        ))
    }

    override fun deleteProductsFromWishlist(productsToChangeInWishlist: ProductsToChangeInWishlist): Single<WishlistResponse> {
        return defaultThreads(saveToken(
            authHandler(
                azaApiRetrofitInterface.deleteProductsFromWishlist(
                    productsToChangeInWishlist
                )
            )
        ))
    }

    override fun changeQuantityOfProductInCart(sizeId: Long, quantity: Int): Single<CartResponse> {
        return saveToken(
            azaApiRetrofitInterface.changeItemQuantity(
                ProductSizeForCartRequest(
                    sizeId.toString(),
                    quantity
                )
            )
        )
    }

    override fun deleteFromCart(sizeId: Long): Single<CartResponse> {
        return saveToken(azaApiRetrofitInterface.deleteProductFromCart(ProductSizeForCartRequest(sizeId.toString())))
    }

    override fun deleteFromWishList(productId: Long): Single<WishlistResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.deleteProductFromWishlist(productId)))
    }

    override fun addReview(productId: Long, review: Review): Single<AddReviewResponse> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.sendReview(productId, review)))
    }

    override fun addAppOpinion(opinion: AppOpinion): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.sendAppOpinion(opinion))
    }

    /**
     * A null limit falls back to DEFAULT_LIMIT (50). The department id of the last gender from
     * genderRepository is sent with the phrase, and only searchData is emitted.
     */
    override fun search(phrase: String, limit: Int?): Single<SearchData> {
        return defaultThreads(
            azaApiRetrofitInterface.search(
                phrase,
                limit ?: DEFAULT_LIMIT,
                genderRepository.getLastGender().departmentId
            )
        )
            .map { it.searchData }
    }

    override fun getStaticPage(pageId: Long): Single<StaticPage> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getStaticPage(pageId))).map { it.staticPageData.staticPage }
    }

    override fun getPayURedirectUrl(orderId: Long): Single<String> {
        return defaultThreads(azaApiRetrofitInterface.getPayURedirectUrl(orderId)).map { it.getData().getRedirectUrl() }
    }

    override fun subscribeToNewsletter(data: NewsletterPost): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.subscribeToNewsletter(data))
    }

    override fun sendMarketingEditionLink(email: EditionLinkRequest): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.sendMarketingEditionLink(email))
    }

    override fun loadConfig(): Single<ConfigResponse> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.config()))
    }

    override fun getMyReturnsAndExchanges(): Single<ReturnsAndExchangesResponse> {
        return defaultThreads(azaApiRetrofitInterface.getMyReturnsAndExchanges())
    }

    override fun getStylization(productId: Long): Single<StylizationSetResponse> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getStylization(productId))).map {
            it
        }
    }

    override fun loadBar(): Single<Bar> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getBar())).map { it.bar }
    }

    override fun removeUserAccount(agreementsToUpdate: AgreementsToUpdate): Single<Boolean> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.removeUserAccount(agreementsToUpdate)))
            .map { it.isStatusSuccess }
    }

    /**
     * A null limit means DEFAULT_LIMIT, so 50 items per page.
     */
    override fun getInstagram(page: Int, limit: Int?): Single<InstagramResponse> {
        return defaultThreads(applyCache(azaApiRetrofitInterface.getInstagram(page, limit ?: DEFAULT_LIMIT)))
    }

    override fun getOrders(): Single<OrdersData> {
        return defaultThreads(saveToken(azaApiRetrofitInterface.getOrders())).map { it.orders }
    }

    override fun getPaymentMethods(): Single<PaymentMethodsResponse> {
        return defaultThreads(
            applyCache(
                azaApiRetrofitInterface.getPaymentMethods()
            )
        )
    }

    override fun getProductReviews(id: Long): Single<ProductReviewsResponse> {
        return defaultThreads(azaApiRetrofitInterface.getProductReviews(id))
    }

    override fun resetPassword(
        userId: String,
        token: String,
        body: ResetPasswordRequest
    ): Single<ResponseModelBase> {
        return defaultThreads(
            saveToken(
                azaApiRetrofitInterface.resetPassword(
                    userId,
                    token,
                    body
                )
            )
        )
    }

    override fun subscribeProduct(subscribeProductSizeId: SubscribeProductRequest): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.subscribeProduct(subscribeProductSizeId))
    }

    override fun checkPayUStatus(orderId: String): Single<PayUStatusResponse> {
        return defaultThreads(azaApiRetrofitInterface.getPayUStatus(orderId))
    }

    override fun cancelPayUOrder(orderId: String): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.cancelPayU(orderId))
    }

    override fun getHotDeals(): Single<HotDealResponse> {
        return defaultThreads(azaApiRetrofitInterface.getHotDeals())
    }

    /**
     * A null or false success both send the status "error". A null orderId becomes 0, while a
     * non-numeric one throws NumberFormatException as soon as this method is called. For example,
     * orderId "42" with success true sends OrderSummary("success", 42).
     */
    override fun getPaymentResult(orderId: String?, success: Boolean?): Single<CheckoutOrderSummaryResponse> {
        return defaultThreads(
            azaApiRetrofitInterface.orderSummary(
                OrderSummary(
                    if (success == true) "success" else "error",
                    orderId?.toLong() ?: 0
                )
            )
        )
    }

    /**
     * Unlike the Single methods, this Completable maps errors itself. UnknownHostException and
     * NetworkErrorException become AzaApiError(NETWORK), SocketTimeoutException becomes
     * AzaApiError(TIMEOUT), and any other error passes through as is.
     */
    override fun clearCart(): Completable {
        return azaApiRetrofitInterface.clearCart().subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                return@onErrorResumeNext if (it is UnknownHostException || it is NetworkErrorException) Completable.error(
                    AzaApiError(
                        ErrorType.NETWORK
                    )
                )
                else if (it is SocketTimeoutException) Completable.error(
                    AzaApiError(
                        ErrorType.TIMEOUT
                    )
                ) else Completable.error(it)
            }
    }

    /**
     * Builds the product-list query from three sources: the params strings split into a map, the
     * filter map nested under "filter" together with the sort option, and a destination id taken
     * from either the search query or the category. Page size is always DEFAULT_LIMIT.
     */
    override fun getProducts(
        categoryId: Int?,
        sort: Sort?,
        pageNumber: Int?,
        params: List<String>?,
        filter: Map<String, Any?>,
        searchQuery: String?
    ): Single<ProductListData> {
        // Each param has the form "key=value". The key is the text before the first "=", and the
        // value is the string with "key=" removed. So "color=red" gives color to "red", "size=M=L"
        // gives size to "M=L", and "sale" with no "=" maps sale to "sale". Duplicate keys keep the
        // last value, and a null list gives an empty map.
        val paramsMap = params?.associateBy(
            { it.split(cFILTERSPLIT)[0] },
            { it.replace("${it.split(cFILTERSPLIT)[0]}$cFILTERSPLIT", "") }).orEmpty()
        // The caller's filter is nested as a single entry, so this map has the shape {filter:
        // {...}, sort_option: type}.
        val filterMap = hashMapOf<String, Any>()
        filterMap[cFILTER] = filter
        // The sort type is sent twice: in this map under sort_option and again as the separate
        // sortType argument. A missing sort, selection or type adds nothing.
        sort?.let {
            it.selectedSortE?.let {
                it.type?.let {
                    filterMap[SORT_OPTION] = it
                }
            }
        }

        // Any non-null searchQuery, even an empty one, switches the destination to the last
        // gender's department id. When the query is null, the elvis falls back to categoryId.
        val destinationId = searchQuery?.run {
            genderRepository.getLastGender().departmentId
        } ?: categoryId
        val sortType = sort?.selectedSortE?.type

        return defaultThreads(applyCache(azaApiRetrofitInterface.getProducts(searchQuery, pageNumber, DEFAULT_LIMIT, destinationId, paramsMap, sortType, filterMap)))
            .map {
                // prepareColors is called on each label and colour before the list is emitted. The
                // lists built by map are not used.
                val products = it.productListData.products
                products.forEach { product ->
                    product.labels?.map { label ->
                        label.prepareColors()
                    }
                    product.colors?.map { color ->
                        color.prepareColors()
                    }
                }
                it.productListData
            }
    }

    /**
     * doFinally runs after success, error or disposal, so the UserLogout event and the local
     * loginManager.logout happen even when the server call fails.
     */
    override fun logout(): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.logout()).doFinally {
            EventBus.post(SessionEvents.UserSession.State.UserLogout)
            loginManager.logout()
        }
    }

    override fun addReviewThumb(reviewId: Long): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.addReviewThumb(reviewId))
    }

    override fun menu(): Single<MainMenuResponse> {
        return defaultThreads(azaApiRetrofitInterface.menu())
    }

    override fun getMyPoints(): Single<MyPointsResponse> {
        return defaultThreads(
            azaApiRetrofitInterface.getMyPoints()
        )
    }

    override fun rewardsProgramSegmentation(): Single<RewardsSegmentationResponse> {
        return defaultThreads(
            applyCache(
                azaApiRetrofitInterface.rewardsProgramSegmentation()
            )
        )
    }

    override fun promotionAndCoupon(): Single<PromotionResponse> {
        return defaultThreads(
            azaApiRetrofitInterface.promotionAndCoupons()
        )
    }

    override fun promotionDetails(promoId: Int): Single<PromotionDetailsResponse> {
        return defaultThreads(
            azaApiRetrofitInterface.promotionDetails(promoId)
        )
    }

    override fun getCoupon(promotionId: CouponRequest): Single<CouponResponse> {
        return defaultThreads(
            azaApiRetrofitInterface.getCoupon(promotionId)
        )
    }

    override fun cancelOrder(id: Long, token: String): Single<ResponseModelBase> {
        return defaultThreads(azaApiRetrofitInterface.cancelOrder(id, token))
    }

    private fun <T : ResponseModelBase> mapError(single: Single<T>): Single<T> {
        return Single.create { emitter ->
            single.subscribe({
                if (it.isStatusError) {
                    emitter.onError(Throwable("Status error"))
                } else {
                    emitter.onSuccess(it)
                }
            }, {
                emitter.onError(it)
            })
        }
    }

    /**
     * When the status is successful and the token object is non-null, saves its token and expiry
     * and marks the user as logged in; otherwise the response passes through untouched. This runs
     * inside map, so it completes before downstream subscribers receive the value.
     */
    private fun <T : ResponseModelBase> saveToken(single: Single<T>): Single<T> {
        return single.map {
            if (it.isStatusSuccess) {
                it.token?.let {
                    preferenceRepository.saveUserToken(it.token)
                    preferenceRepository.saveExpires(it.expires)
                    preferenceRepository.saveUserLogIn()
                }
            }
            it
        }
    }

    /**
     * Email-login variant, which acts only on a successful status. A LoginResponse is handed to
     * loginManager and its token data is stored when present. Any successful response type then
     * gets the login flag and the credentials saved through saveUserLoginData, and posts
     * UserLogin.
     */
    private fun <T : ResponseModelBase> userLoggedInActions(
        single: Single<T>,
        login: Login
    ): Single<T> {
        return single.map {
            if (it.isStatusSuccess) {
                if (it is LoginResponse) {
                    loginManager.loginWithFullData(it, login)
                    it.data?.let {
                        preferenceRepository.saveUserToken(it.token)
                        preferenceRepository.saveExpires(it.expires)
                        preferenceRepository.saveUserLogIn()
                    }
                }
                preferenceRepository.saveUserLogIn()
                preferenceRepository.saveUserLoginData(login.email, login.password)

                EventBus.post(SessionEvents.UserSession.State.UserLogin)
            }

            it
        }
    }

    /**
     * Social-login variant, which acts only when the status is successful and the response is a
     * LoginResponse. It hands the data to loginManager and, when token data is present, stores the
     * token, expiry, login flag, social auth token and provider. Unlike the email variant, it
     * posts no UserLogin event.
     */
    private fun <T : ResponseModelBase> userLoggedInActions(
        single: Single<T>,
        loginSocial: LoginSocial
    ):
            Single<T> {
        return single.map {
            if (it.isStatusSuccess && it is LoginResponse) {
                loginManager.loginWithFullSocialData(it, loginSocial)
                it.data?.let { token ->
                    if (it.isStatusSuccess) {
                        preferenceRepository.saveUserToken(token.getToken())
                        preferenceRepository.saveExpires(token.getExpires())
                        preferenceRepository.saveUserLogIn()
                        preferenceRepository.saveSocialUserLoginData(
                            loginSocial.getAuthToken(),
                            loginSocial.getProvider()
                        )
                    }
                }
            }

            it
        }
    }

    /**
     * doFinally posts UserUpdate after success, error or disposal, so listeners are notified even
     * when the profile call fails.
     */
    private fun userUpdateActions(single: Single<UserProfileResponse>): Single<UserProfileResponse> {
        return single.doFinally {
            EventBus.post(SessionEvents.UserSession.UserUpdate)
        }
    }

    /**
     * Only the subscription moves to the IO scheduler, so results and side effects in later
     * operators also arrive on that thread unless the caller adds observeOn.
     */
    private fun <T : Any> defaultThreads(single: Single<T>): Single<T> {
        return single.subscribeOn(Schedulers.io())
    }

    /**
     * Unwraps a Retrofit Response. The cache and network checks are logged separately, so a
     * conditional request that OkHttp revalidates with the server logs both lines.
     */
    private fun <T : Any> applyCache(single: Single<Response<T>>): Single<T> {
        return single.map {

            if (it.raw().cacheResponse != null) {
                Timber.d("CACHE: ${it.raw().request.url}")
            }

            if (it.raw().networkResponse != null) {
                Timber.d("SERVER: ${it.raw().request.url}")
            }

            // Retrofit leaves the body null for non-2xx responses, so those become HttpException
            // errors that carry the status code.
            it.body() ?: throw HttpException(it)
        }
    }

    /**
     * Same unwrapping as applyCache, without the cache and server logging.
     */
    private fun <T : Any> authHandler(single: Single<Response<T>>): Single<T>{
        return single.map{
            if(it.body() == null)
                throw HttpException(it)
            it.body()!!
        }
    }

    companion object {
        /**
         * Default page size for search, the paged feed and product lists. getProducts always uses
         * it.
         */
        val DEFAULT_LIMIT = 50
    }

    /**
     * Key under which getProducts nests the caller's filter map. SORT_OPTION is the key for the
     * sort type, and cFILTERSPLIT is the separator used to split params strings.
     */
    val cFILTER = "filter"
    val SORT_OPTION = "sort_option"
    val cFILTERSPLIT = "="
}
