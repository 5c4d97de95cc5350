/*
 * Builds a bottom-sheet dialog that lists product sizes through NewSizeAdapter and returns it
 * without showing it. The adapter's pick callback stores the chosen position and unification flag
 * in local variables captured by closures. The confirm button later reads these and reports the
 * size's id through itemPickedAction. The subscribe callback forwards its arguments and closes the
 * sheet at once.
 */
package com.zenvalix.util

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.adapter.NewSizeAdapter
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.ProductSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object SizeTableBuilder {

    fun create(
        context: Context,
        sizes: List<ProductSize>,
        unification: SizeUnification?,
        isNotUnifiedChecked: Boolean,
        selectedItem: Int?,
        itemPickedAction: (id: Long, unification: Boolean) -> Unit,
        itemSubscribeAction: (id: Long, name: String, isUnification: Boolean) -> Unit
    ): BottomSheetDialog {
        val sizesBottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        // Holds the adapter position reported by the pick callback, not a size id; while null, the
        // confirm button does nothing.
        var selectedSize: Int? = null
        var isUnified = false
        val adapter = NewSizeAdapter(
            sizes,
            unification,
            isNotUnifiedChecked,
            selectedItem,
            { sizesBottomSheetDialog.dismiss() },
            { sizeId, unification ->
                selectedSize = sizeId
                isUnified = unification
            },
            { sizeId, productName, isUnification ->
                itemSubscribeAction(sizeId, productName, isUnification)
                sizesBottomSheetDialog.dismiss()
            })
        val view = LayoutInflater.from(context)
            .inflate(R.layout.product_sizes_bottom_sheet_dialog, null)
        sizesBottomSheetDialog.setContentView(view)
        // The sheet's container parent exists only after setContentView, so this lookup must
        // follow it.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        // Converts 500 dp to pixels for the peek height; at density 2.0 this gives 1000 px.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            500f,
            context.resources.displayMetrics
        ).toInt()
        behavior.peekHeight = height
        val rvProductSizes = view.findViewById<RecyclerView>(R.id.rv_product_sizes)
        rvProductSizes.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
            isFocusable = false
        }
        val buttonContainer = view.findViewById<LinearLayout>(R.id.add_to_cart_button_layout)
        buttonContainer.setOnClickListener {
            // The stored position indexes into sizes, so it must fall within the list passed to
            // create.
            selectedSize?.let { selectedId ->
                itemPickedAction(
                    sizes[selectedId].id,
                    isUnified
                )
                sizesBottomSheetDialog.dismiss()
            }
        }
        return sizesBottomSheetDialog
    }
}
