/*
 * Keeps app settings, login credentials, tokens, tutorial flags, last-used delivery points and one
 * pending pre-login action in a single SharedPreferences instance. Every writer except
 * setDefaultLanguage goes through one Editor created in the constructor. Most writers flush with
 * apply(), which returns at once and writes to disk in the background. The launch counter, tooltip
 * flag, user token and login flag use commit(), which writes synchronously. Readers query the
 * preferences directly and choose a default per key in each getter, so an unset key reads as that
 * default and never fails.
 */
package com.zenvalix.repository

import android.content.Context
import android.content.SharedPreferences
import com.zenvalix.R
import com.zenvalix.model.ActionType
import com.zenvalix.model.BeforeLoginAction
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.id
import com.zenvalix.util.helpers.GenderPreferenceHelper
import com.zenvalix.util.helpers.UserPreferenceHelper
import java.util.UUID

/**
 * Repository to manage user  preference
 *
 */
class PreferenceRepository(private val sh: SharedPreferences) : UserPreferenceHelper,LoginPreferenceHelper, GenderPreferenceHelper {
    private val sharedPreferences: SharedPreferences = sh
    /**
     * Created once and shared by all writers. Edits collect in this one Editor and are written by
     * whichever apply or commit runs next, so calls from different threads share one pending
     * batch.
     */
    private val editor: SharedPreferences.Editor = sh.edit()

    /**
     * Reads the current count (0 when unset) and synchronously commits count + 1, returning
     * commit's Boolean. The read and write are separate steps, so two concurrent calls can both
     * read 5 and both write 6.
     */
    fun incrementAppLaunchCount() = editor.putInt(APP_LAUNCH_COUNT, appLaunchCount + 1).commit()

    val appLaunchCount
        get() = sharedPreferences.getInt(APP_LAUNCH_COUNT, 0)

    fun setTooltipHasShowed() =
            editor.putBoolean(IS_UNIFIED_TOOLTIP_SHOWED, true).commit()

    val isTooltipShowed: Boolean
        get() = sharedPreferences.getBoolean(IS_UNIFIED_TOOLTIP_SHOWED, false)

    /**
     * Passing null to putString acts like remove, so saving null clears the stored id and
     * facebookUserId then reads null.
     */
    override fun saveFacebookUserId(id: String?) {
        editor.putString(FB_USER_ID, id)
        editor.apply()

    }

    override fun saveGoogleTokenId(id: String?) {
        editor.putString(GOOGLE_TOKEN_ID, id)
        editor.apply()

    }

    /**
     * Stores this flag only. The per-screen tutorial getters also depend on TUTORIALS_ON, which
     * saveTutorialsOn sets.
     */
    fun saveTutorialsQuestionDialogOn(isOn: Boolean) {
        editor.putBoolean(TUTORIALS_QUESTION_DIALOG_ON, isOn)
        editor.apply()
    }

    fun saveTutorialsOn(isOn: Boolean) {
        editor.putBoolean(TUTORIALS_ON, isOn)
        editor.apply()
    }

    fun saveTutorialCategoriesOn(isOn: Boolean) {
        editor.putBoolean(TUTORIAL_CATEGORIES, isOn)
        editor.apply()
    }

    fun saveTutorialAddToCartOn(isOn: Boolean) {
        editor.putBoolean(TUTORIAL_ADD_TO_CART, isOn)
        editor.apply()
    }

    fun saveTutorialDragToNextOn(isOn: Boolean) {
        editor.putBoolean(TUTORIAL_DRAG_TO_NEXT_CART, isOn)
        editor.apply()
    }

    fun saveTutorialGoToGalleryOn(isOn: Boolean) {
        editor.putBoolean(TUTORIALS_GO_TO_GALLERY, isOn)
        editor.apply()
    }

    /**
     * The getters for the saved point names and addresses default to "" when a key has never been
     * written.
     */
    fun saveLastInpostMachineName(lastInpostMachineName: String?) {
        editor.putString(LAST_INPOST_MACHINE_NAME, lastInpostMachineName)
        editor.apply()
    }

    fun saveLastInpostMachineAddress(lastInpostMachineAddress: String?) {
        editor.putString(LAST_INPOST_MACHINE_ADDRESS, lastInpostMachineAddress)
        editor.apply()
    }

    fun saveLastPostPointName(lastPostPointName: String?) {
        editor.putString(LAST_POST_POINT_NAME, lastPostPointName)
        editor.apply()
    }

    fun saveLastPostPointAddress(lastPostPointAddress: String?) {
        editor.putString(LAST_POST_POINT_ADDRESS, lastPostPointAddress)
        editor.apply()
    }

    fun saveLastUpsPointName(lastPostPointName: String?) {
        editor.putString(LAST_UPS_POINT_NAME, lastPostPointName)
        editor.apply()
    }

    fun saveLastUpsPointAddress(lastPostPointAddress: String?) {
        editor.putString(LAST_UPS_POINT_ADDRESS, lastPostPointAddress)
        editor.apply()
    }

    fun saveLastDPDPointName(lastPostPointName: String?) {
        editor.putString(LAST_DPD_POINT_NAME, lastPostPointName)
        editor.apply()
    }

    fun saveLastDPDPointAddress(lastPostPointAddress: String?) {
        editor.putString(LAST_DPD_POINT_ADDRESS, lastPostPointAddress)
        editor.apply()
    }

    /**
     * Uses commit, so the token is on disk before this returns. A null token removes the key and
     * getToken then returns null.
     */
    fun saveUserToken(token: String?) {
        editor.putString(TOKEN, token)
        editor.commit()
    }

    fun saveGuestToken(token: String?) {
        editor.putString(GUEST_TOKEN, token)
        editor.apply()
    }

    /**
     * The !! throws NullPointerException on a null argument before anything is queued.
     */
    fun saveExpires(expires: Long?) {
        editor.putLong(EXPIRES, expires!!)
        editor.apply()
    }

    /**
     * Email and password are queued and applied together as one batch, and logout removes both.
     */
    override fun saveUserLoginData(email: String?, password: String?) {
        editor.putString(EMAIL, email)
        editor.putString(PASSWORD, password)
        editor.apply()
    }

    fun saveSocialUserLoginData(token: String?, provider: String?) {
        editor.putString(SOCIAL_TOKEN, token)
        editor.putString(SOCIAL_PROVIDER, provider)
        editor.apply()
    }

    /**
     * Builds a new LoginSocial on each access. Either field is null when it was never saved.
     */
    val socialUserLoginData
        get() = LoginSocial(
                sharedPreferences.getString(SOCIAL_TOKEN, null),
                sharedPreferences.getString(SOCIAL_PROVIDER, null)
        )

    /**
     * Same effect as setUserLogIn(true), committed synchronously.
     */
    fun saveUserLogIn() {
        editor.putBoolean(LOGGED_IN, true)
        editor.commit()
    }

    override fun setUserLogIn(isLogIn: Boolean) {
        editor.putBoolean(LOGGED_IN, isLogIn)
        editor.commit()
    }

    /**
     * Writes each element under LAST_WATCHED plus its index, e.g. [7, 9] gives "last_watched0"=7
     * and "last_watched1"=9. Slots past the list's length are not removed, so a shorter list
     * leaves older trailing values. A null element throws at !!, and the puts made before it stay
     * pending in the shared editor.
     */
    fun saveLastWatched(`in`: List<Long?>) {
        for (i in `in`.indices) {
            editor.putLong(LAST_WATCHED + i, `in`[i]!!)
        }
        editor.apply()
    }

    override fun saveSelectedGender(gender: Gender) {
        // Stores the numeric id from the Gender.id extension, and selectedGenderId reads it back.
        editor.putInt(GENDER_KEY, gender.id).apply()
    }

    fun saveLastSelectedTopMenuId(id: Int) {
        editor.putInt(LAST_SELECTED_TOP_MENU_ID, id).apply()
    }

    fun saveLastSelectedTopMenuName(categoryName: String?) {
        editor.putString(LAST_SELECTED_TOP_MENU_NAME, categoryName).apply()
    }

    /**
     * Clears the old entry, then builds a comma-terminated string, e.g. [3, 5] gives "3,5,". A
     * null element appends "null," and an empty list stores "".
     */
    fun saveWishlistIds(idList: List<Long?>) {
        clearWishlistIds()
        val idString = StringBuilder()
        for (i in idList.indices) {
            idString.append(idList[i]).append(",")
        }
        editor.putString(WISHLIST_IDS, idString.toString()).apply()
    }

    fun savePaymentMethodId(id: Int) {
        editor.putInt(PAYMENT_METHOD, id).apply()
    }

    fun saveShipmentMethodId(id: Int) {
        editor.putInt(SHIPMENT_METHOD, id).apply()
    }

    fun saveAppLastUpdateVersion(id: Int) {
        editor.putInt(LAST_APP_UPDATE_VERSION, id).apply()
    }

    fun saveWantInvoice(wantInvoice: Boolean) {
        editor.putBoolean(WANT_INVOICE, wantInvoice).apply()
    }

    /**
     * Only getUniqueId calls this.
     */
    private fun saveUniqueID(id: String) {
        editor.putString(UNIQUE_ID, id)
        editor.apply()
    }

    /**
     * Returns null when never set. Assigning null removes the key.
     */
    var lastLocale: String?
        get() = sharedPreferences.getString(LAST_LOCALE, null)
        set(value) {
            editor.putString(LAST_LOCALE, value)
            editor.apply()
        }

    /**
     * Returns 0 when no state was ever saved.
     */
    val lastSessionState
        get() = sharedPreferences.getInt(LAST_SESSION_STATE, 0)

    fun saveLastSessionState(stateId: Int) {
        editor.putInt(LAST_SESSION_STATE, stateId).apply()
    }

    @Synchronized
    fun getUniqueId(): String {
        var id = sharedPreferences.getString(UNIQUE_ID, null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            saveUniqueID(id)
        }
        return id
    }

    /**
     * Defaults to true, so the question dialog is on until explicitly turned off.
     */
    val isTutorialsQuestionDialogOn
        get() = sharedPreferences.getBoolean(TUTORIALS_QUESTION_DIALOG_ON, true)


    /**
     * Each per-screen flag defaults to true but is ANDed with isTutorialsOn, which defaults to
     * false. On a fresh install all four read false until saveTutorialsOn(true) is called.
     */
    val isTutorialCategoriesOn
        get() = sharedPreferences.getBoolean(TUTORIAL_CATEGORIES, true) && isTutorialsOn

    val isTutorialAddToCartOn
        get() = sharedPreferences.getBoolean(TUTORIAL_ADD_TO_CART, true) && isTutorialsOn

    val isTutorialDragToNextOn
        get() = sharedPreferences.getBoolean(TUTORIAL_DRAG_TO_NEXT_CART, true) && isTutorialsOn

    val isTutorialGoToGalleryOn
        get() = sharedPreferences.getBoolean(TUTORIALS_GO_TO_GALLERY, true) && isTutorialsOn

    private val isTutorialsOn
        get() = sharedPreferences.getBoolean(TUTORIALS_ON, false)

    /**
     * Always returns exactly 32 entries, for slots 0 through 31. Unset slots read as 0L, so no
     * element is ever null despite the Long? type.
     */
    val lastWatched: ArrayList<Long?>
        get() {
            val lastWatched = ArrayList<Long?>()
            for (i in 0..31) {
                lastWatched.add(sharedPreferences.getLong(LAST_WATCHED + i, 0))
            }
            return lastWatched
        }

    override val facebookUserId: String? get() {
        return sharedPreferences.getString(FB_USER_ID, null)
    }

    override val googleTokenId: String? get() {
        return sharedPreferences.getString(GOOGLE_TOKEN_ID, null)
    }

    val lastInpostMachineName: String?
        get() = sharedPreferences.getString(LAST_INPOST_MACHINE_NAME, "")

    val lastInpostMachineAddress: String?
        get() = sharedPreferences.getString(LAST_INPOST_MACHINE_ADDRESS, "")

    val lastPostPointName: String?
        get() = sharedPreferences.getString(LAST_POST_POINT_NAME, "")

    val lastPostPointAddress: String?
        get() = sharedPreferences.getString(LAST_POST_POINT_ADDRESS, "")


    val lastUpsPointName: String?
        get() = sharedPreferences.getString(LAST_UPS_POINT_NAME, "")

    val lastUpsPointAddress: String?
        get() = sharedPreferences.getString(LAST_UPS_POINT_ADDRESS, "")


    /**
     * Falls back to Gender.NOT_SET.id when no gender was saved.
     */
    override val selectedGenderId: Int get() {
        return sharedPreferences.getInt(GENDER_KEY, Gender.NOT_SET.id)
    }

    /**
     * -1 means no menu was saved, and the payment and shipment method ids below use the same
     * convention.
     */
    val lastSelectedTopMenuId: Int
        get() = sharedPreferences.getInt(LAST_SELECTED_TOP_MENU_ID, -1)

    /**
     * Returns 400 when no version was ever saved.
     */
    val getLastAppVersion: Int
        get() = sharedPreferences.getInt(LAST_APP_UPDATE_VERSION, 400)

    fun getToken(): String? {
        return sharedPreferences.getString(TOKEN, null)
    }

    override val email: String? get() {
        return sharedPreferences.getString(EMAIL, null)
    }

    override val password: String? get() {
        return sharedPreferences.getString(PASSWORD, null)
    }

    val paymentMethodId: Int
        get() = sharedPreferences.getInt(PAYMENT_METHOD, -1)

    val shipmentMethodId: Int
        get() = sharedPreferences.getInt(SHIPMENT_METHOD, -1)

    override fun wantInvoice(): Boolean {
        return sharedPreferences.getBoolean(WANT_INVOICE, false)
    }

    override fun isUserLoggedIn(): Boolean {
        return sharedPreferences.getBoolean(LOGGED_IN, false)
    }

    /**
     * A missing key reads as -1, and any value of 0 or below maps to null. For example, 0 gives
     * null and 1700 gives 1700.
     */
    val expires: Long?
        get() {
            val expires = sharedPreferences.getLong(EXPIRES, -1)
            return if (expires <= 0) null else expires
        }

    /**
     * Queues a removal only if the key exists, and applies it immediately.
     */
    private fun clearWishlistIds() {
        if (sharedPreferences.contains(WISHLIST_IDS)) editor.remove(WISHLIST_IDS).apply()
    }

    /**
     * Defaults to "[]", an empty JSON array, so a caller can parse the result without a null
     * check.
     */
    val lastSeenProductsJson: String?
        get() = sharedPreferences.getString(LAST_SEEN_PRODUCT, "[]")

    fun saveLastSeenProductsJson(json: String?) {
        editor.putString(LAST_SEEN_PRODUCT, json).apply()
    }

    val environment: String?
        get() = sharedPreferences.getString(ENVIRONMENT, null)

    fun saveEnvironment(env: String?) {
        editor.putString(ENVIRONMENT, env).apply()
    }

    /**
     * Removes the token, expiry, login flag, credentials, SMS and marketing consents, invoice
     * choice and social ids as one applied batch. GUEST_TOKEN, the social token and provider,
     * UNIQUE_ID, the wishlist and the tutorial flags are kept. Because apply updates memory at
     * once, isUserLoggedIn reads false right after this returns.
     */
    override fun logout() {
        editor.remove(TOKEN)
        editor.remove(EXPIRES)
        editor.remove(LOGGED_IN)
        editor.remove(EMAIL)
        editor.remove(PASSWORD)
        editor.remove(RECEIVE_SMS_KEY)
        editor.remove(MARKETING_INFO_KEY)
        editor.remove(NEWSLETTER_KEY)
        editor.remove(WANT_INVOICE)
        editor.remove(FB_USER_ID)
        editor.remove(GOOGLE_TOKEN_ID)
        editor.apply()
    }

    /**
     * The type is stored by enum name so lastActionBeforeLogin can rebuild it with valueOf. When
     * sizeId is null, the size key is left as it was, so a value from an earlier call stays unless
     * clearLastAction ran first.
     */
    fun saveLastAction(action: BeforeLoginAction) {
        editor.putString(BEFORE_LOGIN_LAST_ACTION_TYPE, action.type.name)
        editor.putLong(BEFORE_LOGIN_LAST_ACTION_PRODUCT_ID, action.productId)

        if (action.sizeId != null) {
            editor.putLong(BEFORE_LOGIN_LAST_ACTION_SIZE_ID, action.sizeId)
        }

        // joinList serializes the action's products, and lastActionBeforeLogin passes this string
        // back through loadList.
        editor.putString(BEFORE_LOGIN_LAST_ACTION_PRODUCTS,
                action.joinList())
        editor.apply()
    }


    /**
     * Removes all four action keys in one batch, so lastActionBeforeLogin then returns null.
     */
    fun clearLastAction() {
        editor.remove(BEFORE_LOGIN_LAST_ACTION_TYPE)
        editor.remove(BEFORE_LOGIN_LAST_ACTION_PRODUCT_ID)
        editor.remove(BEFORE_LOGIN_LAST_ACTION_SIZE_ID)
        editor.remove(BEFORE_LOGIN_LAST_ACTION_PRODUCTS)
        editor.apply()
    }

    /**
     * Whether a type key exists decides between null and an action. A missing product or size id
     * reads as -1L. ActionType.valueOf throws IllegalArgumentException if the stored name matches
     * no constant. The fourth argument starts as null and loadList fills it from the saved string.
     */
    val lastActionBeforeLogin: BeforeLoginAction?
        get() {
            val type = sharedPreferences.getString(BEFORE_LOGIN_LAST_ACTION_TYPE, null)

            return if (type != null) {
                val productId = sharedPreferences.getLong(BEFORE_LOGIN_LAST_ACTION_PRODUCT_ID, -1L)
                val productsList = sharedPreferences.getString(BEFORE_LOGIN_LAST_ACTION_PRODUCTS, null)
                val sizeId = sharedPreferences.getLong(BEFORE_LOGIN_LAST_ACTION_SIZE_ID, -1L)
                BeforeLoginAction(ActionType.valueOf(type),
                        productId, sizeId, null).loadList(productsList)
            } else {
                null
            }
        }

    /**
     * The fallback comes from the R.string.id_ua resource, which is why a Context is required.
     */
    fun getDefaultLanguage(context: Context): String? = sharedPreferences.getString(DEFUALT_LANGUAGE, context.getString(R.string.id_ua))

    fun setDefaultLanguage(language: String?) {
        // Uses its own new Editor, so this apply writes only this key and does not flush the
        // shared editor's pending batch.
        sharedPreferences.edit().putString(DEFUALT_LANGUAGE, language).apply()
    }

    fun newsletterSignedUp() {
        editor.putBoolean(NEWSLETTER_SIGN_UP, true)
        editor.apply()
    }


    val isNewsletterSignedUp: Boolean
        get() = sharedPreferences.getBoolean(NEWSLETTER_SIGN_UP, false)

    fun lastCookies(): String? = sharedPreferences.getString(SAVED_COOKIE, null)

    /**
     * Stores the cookie string as given and returns it unchanged from lastCookies, or null when it
     * was never saved.
     */
    fun saveCookie(cakePhpValue: String?) {
        editor.putString(SAVED_COOKIE, cakePhpValue)
        editor.apply()
    }

    /**
     * Defaults to true until explicitly set to false.
     */
    var isShouldUseIxleraRecommendation: Boolean
        get() = sharedPreferences.getBoolean(SHOULD_USE_IXLERA_RECOMENDATION, true)
        set(shouldUseIxleraRecomendation) {
            editor.putBoolean(SHOULD_USE_IXLERA_RECOMENDATION, shouldUseIxleraRecomendation)
            editor.apply()
        }


    /**
     * Defaults to false.
     */
    var isRewardsProgramMember: Boolean
        get() = sharedPreferences.getBoolean(REWARDS_PROGRAM_MEMBER, false)
        set(rewardsProgramMember) {
            editor.putBoolean(REWARDS_PROGRAM_MEMBER, rewardsProgramMember)
            editor.apply()
        }

    /**
     * Preference key names. Several stored strings differ from their constant names, such as
     * EXPIRES being "expired" and TUTORIALS_GO_TO_GALLERY being "tutorial_go_to_cart". Changing
     * any string makes existing stored values unreachable.
     */
    companion object {
        private const val TUTORIALS_QUESTION_DIALOG_ON = "tutorials_question_dialog_on"
        private const val TUTORIALS_ON = "tutorials_on"
        private const val TUTORIAL_CATEGORIES = "tutorial_categories"
        private const val TUTORIAL_ADD_TO_CART = "tutorial_add_to_cart"
        private const val TUTORIAL_DRAG_TO_NEXT_CART = "tutorial_drag_to_next"
        private const val TUTORIALS_GO_TO_GALLERY = "tutorial_go_to_cart"
        private const val DEFUALT_LANGUAGE = "DEFUALT_LANGUAGE"
        private const val WISHLIST_IDS = "wishlist_ids"
        private const val LAST_INPOST_MACHINE_NAME = "last_inpost_machine_name"
        private const val LAST_INPOST_MACHINE_ADDRESS = "last_inpost_machine_address"
        private const val LAST_POST_POINT_NAME = "last_post_point_name"
        private const val LAST_POST_POINT_ADDRESS = "last_post_point_address"
        private const val LAST_UPS_POINT_NAME = "last_ups_point_name"
        private const val LAST_UPS_POINT_ADDRESS = "last_ups_point_address"
        private const val LAST_DPD_POINT_NAME = "last_dpd_point_name"
        private const val LAST_DPD_POINT_ADDRESS = "last_dpd_point_address"
        private const val LAST_SELECTED_TOP_MENU_ID = "last_selected_top_menu_id"
        private const val LAST_SELECTED_TOP_MENU_NAME = "last_selected_top_menu_name"
        private const val LAST_LOCALE = "last_locale"
        /**
         * Public, unlike the other keys, so code outside this class can refer to the gender key.
         */
        const val GENDER_KEY = "gender"
        private const val LAST_APP_UPDATE_VERSION = "last_app_version"
        private const val TOKEN = "token"
        private const val GUEST_TOKEN = "guest_token"
        private const val LOGGED_IN = "logged_in"
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val SOCIAL_TOKEN = "social_token"
        private const val SOCIAL_PROVIDER = "social_provider"
        private const val EXPIRES = "expired"
        /**
         * Used as a prefix, with the slot index 0 to 31 appended by saveLastWatched and
         * lastWatched.
         */
        private const val LAST_WATCHED = "last_watched"
        private const val RECEIVE_SMS_KEY = "receive_sms"
        private const val PAYMENT_METHOD = "payment_method"
        private const val SHIPMENT_METHOD = "shipment_method"
        private const val WANT_INVOICE = "want_invoice"
        private const val MARKETING_INFO_KEY = "marketingInfo"
        private const val NEWSLETTER_KEY = "newsletter"
        private const val LAST_SEEN_PRODUCT = "last_seen_products"
        private const val ENVIRONMENT = "environment"
        private const val FB_USER_ID = "facebook_user_id"
        private const val GOOGLE_TOKEN_ID = "google_user_id"
        private const val BEFORE_LOGIN_LAST_ACTION_TYPE = "before_login_last_action_type"
        private const val BEFORE_LOGIN_LAST_ACTION_PRODUCTS = "before_login_last_action_products_list"
        private const val BEFORE_LOGIN_LAST_ACTION_PRODUCT_ID = "before_login_last_action_product_id"
        private const val BEFORE_LOGIN_LAST_ACTION_SIZE_ID = "before_login_last_action_size_id"
        private const val NEWSLETTER_SIGN_UP = "newsletter_sign_up"
        private const val REWARDS_PROGRAM_MEMBER = "rewards_program_member"
        private const val PAYU_ACCESS_TOKEN = "payu_access_token"
        private const val IS_UNIFIED_TOOLTIP_SHOWED = "unified_tooltip"
        private const val LAST_SESSION_STATE = "last_session_state"
        private const val SAVED_COOKIE = "saved_cookie"
        private const val APP_LAUNCH_COUNT = "app_launch_count"
        private const val SHOULD_USE_IXLERA_RECOMENDATION = "should_use_ixlera_recomendation"
        private const val FREE_DELIVERY_FROM = "free_delivery_from"
        private const val UNIQUE_ID = "UNIQUE_ID"
    }

}
