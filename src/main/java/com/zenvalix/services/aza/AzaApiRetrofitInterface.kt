/*
 * Declares the shop backend's REST endpoints for Retrofit, which builds each HTTP request from the
 * annotations and parameters of the called method. Paths have no leading slash, so they resolve
 * against the base URL the Retrofit instance is built with. A Single<T> emits the converted body
 * and errors on a non-2xx status. A Single<Response<T>> succeeds with any HTTP status and leaves
 * the status code and error body to the caller. clearCart returns Completable and
 * getPersonalDataProcessingInfo a plain Call, and no request is sent until the returned object is
 * subscribed or executed.
 */
package com.zenvalix.services.aza

import com.zenvalix.fragment.wishlist.RewardsCouponResponse
import com.zenvalix.model.CouponRequest
import com.zenvalix.model.CouponResponse
import com.zenvalix.model.PromotionDetailsResponse
import com.zenvalix.model.PromotionResponse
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
import com.zenvalix.model.azaApi.cart.CartResponse
import com.zenvalix.model.azaApi.cart.Coupon
import com.zenvalix.model.azaApi.cart.PayPoInfoResponse
import com.zenvalix.model.azaApi.cart.Points
import com.zenvalix.model.azaApi.cart.ProductSizeForCartRequest
import com.zenvalix.model.azaApi.checkout.AddressToCheckout
import com.zenvalix.model.azaApi.checkout.CheckoutOrderSummaryResponse
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.checkout.PlaceOrderResponse
import com.zenvalix.model.azaApi.config.BarResponse
import com.zenvalix.model.azaApi.config.ConfigResponse
import com.zenvalix.model.azaApi.config.ContactRespone
import com.zenvalix.model.azaApi.config.EkomiResponse
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.config.PersonalDataProcessingInfoRsponse
import com.zenvalix.model.azaApi.homepage.HomePageResponse
import com.zenvalix.model.azaApi.instagram.InstagramResponse
import com.zenvalix.model.azaApi.menu.MenuResponse
import com.zenvalix.model.azaApi.opinion.AppOpinion
import com.zenvalix.model.azaApi.orders.OrdersResponse
import com.zenvalix.model.azaApi.orders.PayURedirectUrlResponse
import com.zenvalix.model.azaApi.payment.OrderSummary
import com.zenvalix.model.azaApi.payment.PaymentMethodsResponse
import com.zenvalix.model.azaApi.product.AddReviewResponse
import com.zenvalix.model.azaApi.product.ProductReviewsResponse
import com.zenvalix.model.azaApi.product.ProductViewResponse
import com.zenvalix.model.azaApi.product.Review
import com.zenvalix.model.azaApi.product.SizeTableResponse
import com.zenvalix.model.azaApi.productList.ProductListResponse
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
import com.zenvalix.model.azaApi.search.SearchResponse
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentationResponse
import com.zenvalix.model.azaApi.staticPages.StaticPagesResponse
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AzaApiRetrofitInterface {

    @GET("config/app-menu.json")
    fun menu(): Single<MainMenuResponse>

    /**
     * Both page and limit are non-null Ints, so both are always sent. The Response wrapper lets
     * the caller handle a failed status without an Rx error.
     */
    @GET("instagram.json")
    fun getInstagram(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<Response<InstagramResponse>>

    /**
     * The no-cache header asks any HTTP cache in the OkHttp stack to revalidate with the server
     * instead of answering from a stored copy. The same header recurs on the account, cart,
     * wishlist and payment calls below.
     */
    @Headers("Cache-Control: no-cache")
    @POST("users/login.json")
    fun loginUser(@Body login: Login): Single<LoginResponse>

    @GET("users/my-promotions")
    fun promotionAndCoupons(): Single<PromotionResponse>

    @GET("users/my-promotion-details/{id}")
    fun promotionDetails(@Path(value = "id") orderId: Int): Single<PromotionDetailsResponse>

    /**
     * Posts to the same users/login.json as loginUser. Only the body type and the extra JSON
     * Accept and Content-Type headers differ, so the request body alone separates a social login
     * from a credential login.
     */
    @Headers(
        "Cache-Control: no-cache",
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @POST("users/login.json")
    fun loginUserWithSocialMedia(@Body loginSocial: LoginSocial): Single<LoginResponse>

    @Headers("Cache-Control: no-cache")
    @POST("users/register.json")
    fun registerUser(@Body register: Register): Single<RegisterResponse>

    @GET("users/logout.json")
    fun logout(): Single<ResponseModelBase>

    @GET("users/my-points.json")
    @Headers("Cache-Control: no-cache")
    fun getMyPoints(): Single<MyPointsResponse>

    @GET("carts.json")
    @Headers("Cache-Control: no-cache")
    fun loadCart(@Query("isCartView") isCartView: Boolean? = false): Single<CartResponse>

    @GET("pages/{id}.json")
    fun getStaticPage(@Path("id") id: Long): Single<Response<StaticPagesResponse>>

    @GET("pages/contact.json")
    fun getContactData(): Single<Response<ContactRespone>>

    /**
     * Returns Response<CartResponse>, unlike changeItemQuantity and deleteProductFromCart, which
     * take the same request type. An HTTP error status here reaches the caller as a normal
     * emission rather than an Rx error.
     */
    @POST("carts/add-item.json")
    @Headers("Cache-Control: no-cache")
    fun addProductToCart(@Body productSizeForCartRequest: ProductSizeForCartRequest): Single<Response<CartResponse>>

    @POST("carts/change-quantity.json")
    @Headers("Cache-Control: no-cache")
    fun changeItemQuantity(@Body productSizeForCartRequest: ProductSizeForCartRequest): Single<CartResponse>

    /**
     * Completable discards any body and completes on a 2xx status. A non-2xx status arrives as an
     * error.
     */
    @GET("carts/clear")
    fun clearCart(): Completable

    @POST("carts/set-address.json")
    fun setAddressToCheckout(@Body addressToCheckout: AddressToCheckout): Single<CartResponse>

    @POST("orders/summary.json")
    fun orderSummary(@Body order: OrderSummary): Single<CheckoutOrderSummaryResponse>

    @POST("products/listing.json")
    fun getProducts(
        @Query("q") searchQuery: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("categories") categoryId: Int? = null,
        @QueryMap params: Map<String, String> = HashMap(),
        @Query("sort") sort: String?,
        @Body filter: @JvmSuppressWildcards Map<String, Any>
    ): Single<Response<ProductListResponse>>

    @GET("carts/rewards-program-coupon.json")
    fun rewardsProgramCoupon(): Single<RewardsCouponResponse>

    @POST("carts/set-delivery.json")
    fun setPaymentToCheckout(@Body paymentToCheckout: PaymentToCheckout): Single<CartResponse>

    @POST("carts/add-points.json")
    fun addPoints(@Body points: Points): Single<CartResponse>

    @DELETE("carts/remove-points.json")
    fun removePoints(): Single<CartResponse>

    @Headers("Cache-Control: no-cache")
    @POST("users/change-password.json")
    fun changePassword(@Body passwordToEdit: PasswordToEdit): Single<ResponseModelBase>

    /**
     * Example: kind 1 and pageType 2 request pages/homepage/1/2.json. hash is appended as a query
     * parameter only when it is non-null.
     */
    @GET("pages/homepage/{kind}/{pageType}.json")
    @Headers("Cache-Control: no-cache")
    fun loadHomepage(
        @Path("kind") kind: Int,
        @Path("pageType") pageType: Int,
        @Query("hash") hash: String? = null
    ): Single<Response<HomePageResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("users/change-email.json")
    fun changeEmail(@Body emailToEdit: EmailToEdit): Single<ResponseModelBase>

    /**
     * Both wishlist add calls return a Response and leave the status check to the caller, whereas
     * loadWishlist and deleteProductFromWishlist emit an error on failure.
     */
    @Headers("Cache-Control: no-cache")
    @POST("wishlist/add.json")
    fun addProductToWishlist(@Body productForWishlistRequest: ProductForWishlistRequest): Single<Response<WishlistResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("wishlist/add-products.json")
    fun addProductsToWishlist(@Body productsToChangeInWishlist: ProductsToChangeInWishlist): Single<Response<WishlistResponse>>

    @GET("pages/redirect-url.json")
    fun getInformationFromUrl(@Query("slug") slug: String): Single<RedirectUrlResponse>

    @POST("carts/add-coupon.json")
    @Headers("Cache-Control: no-cache")
    fun addCoupon(@Body coupon: Coupon): Single<CartResponse>

    @GET("wishlist.json")
    @Headers("Cache-Control: no-cache")
    fun loadWishlist(): Single<WishlistResponse>

    /**
     * Removing a single product is a GET with the id in the path. Removing several goes through
     * the POST to wishlist/remove-products.json with a body.
     */
    @GET("wishlist/remove/{product_id}.json")
    @Headers("Cache-Control: no-cache")
    fun deleteProductFromWishlist(@Path("product_id") product_id: Long): Single<WishlistResponse>

    @POST("wishlist/remove-products.json")
    fun deleteProductsFromWishlist(@Body productsToRemove: ProductsToChangeInWishlist): Single<Response<WishlistResponse>>

    /**
     * Shares the ProductSizeForCartRequest body with addProductToCart and changeItemQuantity, so
     * the endpoint path alone selects the cart action.
     */
    @POST("carts/remove-item.json")
    @Headers("Cache-Control: no-cache")
    fun deleteProductFromCart(@Body productSizeForCartRequest: ProductSizeForCartRequest): Single<CartResponse>

    @GET("users/profile.json")
    @Headers("Cache-Control: no-cache")
    fun loadUserProfile(): Single<UserProfileResponse>

    /**
     * users/profile.json serves three methods: loadUserProfile reads it with GET, this call writes
     * it with PUT, and removeUserAccount sends DELETE with a body.
     */
    @PUT("users/profile.json")
    fun updateProfile(@Body userProfile: UserProfile): Single<UserProfileResponse>

    @Headers("Cache-Control: no-cache")
    @POST("users/recover-password.json")
    fun resetPassword(@Body resetPassword: ResetPassword): Single<ResponseModelBase>

    /**
     * Overloads the recover-password call above and sends the new password, with userId and token
     * placed in the path. Retrofit percent-encodes path values by default, so a / inside the token
     * is sent as %2F.
     */
    @POST("users/{userId}/{token}/reset-password.json")
    fun resetPassword(
        @Path("userId") userId: String,
        @Path("token") token: String,
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Single<ResponseModelBase>

    @GET("config.json")
    @Headers("Cache-Control: no-cache")
    fun config(): Single<Response<ConfigResponse>>

    /**
     * Distinct from menu(): this reads categories/menu.json into MenuResponse, while menu() reads
     * config/app-menu.json into MainMenuResponse.
     */
    @GET("categories/menu.json")
    fun loadMenu(): Single<MenuResponse>

    @DELETE("carts/remove-coupon.json")
    @Headers("Cache-Control: no-cache")
    fun removeCoupon(): Single<CartResponse>

    @GET("reviews/ekomi.json")
    fun getEkomiInfo(): Single<EkomiResponse>

    @GET("paypo/info.json")
    fun getPayPoInfo(): Single<PayPoInfoResponse>

    @GET("users/rewards-program-segmentation-details.json")
    fun rewardsProgramSegmentation(): Single<Response<RewardsSegmentationResponse>>

    /**
     * The order id is a Long here but a String in getPayUStatus and cancelPayU. Each is written
     * into the path as text, so the same digits give the same URL in all three.
     */
    @GET("payu/redirect-url/{order_id}.json")
    @Headers("Cache-Control: no-cache")
    fun getPayURedirectUrl(@Path("order_id") order_id: Long): Single<PayURedirectUrlResponse>

    @GET("payu/status/{order_id}.json")
    @Headers("Cache-Control: no-cache")
    fun getPayUStatus(@Path("order_id") orderId: String): Single<PayUStatusResponse>

    @GET("payu/cancel/{order_id}.json")
    @Headers("Cache-Control: no-cache")
    fun cancelPayU(@Path("order_id") orderId: String): Single<ResponseModelBase>

    /**
     * Returns a plain Call rather than an Rx type, so the caller has to execute or enqueue it. A
     * Call runs only once, and clone() is needed to repeat it.
     */
    @GET("config/personal-data-processing-info.json")
    fun getPersonalDataProcessingInfo(): Call<PersonalDataProcessingInfoRsponse>

    @GET("reviews/index/{id}.json")
    fun getProductReviews(@Path("id") id: Long): Single<ProductReviewsResponse>

    @POST("products/{product_id}/reviews.json")
    fun sendReview(@Path("product_id") productId: Long, @Body review: Review): Single<AddReviewResponse>

    @GET("reviews/add-thumb/{reviewID}.json")
    fun addReviewThumb(@Path("reviewID") id: Long): Single<ResponseModelBase>

    @GET("products/size-table/{product_id}.json")
    fun getProductSizeTable(@Path("product_id") product_id: Long): Single<Response<SizeTableResponse>>

    @GET("products/view/{id}.json")
    fun getProductById(@Path("id") id: Long): Single<Response<ProductViewResponse>>

    @GET("products/sets/{id}.json")
    fun getStylization(
        @Path("id") id: Long
    ): Single<Response<StylizationSetResponse>>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("social/accept-rules-and-conditions.json")
    fun socialAcceptConditions(
        @Body agreement: SocialAgreement
    ): Single<LoginResponse>

    /**
     * The fixed withTwisto=true query is part of the relative URL, so it goes out on every call
     * without a parameter.
     */
    @GET("config/payments.json?withTwisto=true")
    fun getPaymentMethods(): Single<Response<PaymentMethodsResponse>>

    @GET("order-returns")
    fun getMyReturnsAndExchanges(): Single<ReturnsAndExchangesResponse>

    @GET("order-returns/{id}")
    fun getReturn(@Path("id") returnId: Int): Single<PendingReturnResponse>

    @GET("config/bar.json")
    fun getBar(): Single<Response<BarResponse>>

    @POST("publisher/api/subscribe.json")
    fun subscribeProduct(@Body subscribeProductSizeId: SubscribeProductRequest): Single<ResponseModelBase>

    @GET("products/hot-deals.json")
    fun getHotDeals(): Single<HotDealResponse>

    @PUT("users/addresses/customers.json")
    fun addOrUpdateShipmentAddress(@Body shipmentAddress: ShipmentAddress): Single<ShipmentAdressResponse>

    @PUT("users/addresses/invoices.json")
    fun addOrUpdateInvoiceAddress(@Body invoiceAddress: InvoiceAddress): Single<InvoiceAddressResponse>

    @POST("users/assign-coupon-to-user.json")
    fun getCoupon(@Body promotionId: CouponRequest): Single<CouponResponse>

    // A plain @DELETE cannot carry a body in Retrofit, hence @HTTP
    @HTTP(method = "DELETE", path = "users/profile.json", hasBody = true)
    fun removeUserAccount(@Body agreementsToUpdate: AgreementsToUpdate): Single<ResponseModelBase>

    @POST("order-returns/authorize")
    fun returnAuthorize(@Body authorize: ReturnAuthorize): Single<ResponseModelBase>

    @GET("order-returns/{orderID}/choose-products")
    fun getOrder(
        @Path("orderID") orderID: Long
    ): Single<ReturnDetailsResponse>

    @Multipart
    @POST("order-returns/{id}/upload-image.json")
    fun saveImage(
        @Path("id") orderId: Long,
        @Part filePart: MultipartBody.Part
    ): Single<PhotoResponse>

    @POST("order-returns/{id}/delete-image.json")
    fun deleteImage(
        @Path("id") orderId: Long,
        @Body photo: PhotoReturns
    ): Single<ResponseModelBase>

    @POST("order-returns/{id}/place")
    fun placeReturn(
        @Path("id") orderId: Long,
        @Body items: PlaceReturn
    ): Single<PlaceResponse>

    @POST("order-returns/set-items")
    fun setReturnItems(@Body items: ItemsToReturn): Single<ResponseModelBase>

    @PUT("users/agreements.json")
    fun updateUserAgreements(@Body agreementsToUpdate: AgreementsToUpdate): Single<UserProfileResponse>

    /**
     * With the defaults, one call asks for page 1 with up to 1000 orders. Passing null for either
     * argument drops that parameter from the query.
     */
    @GET("orders.json")
    @Headers("Cache-Control: no-cache")
    fun getOrders(
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 1000
    ): Single<OrdersResponse>

    /**
     * The token is percent-encoded into the path like the one in resetPassword, so its characters
     * cannot add path segments.
     */
    @GET("orders/cancel/{id}/{token}.json")
    fun cancelOrder(
        @Path("id") id: Long,
        @Path("token") token: String
    ): Single<ResponseModelBase>

    @GET("order-returns/{id}/choose-shipment-type")
    fun getShipmentType(@Path("id") id: Long): Single<ReturnShipmentResponse>

    @GET("order-returns/cancel/{id}")
    fun cancelReturn(@Path("id") id: Long): Single<ResponseModelBase>

    @POST("carts/place-order.json")
    fun placeOrder(@Body appVersion: Map<String, String>): Single<PlaceOrderResponse>

    @POST("subscribers/send-link.json")
    fun sendMarketingEditionLink(@Body email: EditionLinkRequest): Single<ResponseModelBase>

    /**
     * All three parameters are non-null, so search, limit and category_id are sent on every call.
     */
    @GET("search.json")
    fun search(
        @Query("search") phrase: String,
        @Query("limit") limit: Int,
        @Query("category_id") categoryId: Int
    ): Single<SearchResponse>

    @POST("opinions.json")
    fun sendAppOpinion(@Body opinion: AppOpinion): Single<ResponseModelBase>

    @POST("subscribers/add.json")
    fun subscribeToNewsletter(@Body newsletter: NewsletterPost): Single<ResponseModelBase>
}
