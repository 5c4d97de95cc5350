/*
 * A home-screen row for newsletter sign-up that is filled once when it is built. The constructor
 * passes the app config's newsletter main text to applyToTextView for the discount label, and it
 * wires the close and subscribe buttons. Closing hides the row. Subscribing sends the newsletter
 * deeplink event. bind ignores its data, so the row looks the same for every item.
 */
package com.zenvalix.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvalix.R
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder
import com.zenvalix.fragment.checkout.applyToTextView
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.azaApi.homepage.Newsletter
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.DeeplinkEndpoints
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.util.ui.textview.TextViewB2b
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsletterSectionViewHolder(context: Context, parent: ViewGroup) :
    AzaBaseViewHolder<Newsletter>(LayoutInflater.from(context).inflate(R.layout.homepage_section_newsletter_bar, parent, false)), KoinComponent {
    val appDataCollection: AppDataCollection by inject()
    val environmentHelper: EnvironmentHelper by inject()

    val discountTextView = itemView.findViewById<TextViewB2b>(R.id.newsletter_discount)

    /**
     * This block must stay below the appDataCollection declaration. Kotlin runs initializers in
     * the order they are written, so the inject delegate must exist before init reads it.
     */
    init {
        discountTextView?.let {
            appDataCollection.getAppConfig()?.newslettersTabs?.mainText?.applyToTextView(it)
        }
    }

    val closeButton: ImageView = itemView.findViewById<ImageView>(R.id.close_button).apply {
        setOnClickListener {
            // Only the item view is hidden and the adapter's data is untouched. bind never resets
            // visibility, so a reused holder stays hidden.
            itemView.visibility = View.GONE
        }
    }

    val subscribeButton: TextViewB2b = itemView.findViewById<TextViewB2b>(R.id.newsletter_subscription_button).apply {
        setOnClickListener {
            NavHelper.endpoint(DeeplinkEndpoints.NEWSLETTER).sendEvent()
        }
    }

    override fun bind(data: Newsletter) {
    }
}
