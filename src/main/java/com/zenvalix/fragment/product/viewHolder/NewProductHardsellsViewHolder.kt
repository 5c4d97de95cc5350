/*
 * Rotates a product's hard-sell messages in one row: setData fades the container out, endAction
 * swaps in the message and icon at counter and fades back in, then, when there are two or more,
 * posts runnable after that entry's delay, which calls setData with the next index. bind starts
 * the cycle at index 0, and onDetached stops it by clearing and dropping the handler, so bind must
 * run again to restart it.
 */
package com.zenvalix.fragment.product.viewHolder

import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.model.azaApi.product.ProductDetails
import com.zenvalix.util.ImageLoader
import com.zenvalix.util.ui.textview.TextViewB2b
import timber.log.Timber

class NewProductHardsellsViewHolder(parent: ViewGroup) :
    BaseProductDetailsViewHolder(
        parent,
        R.layout.view_holder_product_hardsells
    ) {

    lateinit var ico: ImageView
    lateinit var title: TextViewB2b
    lateinit var container: LinearLayout
    // Shows the next hard sell, wrapping around to the first one
    val runnable = Runnable {
        // With three hard sells and counter 2, 2 + 1 >= 3, so the next index is 0.
        withData {
            if (counter + 1 >= it.hardSells.size)
                setData(0)
            else
                setData(counter + 1)
        }
    }
    /**
     * Reads hardSells[counter] when the fade-out ends, so counter must already be set; the pause
     * before the next switch is the delay of the entry just shown.
     */
    private val endAction = Runnable {
        withData {
            title.post {
                title.text = it.hardSells[counter].message
                ImageLoader.loadImage(itemView.context, it.hardSells[counter].icon, ico)
                container.animate().alpha(1f).apply {
                    duration = 200
                    start()
                }
            }
            if (it.hardSells.size > 1)
                handler?.postDelayed(runnable, it.hardSells[counter].delay)
        }
    }
    var counter: Int = 0
    var handler: Handler? = null

    init {
        ico = itemView.findViewById(R.id.icon)
        title = itemView.findViewById(R.id.title)
        container = itemView.findViewById(R.id.constainer)
    }

    override fun bind(data: ProductDetails?) {
        super.bind(data)
        // Reusing the handler but removing its pending callbacks keeps a rotation from an earlier
        // bind from switching this row afterwards.
        if (handler == null) {
            handler = Handler()
        } else {
            handler?.removeCallbacksAndMessages(null)
        }

        if (!data?.hardSells.isNullOrEmpty()) setData(0)
    }

    fun setData(counter: Int) {
        this.counter = counter
        withData {
            container.animate().cancel()
            container.animate().alpha(0f).apply {
                duration = 200
                withEndAction(endAction)
                start()
            }
        }
    }

    fun onDetached() {
        Timber.e("onView detached!!!")
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
