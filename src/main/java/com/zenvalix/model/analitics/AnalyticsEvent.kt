/*
 * Collects product, campaign and purchase values in one mutable object and turns them into the
 * parameter shape each analytics target expects: Ixlera tracker params, a Firebase bundle and a
 * Facebook bundle. The Builder gathers values through chained setters, and build() copies them
 * into a new event with no error attached; addLog can attach one afterwards. buildForLog reuses
 * the Firebase and Facebook bundles, so any key added to either of them also shows up in the log
 * bundle.
 */
package com.zenvalix.model.analitics

import android.os.Bundle
import com.ixlera.sdk.event.TrackerParams
import java.io.Serializable

/**
 * Class used to collect product related parameters.
 * Use its Builder to build it.
 */
class AnalyticsEvent(
    var id: Long? = null,
    var name: String? = null,
    var ean: String? = null,
    var size: String? = null,
    var price: Float? = null,
    var fromRecommendation: Boolean = false,
    var campaignHash: String? = null,
    var campaignId: String? = null,
    var currency: String? = null,
    var value: Double? = null,
    var shippingCost: Double? = null,
    var paymentType: Int? = null,
    var transactionId: String? = null,
    var link: String? = null,
    var error: Exception? = null
) {

    /**
     * Null fields are left out of the tracker params, but fromRecommendation is always sent, with
     * false when it was never set. ean, size, price and value never reach Ixlera.
     */
    fun buildForIxlera(): TrackerParams {
        val params = TrackerParams.Builder()
        this.id?.let { params.add("productId", it) }
        this.name?.let { params.add("name", it) }
        this.campaignHash?.let { params.add("campaignHash", it) }
        this.campaignId?.let { params.add("campaignId", it) }
        params.add("fromRecommendation", this.fromRecommendation)
        this.currency?.let { params.add("currency", it) }
        this.shippingCost?.let { params.add("shipping", it) }
        this.transactionId?.let { params.add("transaction_id", it) }
        this.link?.let { params.add("source", it) }
        this.paymentType?.let { params.add("payment_type", it) }
        return params.build()
    }

    /**
     * Only set fields are written, under Firebase-style keys; ean, size, the campaign fields and
     * fromRecommendation are left out. A price of 9.99f lands as a Float under "price", while
     * value and shipping go in as Doubles.
     */
    fun buildForFirebase(): Bundle {
        val bundle = Bundle()
        this.id?.let { bundle.putLong("item_id", it) }
        this.name?.let { bundle.putString("item_name", it) }
        this.price?.let { bundle.putFloat("price", it) }
        this.currency?.let { bundle.putString("currency", it) }
        this.value?.let { bundle.putDouble("value", it) }
        this.shippingCost?.let { bundle.putDouble("shipping", it) }
        this.transactionId?.let { bundle.putString("transaction_id", it) }
        this.link?.let { bundle.putString("source", it) }
        this.paymentType?.let { bundle.putInt("payment_type", it) }
        return bundle
    }

    /**
     * Only id, name and currency are mapped, under fb_-prefixed keys, and fb_content_type is
     * always "product", so an event with every field null still yields a one-entry bundle.
     */
    fun buildForFacebook(): Bundle {
        val bundle = Bundle()
        this.id?.let { bundle.putLong("fb_content_id", it) }
        this.name?.let { bundle.putString("fb_content", it) }
        this.currency?.let { bundle.putString("fb_currency", it) }
        bundle.putString(
            "fb_content_type",
            "product"
        )
        return bundle
    }

    /**
     * The Firebase and Facebook key sets do not overlap, so putAll adds every Facebook entry
     * without replacing a Firebase one; an event with id 5 ends up with both item_id and
     * fb_content_id set to 5.
     */
    fun buildForLog(): Bundle {
        val bundle = buildForFirebase()
        bundle.putAll(buildForFacebook())
        // Only the stack trace array is stored, not the exception message; a Kotlin
        // Array<StackTraceElement> is a Java array, which is Serializable, so the cast succeeds.
        error?.let { bundle.putSerializable("ERROR", it.stackTrace as Serializable) }
        return bundle
    }

    /**
     * Changes this event instead of copying it and returns the same instance, so the call can be
     * chained straight into buildForLog().
     */
    fun addLog(e: Exception): AnalyticsEvent {
        this.error = e
        return this
    }

    /**
     * Every setter stores its argument and returns the same Builder for chaining, and calling a
     * setter twice keeps the last value. setPrice, setUrl, setEan and setSize take nullable
     * values, so they can also clear a field back to null.
     */
    @Suppress("unused")
    class Builder {
        private var id: Long? = null
        private var name: String? = null
        private var ean: String? = null
        private var size: String? = null
        private var price: Float? = null
        /**
         * Stays false unless setIsFromRecommendation is called, matching the event's own default.
         */
        private var fromRecommendation: Boolean = false
        private var campaignHash: String? = null
        private var campaignId: String? = null
        private var currency: String? = null
        private var value: Double? = null
        private var shippingCost: Double? = null
        private var paymentType: Int? = null
        private var transactionId: String? = null
        private var link: String? = null

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun setProductId(productId: Long): Builder {
            this.id = productId
            return this
        }

        fun setIsFromRecommendation(isFromRecommendation: Boolean): Builder {
            this.fromRecommendation = isFromRecommendation
            return this
        }

        fun setCampaignHash(campaignHash: String): Builder {
            this.campaignHash = campaignHash
            return this
        }

        fun setCampaignId(campaignId: String): Builder {
            this.campaignId = campaignId
            return this
        }

        fun setPrice(price: Float?): Builder {
            this.price = price
            return this
        }

        fun setCurrency(currency: String): Builder {
            this.currency = currency
            return this
        }

        fun setValue(value: Double): Builder {
            this.value = value
            return this
        }

        fun setShippingCost(shippingCost: Double): Builder {
            this.shippingCost = shippingCost
            return this
        }

        fun setTransactionId(transactionId: String): Builder {
            this.transactionId = transactionId
            return this
        }

        fun setUrl(link_href: String?): Builder {
            this.link = link_href
            return this
        }

        fun setPaymentType(paymentTypeId: Int): Builder {
            this.paymentType = paymentTypeId
            return this
        }

        fun setEan(ean: String?): Builder {
            this.ean = ean
            return this
        }

        fun setSize(size: String?): Builder {
            this.size = size
            return this
        }

        /**
         * Passes the fields by position in constructor order, so a new constructor parameter needs
         * matching placement here; error is not passed and so stays null. The Builder is not
         * reset, so it can be reused to build more events with the same values.
         */
        fun build(): AnalyticsEvent {
            return AnalyticsEvent(
                id,
                name,
                ean,
                size,
                price,
                fromRecommendation,
                campaignHash,
                campaignId,
                currency,
                value,
                shippingCost,
                paymentType,
                transactionId,
                link
            )
        }
    }
}
