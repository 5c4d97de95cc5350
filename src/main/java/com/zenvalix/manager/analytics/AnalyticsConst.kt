/*
 * Holds the string names used for analytics as read-only String properties, grouped by nested
 * singleton objects into screen names, event names, event parameter keys with fixed parameter
 * values, and user property keys. Nothing here computes anything or holds mutable state, and each
 * nested object is initialised on its first access. Several simple property names repeat across
 * the nested objects with different strings behind them, so callers must use the full path, such
 * as AnalyticsConst.Events.login_screen, to get the string they mean. Params.Keys holds parameter
 * names and Params.Values holds fixed parameter values, and the same word can appear on both
 * sides, as "error" does.
 */
package com.zenvalix.manager.analytics

/**
 * Serves only as the outer namespace and declares no members of its own. Every property below is a
 * plain val rather than a const val, so none of them is a compile-time constant. They cannot
 * appear in annotation arguments or in const val initialisers, and each read goes through the
 * object's getter.
 */
object AnalyticsConst {

    /**
     *Ekranów
     */
    object Screen {
        /**
         * In this group a property name does not reliably predict its string. For instance,
         * registration_screen below is "sign_up", which is the same string as Events.sign_up, so
         * check the literal rather than inferring it from the name.
         */
        val category_screen = "category"
        val filters_screen = "filters"
        val homepage_screen = "homepage"
        val login_screen = "login"
        val privacy_policy_screen = "privacy_policy"
        val regulations_screen = "regulations"
        val search_screen = "search"
        val registration_screen = "sign_up"

        //User Profile

        val user_profile_screen = "user_profile"
        /**
         * The strings in this profile group drop the _screen suffix that the property names carry.
         * For example, user_profile_account_screen is "user_profile_account", whereas
         * Events.user_profile_account_screen is "user_profile_account_screen".
         */
        val user_profile_account_screen = "user_profile_account"
        val user_profile_address_screen = "user_profile_address"
        val user_profile_contact_screen = "user_profile_contact"
        val user_profile_orders_screen = "user_profile_orders"
        val user_profile_password_screen = "user_profile_password"
        val user_profile_settings_screen = "user_profile_settings"
        val user_profile_settings_push_screen = "user_profile_settings_push"
        val user_profile_subscriptions_screen = "user_profile_subscriptions"

        /**
         * From here on, the property names no longer end in _screen. Their strings also overlap
         * with other groups: cart is "cart", which is the same string as
         * Params.Values.cart_screen.
         */
        val welcome_choose_gender_screen = "welcome_choose_gender"
        val availability_notification = "availability_notification"
        val product_view = "product_view"
        val cart = "cart"
        val join_loyal_program = "join_loyal_program"
        val view_loyal_program = "view_loyal_program"
        val wishlist = "wishlist"
        val checkout = "checkout"
        //strona po zamówieniu
        val thank_you_page = "thank_you_page"
        val thank_you_page_return = "thank_you_page_return"

        //Pages
        val returns = "returns"
        val listing = "listing"
        val promotion_coupon = "promotion_coupon"

        //User settings screen
        val settings_rate_our_app = "settings_rate_our_app"
        /**
         * Here the property name and its string are identical. Renaming the property leaves the
         * string unchanged, while editing the literal changes the string for every place that
         * reads this property.
         */
        val settings_share_firends = "settings_share_firends"
        val settings_customer_service = "settings_customer_service"
    }

    /**
     *Nowych zdarzeń
     */
    object Events {
        /**
         * Event names. In this object, every string equals its property name except
         * firebase_campaign, whose string is "campaign_details".
         */
        val firebase_campaign = "campaign_details"
        val remove_from_cart = "remove_from_cart"
        val welcome_popup_push_allow = "welcome_popup_push_allow"
        val welcome_popup_push_notallow = "welcome_popup_push_notallow"
        val sort_product = "sort_product"
        val view_item_share_button = "view_item_share_button"
        val category_select_screen = "category_select_screen"
        val promotion_click = "promotion_click"
        val promotion_view = "promotion_view"
        val product_impression = "product_impression"
        val product_click = "product_click"
        val view_item_list = "view_item_list"

        val add_to_wishlist = "add_to_wishlist"
        val wishlist_screen = "wishlist_screen"
        val search_cancel = "search_cancel"

        /**
         * Events.search_screen is "search_screen", while Screen.search_screen is "search". If both
         * are imported by their simple names in one file, Kotlin reports an ambiguity, so qualify
         * them.
         */
        val search_screen = "search_screen"

        val screen_view = "screen_view"
        val welcome_homepage_screen = "welcome_homepage_screen"
        val welcome_login_screen = "welcome_login_screen"
        val welcome_login_success = "welcome_login_success"
        val welcome_login_skip = "welcome_login_skip"

        /**
         * Three properties are named login_screen. This one is "login_screen", while
         * Screen.login_screen and Params.Values.login_screen are both "login", which is also the
         * string held by Events.login.
         */
        val login_screen = "login_screen"
        val login_exit = "login_exit"
        val login_out = "login_out"

        val view_item = "view_item"
        val view_item_show_table_size = "view_item_show_table_size"
        val view_item_show_opinion_more = "view_item_show_opinion_more"
        val view_item_show_gallery = "view_item_show_gallery"
        val view_item_show_details = "view_item_show_details"

        //Powiadomienia o dostępności
        val unavailable_product_get_notifi_signup = "unavailable_product_get_notifi_signup"
        val unavailable_product_get_notifi_screen = "unavailable_product_get_notifi_screen"

        val sign_up = "sign_up"
        val login = "login"
        val generate_lead = "generate_lead"

        val unsubscribe_newsletter = "unsubscribe_newsletter"

        val add_to_cart_button = "add_to_cart_button"

        val ecommerce_purchase = "ecommerce_purchase"

        val purchase_product = "purchase_product"
        val purchase_finished = "purchase_finished"
        //Profil User
        val user_profile_screen = "user_profile_screen"
        /**
         * Most profile sections pair a _screen event with an _updated event. The exceptions are
         * contact, which pairs a screen with a phone click; review, which pairs a screen with a
         * submit; orders, which pairs a screen with a detail event; and recommendation and the
         * bare user_profile_screen, which have only a screen event.
         */
        val user_profile_mail_screen = "user_profile_mail_screen"
        val user_profile_mail_updated = "user_profile_mail_updated"
        val user_profile_password_screen = "user_profile_password_screen"
        val user_profile_password_updated = "user_profile_password_updated"
        val user_profile_adress_screen = "user_profile_adress_screen"
        val user_profile_adress_updated = "user_profile_adress_updated"
        val user_profile_subscriptions_screen = "user_profile_subscriptions_screen"
        val user_profile_subscriptions_updated = "user_profile_subscriptions_updated"
        val user_profile_account_screen = "user_profile_account_screen"
        val user_profile_account_updated = "user_profile_account_updated"

        val user_profile_contact_screen = "user_profile_contact_screen"
        val user_profile_contact_phone_click = "user_profile_contact_phone_click"
        val user_profile_review_screen = "user_profile_review_screen"
        val user_profile_review_submit = "user_profile_review_submit"
        val user_profile_recommendation_screen = "user_profile_recommendation_screen"
        val user_profile_settings_push_screen = "user_profile_settings_push_screen"
        val user_profile_settings_push_updated = "user_profile_settings_push_updated"
        val user_profile_orders_screen = "user_profile_orders_screen"
        val user_profile_orders_detail = "user_profile_orders_detail"
    }


    /**
     * Parametrów
     */
    object Params {

        object Keys {
            /**
             * Parameter keys. Each string here equals its property name except order_id, whose
             * string is "order_".
             */
            val custom_user_id = "custom_user_id"

            val related_item_id = "related_item_id"

            val related_item_name = "related_item_name"

            val related_item_category = "related_item_category"

            val custom_session_id = "custom_session_id"
            val method = "method"
            val lead = "lead"
            val search_term = "search_term"
            val item_variant = "item_variant"
            val error = "error"
            val filter_sort = "filter_sort"
            val filter_usage = "filter_usage"
            val filter_other = "filter_other"
            val filter_color = "filter_color"
            val filter_sizes = "filter_sizes"
            val filter_category = "filter_category"
            val filter_price = "filter_price"
            val id = "id"
            val position = "position"
            val creative = "creative"
            val name = "name"
            val list_name = "list_name"
            val query_option = "query_option"
            val query_results = "query_results"
            val query_results_category = "query_results_category"
            val query_results_product = "query_results_product"
            val section = "section"
            val screen_name = "screen_name"
            val gender_selected = "gender_selected"
            val gender = "gender"
            val items = "items"
            val item_id = "item_id"
            val item_name = "item_name"
            val item_category = "item_category"
            val price = "price"
            val original_price = "original_price"
            val item_brand = "item_brand"
            val item_color = "item_color"
            val item_size = "item_size"
            val is_promotion_price = "is_promotion_price"
            val is_wishlisted = "is_wishlisted"
            val missing_sizes_count = "missing_sizes_count"
            val value = "value"
            val quantity = "quantity"
            val promotion_text = "promotion_text"
            val coupon = "coupon"
            val is_client = "is_client"
            val shipping_option = "shipping_option"
            val payment_option = "payment_option"
            val transaction_id = "transaction_id"
            val shipping = "shipping"
            val currency = "currency"
            val tax = "tax"
            val coupon_value = "coupon_value"
            val address = "address"
            val newsletter = "newsletter"
            val newsletter_off = "newsletter_off"
            val design = "design"
            val performance = "performance"
            val stability = "stability"
            val language = "language"
            val turn_off = "turn_off"
            val order_id = "order_"
        }

        /**
         * The fixed parameter values mix English and Polish text and vary in letter case. Kotlin
         * String equality is case-sensitive, so listing here ("Listing") is not equal to
         * Screen.listing ("listing").
         */
        object Values {
            val error = "error"
            val all = "wszystkie"
            val filters_screen = "filters_screen"
            val category_screen = "category_screen"
            val listing = "Listing"
            val orders_screen = "zamówienia"
            val order_screen = "zamówienie"
            val last_seen = "ostatnio oglądane"



            /**
             * wishlist and wishlist_screen below hold the same string "wishlist", so once a value
             * has been produced, it cannot show which of the two properties it came from.
             */
            val wishlist = "wishlist"
            val product_list = "product_list"
            val product_list_screen = "lista produktów"

            //Screen Value
            val none = "none"
            val product = "product"
            val category = "category"

            val search_screen = "wyszukiwarka"
            val newsletter_screen = "zapis na newsletter"
            val home_page_screen = "strona główna"
            //**Boolean**//
            val _true = "true"
            /**
             * _true and _false take a leading underscore because true and false are hard keywords
             * in Kotlin and cannot be property names without backticks. They hold the text "true"
             * and "false", not Boolean values.
             */
            val _false = "false"


            //**Screen Value**//
            val login_screen = "login"
            /**
             * The profile values in this group use a profile_ prefix, whereas Screen names the
             * same areas with a user_profile_ prefix. For example, profile_account here is
             * "profile_account", but Screen.user_profile_account_screen is "user_profile_account".
             */
            val register_screen = "register"
            val profile_screen = "profile"
            val profile_email_screen = "profile_email"
            val profile_pass_screen = "profile_pass"
            val profile_address = "profile_address"
            val profile_subscriptions = "profile_subscriptions"
            val profile_account = "profile_account"
            val profile_contact = "profile_contact"
            val profile_review = "profile_review"
            val profile_share = "profile_share"
            val profile_settings = "profile_settings"
            val profile_language = "profile_language"
            val profile_orders = "profile_orders"

            val choose_gender = "choose_gender"

            /**
             * The names in this group do not always match their strings. product_screen is
             * "product_page", cart_screen is "cart", and checkout_payment_and_delivery is
             * "payment_and_delivery", so read each literal rather than the name.
             */
            val product_screen = "product_page"
            val unavailable_product = "unavailable_product"
            val cart_screen = "cart"
            val wishlist_screen = "wishlist"
            val checkout_address = "checkout_address"
            val checkout_payment_and_delivery = "payment_and_delivery"
            val stylization = "stylization"
            val place_order = "place_order"

            val no_analitycs_data = "no_analitycs_data"
        }

    }

    /**
     *Właściwość użytkownika
     */
    object UserProperties {

        /**
         * User property keys are kept apart from Params.Keys even where the strings coincide:
         * is_client and newsletter appear in both objects with identical text. Every string in
         * this object equals its property name.
         */
        object Keys {
            //value: Czy ma zezwolenia na PUSHI
            val push = "push"

            //walue: zalogowany w aplikacji
            val logged = "logged"

            //value: uID
            val uid = "uid"

            //value: ID klienta
            val login_user_id = "login_user_id"

            val sex = "sex"

            val newsletter = "newsletter"

            //value: Płeć użyta przy rejestracji
            val registration_gender = "registration_gender"

            //value: płeć dla której dokonano zakupu
            val purchased_gender = "purchased_gender"

            //value: rozmiary które zakupił
            val purchased_sizes = "purchased_sizes"

            //value: if client made first purchase
            val is_client = "is_client"

            val b_rfm = "b_rfm"

            val b_ltv = "b_ltv"

            val b_account_source = "b_account_source"
        }
    }

}
