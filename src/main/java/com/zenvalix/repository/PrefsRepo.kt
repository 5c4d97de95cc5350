/*
 * Persists app, session, login and checkout settings in the default SharedPreferences of the given
 * context. PrefsRepo opens that one preferences instance at construction and hands it to five
 * helper objects (App, Token, Checkout, SocialToken, LoginData), and getLastPoints adds a sixth
 * group on demand. Each group exposes its keys as Kotlin properties. Every getter reads straight
 * from preferences with a fixed default, and every setter writes its key through editMe, so
 * nothing is cached here and all groups share one store. Keys come from the companion object, so
 * renaming a constant's value leaves data saved under the old key unreachable.
 */
package com.zenvalix.repository

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zenvalix.model.azaApi.user.Login
import com.zenvalix.model.azaApi.user.LoginSocial
import com.zenvalix.model.gender.Gender
import com.zenvalix.model.gender.id
import java.util.UUID

class PrefsRepo(context: Context) {
    private val context: Context
    private val sharedPrefs: SharedPreferences
    private val _app: App
    private val _token: Token
    private val _checkout: Checkout
    private val _socialToken: SocialToken
    private val _loginData: LoginData

    init {
        this.context = context
        // The default preferences file is the same for the whole app, so separate PrefsRepo
        // instances read and write the same values.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Helpers are built once here and returned by the getters below, so callers always receive
        // the same instances.
        _app = App(sharedPrefs)
        _token = Token(sharedPrefs)
        _checkout = Checkout(sharedPrefs)
        _socialToken = SocialToken(sharedPrefs)
        _loginData = LoginData(sharedPrefs)
    }

    /**
     * Storing null through putString removes the key, so the getter then returns its null default
     * again.
     */
    var facebookUserId: String?
        get() = sharedPrefs.getString(FB_USER_ID, null)
        set(facebookUserId) {
            sharedPrefs.editMe {
                putString(FB_USER_ID, facebookUserId)
            }
        }
    /**
     * Reads false until something has stored a value, for example on a fresh install.
     */
    var loggedIn: Boolean
        get() = sharedPrefs.getBoolean(LOGGED_IN, false)
        set(loggedIn) {
            sharedPrefs.editMe {
                putBoolean(LOGGED_IN, loggedIn)
            }
        }
    var newsletterSignUp: Boolean
        get() = sharedPrefs.getBoolean(NEWSLETTER_SIGN_UP, false)
        set(isNewsletterSignUp) {
            sharedPrefs.editMe {
                putBoolean(NEWSLETTER_SIGN_UP, isNewsletterSignUp)
            }
        }
    /**
     * Kept as a raw JSON string; parsing is left to the caller.
     */
    var lastCookiesJson: String?
        get() = sharedPrefs.getString(SAVED_COOKIE, null)
        set(json) {
            sharedPrefs.editMe {
                putString(SAVED_COOKIE, json)
            }
        }
    /**
     * Defaults to "[]" rather than null, so a caller parsing it as a JSON array gets an empty
     * array on first run; storing null removes the key and brings back "[]".
     */
    var lastSeenProductJson: String?
        get() = sharedPrefs.getString(LAST_SEEN_PRODUCT, "[]")
        set(json) {
            sharedPrefs.editMe {
                putString(LAST_SEEN_PRODUCT, json)
            }
        }
    var language: String?
        get() = sharedPrefs.getString(LANGUAGE, null)
        set(language) {
            sharedPrefs.editMe {
                putString(LANGUAGE, language)
            }
        }

    fun getApp(): App {
        return _app
    }

    fun getToken(): Token {
        return _token
    }

    fun getCheckout(): Checkout {
        return _checkout
    }

    fun getSocialToken(): SocialToken {
        return _socialToken
    }

    fun getLoginData(): LoginData {
        return _loginData
    }

    /**
     * Groups gender, install id and launch counter, all backed by the preferences passed in, which
     * is the outer sharedPrefs.
     */
    inner class App constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        /**
         * An unset value reads as Gender.NOT_SET.id, so callers can tell "never chosen" from a
         * stored gender.
         */
        var genderId: Int
            get() = sharedPreferences.getInt(GENDER_KEY, Gender.NOT_SET.id)
            set(genderId) {
                sharedPreferences.editMe {
                    putInt(GENDER_KEY, genderId)
                }
            }
        var uniqueId: String
            // Generated and persisted on first access
            get() {
                // The first read generates a random UUID and saves it through the setter. Because
                // apply updates the in-memory map at once, later reads return the same id until
                // app data is cleared.
                var id = sharedPreferences.getString(UNIQUE_ID, null)
                if (id == null) {
                    id = UUID.randomUUID().toString()
                    // Assigning the property runs the setter below, which persists the new id.
                    uniqueId = id
                }
                return id
            }
            set(id) {
                sharedPreferences.editMe {
                    putString(UNIQUE_ID, id)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }

        /**
         * Starts from 0 when nothing has been stored.
         */
        var appLauchCount: Int
            get() = sharedPreferences.getInt(APP_LAUNCH_COUNT, 0)
            set(appLuanchCount) {
                sharedPreferences.editMe {
                    putInt(APP_LAUNCH_COUNT, appLuanchCount)
                }
            }

        /**
         * Reads, adds one, then writes: with 4 stored it saves and returns 5; on first launch it
         * returns 1.
         */
        fun incrementAppLauchCount(): Int {
            val count = appLauchCount + 1
            appLauchCount = count
            return count
        }
    }

    /**
     * Remembers the last chosen checkout options; an unset method id reads as -1.
     */
    inner class Checkout constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        /**
         * Each call builds a new LastPoints, but all of them wrap the same preferences, so values
         * written through one are seen by the next.
         */
        fun getLastPoints(): LastPoints {
            return LastPoints(sharedPreferences)
        }

        var shipmentMethodId: Int
            get() = sharedPreferences.getInt(SHIPMENT_METHOD, -1)
            set(id) {
                sharedPreferences.editMe {
                    putInt(SHIPMENT_METHOD, id)
                }
            }
        var paymentMethodId: Int
            get() = sharedPreferences.getInt(PAYMENT_METHOD, -1)
            set(id) {
                sharedPreferences.editMe {
                    putInt(PAYMENT_METHOD, id)
                }
            }
        /**
         * Reads false until set.
         */
        var wantInvoice: Boolean
            get() = sharedPreferences.getBoolean(WANT_INVOICE, false)
            set(wantInvoice) {
                sharedPreferences.editMe {
                    putBoolean(WANT_INVOICE, wantInvoice)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }
    }

    /**
     * Holds name and address pairs for the last chosen pickup points of three carriers. Each field
     * is its own key written by its own edit, so a name can be stored without its address.
     */
    inner class LastPoints constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        var inpostMachineName: String?
            get() = sharedPreferences.getString(LAST_INPOST_MACHINE_NAME, null)
            set(name) {
                sharedPreferences.editMe {
                    putString(LAST_INPOST_MACHINE_NAME, name)
                }
            }
        var inpostMachineAddress: String?
            get() = sharedPreferences.getString(LAST_INPOST_MACHINE_ADDRESS, null)
            set(address) {
                sharedPreferences.editMe {
                    putString(LAST_INPOST_MACHINE_ADDRESS, address)
                }
            }
        var postPointName: String?
            get() = sharedPreferences.getString(LAST_POST_POINT_NAME, null)
            set(name) {
                sharedPreferences.editMe {
                    putString(LAST_POST_POINT_NAME, name)
                }
            }
        var postPointAddress: String?
            get() = sharedPreferences.getString(LAST_POST_POINT_ADDRESS, null)
            set(address) {
                sharedPreferences.editMe {
                    putString(LAST_POST_POINT_ADDRESS, address)
                }
            }
        var upsPointName: String?
            get() = sharedPreferences.getString(LAST_UPS_POINT_NAME, null)
            set(name) {
                sharedPreferences.editMe {
                    putString(LAST_UPS_POINT_NAME, name)
                }
            }
        var upsPointAddress: String?
            get() = sharedPreferences.getString(LAST_UPS_POINT_ADDRESS, null)
            set(address) {
                sharedPreferences.editMe {
                    putString(LAST_UPS_POINT_ADDRESS, address)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }
    }

    /**
     * Holds email and password under separate keys in the shared preferences.
     */
    inner class LoginData constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        var login: String?
            get() = sharedPreferences.getString(EMAIL, null)
            set(login) {
                sharedPreferences.editMe {
                    putString(EMAIL, login)
                }
            }
        var password: String?
            get() = sharedPreferences.getString(PASSWORD, null)
            set(password) {
                sharedPreferences.editMe {
                    putString(PASSWORD, password)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }

        /**
         * Copies both fields from a Login; each assignment is a separate preferences write, email
         * first.
         */
        fun setLoginData(login: Login) {
            this.login = login.email
            this.password = login.password
        }
    }


    /**
     * Keeps the token and provider name from a social login.
     */
    inner class SocialToken constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        var token: String?
            get() = sharedPreferences.getString(SOCIAL_TOKEN, null)
            set(token) {
                sharedPreferences.editMe {
                    putString(SOCIAL_TOKEN, token)
                }
            }
        var provider: String?
            get() = sharedPreferences.getString(SOCIAL_PROVIDER, null)
            set(provider) {
                sharedPreferences.editMe {
                    putString(SOCIAL_PROVIDER, provider)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }

        /**
         * Writes token first, then provider, each as its own preferences edit.
         */
        fun saveNewSocialToken(socialToken: LoginSocial) {
            token = socialToken.authToken
            provider = socialToken.provider
        }
    }

    /**
     * Holds the user token string and its expiry value.
     */
    inner class Token constructor(sharedPreferences: SharedPreferences) {
        private val sharedPreferences: SharedPreferences
        var userToken: String?
            get() = sharedPreferences.getString(TOKEN, null)
            set(token) {
                sharedPreferences.editMe {
                    putString(TOKEN, token)
                }
            }
        /**
         * Reads 0 when no expiry has been saved.
         */
        var expires: Long
            get() = sharedPreferences.getLong(EXPIRES, 0L)
            set(expires) {
                sharedPreferences.editMe {
                    putLong(EXPIRES, expires)
                }
            }

        init {
            this.sharedPreferences = sharedPreferences
        }

        /**
         * userToken is written before expires is read, so a Token whose expires is null throws
         * NullPointerException from !! after the new token string is already saved, leaving the
         * previous expiry in place.
         */
        fun saveNewToken(token: com.zenvalix.model.requestDataModel.Token) {
            userToken = token.token
            expires = token.expires!!
        }
    }

    companion object {
        /**
         * Keys are case-sensitive, so this uppercase key must stay as it is for existing ids to be
         * found.
         */
        private const val UNIQUE_ID = "UNIQUE_ID"
        private const val APP_LAUNCH_COUNT = "app_launch_count"
        private const val LAST_INPOST_MACHINE_NAME = "last_inpost_machine_name"
        private const val LAST_INPOST_MACHINE_ADDRESS = "last_inpost_machine_address"
        private const val LAST_POST_POINT_NAME = "last_post_point_name"
        private const val LAST_POST_POINT_ADDRESS = "last_post_point_address"
        private const val LAST_UPS_POINT_NAME = "last_ups_point_name"
        private const val LAST_UPS_POINT_ADDRESS = "last_ups_point_address"
        private const val FB_USER_ID = "facebook_user_id"
        private const val PAYU_ACCESS_TOKEN = "payu_access_token"
        private const val LOGGED_IN = "logged_in"
        private const val GENDER_KEY = "gender"
        private const val PAYMENT_METHOD = "payment_method"
        private const val SHIPMENT_METHOD = "shipment_method"
        private const val RECEIVE_SMS_KEY = "receive_sms"
        private const val MARKETING_INFO_KEY = "marketingInfo"
        private const val LAST_WATCHED = "last_watched"
        private const val WANT_INVOICE = "want_invoice"
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val FREE_DELIVERY_FROM = "free_delivery_from"
        private const val TOKEN = "token"
        /**
         * The stored key string is "expired", not "expires", so saved expiries live under that
         * name.
         */
        private const val EXPIRES = "expired"
        private const val SOCIAL_TOKEN = "social_token"
        private const val SOCIAL_PROVIDER = "social_provider"
        private const val TUTORIALS_QUESTION_DIALOG_ON = "tutorials_question_dialog_on"
        private const val TUTORIALS_ON = "tutorials_on"
        private const val TUTORIAL_CATEGORIES = "tutorial_categories"
        private const val TUTORIAL_ADD_TO_CART = "tutorial_add_to_cart"
        private const val TUTORIAL_DRAG_TO_NEXT_CART = "tutorial_drag_to_next"
        private const val TUTORIALS_GO_TO_GALLERY = "tutorial_go_to_cart"
        private const val BEFORE_LOGIN_LAST_ACTION_TYPE = "before_login_last_action_type"
        private const val BEFORE_LOGIN_LAST_ACTION_PRODUCT_ID = "before_login_last_action_product_id"
        private const val BEFORE_LOGIN_LAST_ACTION_SIZE_ID = "before_login_last_action_size_id"
        private const val LAST_SEEN_PRODUCT = "last_seen_products"
        private const val BEFORE_LOGIN_LAST_ACTION_PRODUCTS = "before_login_last_action_products_list"
        private const val SAVED_COOKIE = "saved_cookie"
        private const val NEWSLETTER_SIGN_UP = "newsletter_sign_up"
        private const val ENVIRONMENT = "environment"
        private const val LANGUAGE = "language"
    }
}
