/*
 * Shows the payment methods held in the listener's PaymentsManager as rows in a RecyclerView. Each
 * row shows an icon, optional method icons, a promo view and an info balloon, and gets an orange
 * border when it matches the selected method. Row count and binding both read paymentMethodsList
 * on the manager, not the provider's collection. A click on a row's container reaches the provider
 * only while enabled is true. Each bind also builds a shipment-method adapter whose clicks select
 * one shipment and then report the row's payment method to the same provider.
 */
package com.zenvalix.adapter.checkout

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.base.BaseBornAdapter
import com.zenvalix.adapter.base.SimpleAdapterProvider
import com.zenvalix.manager.PaymentsManager
import com.zenvalix.model.azaApi.payment.PaymentMethod
import com.zenvalix.model.azaApi.payment.ShipmentMethod
import com.zenvalix.util.ImageLoader
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import java.util.Objects

class PaymentMethodsBornAdapter(provider: SimpleAdapterProvider<PaymentMethod>,
                                val listener: PaymentMethodsBornAdapterListener) : BaseBornAdapter<PaymentMethodsBornAdapter.PaymentMethodsViewHolder, SimpleAdapterProvider<PaymentMethod>>(provider), View.OnClickListener {
    /**
     * Registered on each row in onBindViewHolder; the PaymentMethod comes back from the tag stored
     * under R.id.container, and clicks are dropped while disabled.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.container && enabled) {
            provider.onItemClicked(view.getTag(R.id.container) as PaymentMethod)
        }
    }

    /**
     * Replaced on every bind, so it only ever holds the adapter built for the most recently bound
     * row.
     */
    private lateinit var adapter: ShipmentMethodsBornAdapter
    private var enabled: Boolean = true

    /**
     * Only flips the gate read by onClick; nothing is rebound, so rows look the same either way.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        val view = LayoutInflater.from(provider.context).inflate(R.layout.payment_method_item, parent, false)

        return PaymentMethodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        // A null list means nothing is bound, and the recycled holder keeps whatever it showed
        // before.
        val paymentMethod = listener.paymentManager.paymentMethodsList?.get(position)
        paymentMethod?.apply {
            with(holder) {
                setUpComponents(this@apply)
                with(rootContainer) {
                    // onClick casts this tag back, so it must sit on the same view that gets the
                    // click listener.
                    setTag(R.id.container, this@apply)
                    setOnClickListener(this@PaymentMethodsBornAdapter)
                }
            }
        }
    }

    /**
     * A null list counts as zero rows, which matches the null-safe lookup in onBindViewHolder.
     */
    override fun getItemCount(): Int = if (listener.paymentManager.paymentMethodsList != null) listener.paymentManager.paymentMethodsList!!.size else 0

    inner class PaymentMethodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootContainer: View = view.findViewById(R.id.container)
        var tvPaymentMethodName: TextView = view.findViewById(R.id.tv_payment_method_name)
        var iconBox: View = view.findViewById(R.id.main_view)
        var promo: TextView = view.findViewById(R.id.promo_text)
        var icon: ImageView = view.findViewById(R.id.iconImage)
        var iconRight: ImageView = view.findViewById(R.id.method_icons)
        var infoImg : ImageView = view.findViewById(R.id.info_img)

        fun setUpComponents(paymentMethod: PaymentMethod) {
            setUpPaymentMethodTextView(paymentMethod)
            setUpShipmentMethodsCheckBoxes(paymentMethod)
        }

        private fun setUpPaymentMethodTextView(paymentMethod: PaymentMethod) {
            tvPaymentMethodName.text = paymentMethod.name ?: ""
            // Falls back to the first method when none is selected yet
            val selectMethod = listener.paymentManager.selectedPaymentMethod
                    ?: listener.paymentManager.paymentMethodsList?.get(0)
            // Visibility depends only on whether the description is non-null; the promo text
            // itself is not assigned here.
            if (paymentMethod.promotionDescription != null) {
                promo.visibility = View.VISIBLE
            } else {
                promo.visibility = View.GONE
            }

            ImageLoader.loadImage(itemView.context,paymentMethod.icon,icon)

            // Both branches set visibility because holders are recycled; dropping one would leave
            // a previous item's state showing.
            if (paymentMethod.methodIcons!=null){
                ImageLoader.loadImage(itemView.context,paymentMethod.methodIcons,iconRight)
                iconRight.visibility = View.VISIBLE
            }
            else {
                iconRight.visibility = View.GONE
            }

            if (paymentMethod.toolTip!=null){
                // Each label becomes one line and a null label becomes an empty one, e.g. "A",
                // null, "B" gives "A\n\nB".
                val text = paymentMethod.toolTip.joinToString("\n") { superRichText -> superRichText.label ?: "" }
                val balloon = Balloon.Builder(itemView.context).apply {
                    setArrowSize(10)
                    setWidthRatio(0.6f)
                    setHeight(Int.MIN_VALUE)
                    setArrowPosition(0.5f)
                    setArrowOrientation(ArrowOrientation.BOTTOM)
                    setCornerRadius(4f)
                    setMarginBottom(4)
                    setTextSize(13f)
                    setPadding(6)
                    setText(text)
                    setTextColorResource(R.color.white)
                    setTextIsHtml(true)
                    setBackgroundColorResource(R.color.colorPrimary)
                    setDismissWhenTouchOutside(true)
                    setDismissWhenClicked(true)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    setLifecycleOwner(lifecycleOwner)
                }.build()
                // A new balloon and click listener are built on every bind, replacing the ones
                // from the row this holder showed before.
                infoImg.setOnClickListener {
                    infoImg.showAlignBottom(balloon)
                }
                infoImg.visibility = View.VISIBLE
            }else{
                infoImg.visibility =View.GONE
            }

            // With no selection the fallback is the first method, so for a list [A, B] row A is
            // orange and row B gray.
            if (selectMethod == null || paymentMethod.id != selectMethod.id) {
                iconBox.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_button_background_gray)
            } else {
                iconBox.background = ContextCompat.getDrawable(provider.context!!, R.drawable.bordered_button_background_orange)
            }
        }

        private fun setUpShipmentMethodsCheckBoxes(paymentMethod: PaymentMethod) {
            // The shipment list comes from the manager's selected payment method, whichever row is
            // being bound.
            adapter = ShipmentMethodsBornAdapter(object : SimpleAdapterProvider<ShipmentMethod>() {

                override val context get() = provider.context

                override val activity: Activity?
                    get() = provider.activity

                // Falls back to an empty list while no payment method is selected.
                override val collection: List<ShipmentMethod> get() = listener.paymentManager.selectedPaymentMethod?.shipmentMethods
                        ?: ArrayList()

                // Marks selected every shipment of this row's method whose id matches the clicked
                // one, and clears the rest, then forwards the row's method with the city and map
                // flags.
                override fun onItemClicked(item: ShipmentMethod, city: Boolean?, map: Boolean?) {
                    paymentMethod.shipmentMethods.forEach {
                        it.isSelected = it.id == item.id
                    }
                    provider.onItemClicked(paymentMethod, city, map)
                }
            }, object : PaymentMethodsBornAdapterListener {
                override val paymentManager: PaymentsManager
                    get() = listener.paymentManager
                // Read from the manager's selectedShipmentMethod, not from the outer listener's
                // selectedShipment.
                override val selectedShipment: ShipmentMethod?
                    get() = listener.paymentManager.selectedShipmentMethod
            })
        }
    }

}
