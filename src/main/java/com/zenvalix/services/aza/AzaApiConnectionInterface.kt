/*
 * Declares the contract for a client of the remote Aza API. It adds calls for promotions, checkout
 * and payment, orders, products, reviews, search, menus and content pages on top of six inherited
 * API groups. Every member declared here except clearCart, updateCookiesInfo and logCookies
 * returns an RxJava Single, which emits one response or an error once a caller subscribes. The
 * interface fixes only signatures, so threading and call order are left to implementations and
 * callers.
 */
package com.zenvalix.services.aza

import com.zenvalix.fragment.wishlist.RewardsCouponResponse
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
import com.zenvalix.model.azaApi.cart.CartData
import com.zenvalix.model.azaApi.cart.PayPoInfoResponse
import com.zenvalix.model.azaApi.checkout.CheckoutOrderSummaryResponse
import com.zenvalix.model.azaApi.checkout.PaymentToCheckout
import com.zenvalix.model.azaApi.checkout.PlaceOrderResponse
import com.zenvalix.model.azaApi.config.Bar
import com.zenvalix.model.azaApi.config.ContactData
import com.zenvalix.model.azaApi.config.EkomiResponse
import com.zenvalix.model.azaApi.config.MainMenuResponse
import com.zenvalix.model.azaApi.instagram.InstagramResponse
import com.zenvalix.model.azaApi.menu.MenuResponse
import com.zenvalix.model.azaApi.opinion.AppOpinion
import com.zenvalix.model.azaApi.orders.OrdersData
import com.zenvalix.model.azaApi.payment.PaymentMethodsResponse
import com.zenvalix.model.azaApi.product.AddReviewResponse
import com.zenvalix.model.azaApi.product.ProductReviewsResponse
import com.zenvalix.model.azaApi.product.ProductViewResponse
import com.zenvalix.model.azaApi.product.Review
import com.zenvalix.model.azaApi.productList.ProductListData
import com.zenvalix.model.azaApi.returns.ReturnsAndExchangesResponse
import com.zenvalix.model.azaApi.search.SearchData
import com.zenvalix.model.azaApi.segmentation.RewardsSegmentationResponse
import com.zenvalix.model.azaApi.staticPages.StaticPage
import com.zenvalix.model.azaApi.stylization.StylizationSetResponse
import com.zenvalix.model.azaApi.user.LoginResponse
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.azaApi.user.SocialAgreement
import com.zenvalix.navigation.deeplink.RedirectUrlResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Callers holding this type also reach every member of HomePageApi, UserApi, WishlistApi, CartApi,
 * LoginApi and ReturnApi, so one implementation must satisfy all six.
 */
interface AzaApiConnectionInterface : HomePageApi, UserApi, WishlistApi, CartApi,
    LoginApi, ReturnApi {
    fun sendMarketingEditionLink(email: EditionLinkRequest): Single<ResponseModelBase>
    fun getCoupon(promotionId: CouponRequest): Single<CouponResponse>

    fun setPaymentToCheckout(paymentToCheckout: PaymentToCheckout): Single<CartData>
    fun getPaymentMethods(): Single<PaymentMethodsResponse>
    /**
     * Takes the order id as a Long, while checkPayUStatus, cancelPayUOrder and getPaymentResult
     * take it as a String, so callers may need to convert between the two.
     */
    fun cancelOrder(orderId: Long, cancelOrderType: String): Single<ResponseModelBase>

    fun subscribeProduct(subscribeProductSizeId: SubscribeProductRequest): Single<ResponseModelBase>

    fun checkPayUStatus(orderId: String): Single<PayUStatusResponse>
    fun cancelPayUOrder(orderId: String): Single<ResponseModelBase>

    fun getMyPoints(): Single<MyPointsResponse>

    fun getMyReturnsAndExchanges(): Single<ReturnsAndExchangesResponse>

    fun getStaticPage(pageId: Long): Single<StaticPage>

    fun rewardsProgramCoupon(): Single<RewardsCouponResponse>
    fun rewardsProgramSegmentation(): Single<RewardsSegmentationResponse>

    /**
     * Returns nothing, so a caller gets no completion or error signal from it, unlike clearCart.
     */
    fun updateCookiesInfo()

    fun menu(): Single<MainMenuResponse>

    fun getHotDeals(): Single<HotDealResponse>
    /**
     * limit defaults to null when omitted; in Kotlin, implementations inherit this default and
     * cannot declare their own.
     */
    fun search(
        phrase: String,
        limit: Int? = null
    ): Single<SearchData>

    /**
     * The id is nullable, so implementations must decide what a null id requests.
     */
    fun getProductById(productId: Long?): Single<ProductViewResponse>

    fun getInstagram(page: Int, limit: Int? = null): Single<InstagramResponse>

    fun getOrders(): Single<OrdersData>

    /**
     * Both orderId and success are nullable, so a caller may ask for the payment result without
     * either value.
     */
    fun getPaymentResult(orderId: String?, success: Boolean?): Single<CheckoutOrderSummaryResponse>

    fun getContactData(): Single<ContactData>
    fun addAppOpinion(opinion: AppOpinion): Single<ResponseModelBase>

    fun resetPassword(
        tokenValue: String,
        tokenType: String,
        postData: ResetPasswordRequest
    ): Single<ResponseModelBase>

    /**
     * Only filters is non-null; categoryId, sort, pageNumber and params accept null, and
     * searchText defaults to null when omitted.
     */
    fun getProducts(
        categoryId: Int?,
        sort: Sort?,
        pageNumber: Int?,
        params: List<String>?,
        filters: Map<String, Any?>,
        searchText: String? = null
    ): Single<ProductListData>

    fun loadMenu(): Single<MenuResponse>
    fun loadBar(): Single<Bar>

    fun promotionAndCoupon(): Single<PromotionResponse>
    fun promotionDetails(id: Int): Single<PromotionDetailsResponse>

    fun getInformationFromUrl(slug: String): Single<RedirectUrlResponse>

    fun placeOrder(token: String): Single<PlaceOrderResponse>

    /**
     * Emits the redirect address as a raw String rather than a response model.
     */
    fun getPayURedirectUrl(orderId: Long): Single<String>

    fun subscribeToNewsletter(data: NewsletterPost): Single<ResponseModelBase>
    fun getEkomiInfo(): Single<EkomiResponse>
    fun socialAcceptConditions(
        socialLoginAgreements: SocialAgreement,
        socialData: LoginSocial,
    ): Single<LoginResponse>

    fun getStylization(productId: Long): Single<StylizationSetResponse>
    fun addReview(productId: Long, data: Review): Single<AddReviewResponse>
    /**
     * Emits the size table as a raw String and accepts a null product id.
     */
    fun getProductSizeTable(productId: Long?): Single<String>
    fun addReviewThumb(reviewId: Long): Single<ResponseModelBase>
    fun getProductReviews(productId: Long): Single<ProductReviewsResponse>
    fun getPayPoInfo(): Single<PayPoInfoResponse>

    /**
     * The Completable emits only completion or an error, with no response body, unlike the Single
     * calls.
     */
    fun clearCart(): Completable
    /**
     * Returns nothing, like updateCookiesInfo.
     */
    fun logCookies()
}
