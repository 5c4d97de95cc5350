/*
 * A vertical overlay list with one inflated row per entry in sort.sortParameterList. A check icon
 * appears on the row whose type equals sort.selectedType. Assigning sort rebuilds every row.
 * Tapping a row changes selectedType on the same Sort object, moves the check icon and passes that
 * object to listener. show, hide and toggle switch the list between VISIBLE and GONE.
 */
package com.zenvalix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvalix.R
import com.zenvalix.model.Sort
import com.zenvalix.util.ui.textview.TextViewB2b

class SortTypeList : LinearLayout {
    /**
     * The initial value is stored without running the setter, so no rows exist until sort is
     * assigned.
     */
    var sort: Sort = Sort()
        set(value) {
            field = value
            reloadView()
        }

    var listener: SortTypeListPicked? = null


    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(resources.getColor(R.color.semi_transparent))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(resources.getColor(R.color.semi_transparent))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(resources.getColor(R.color.semi_transparent))
    }

    private fun reloadView() {
        // Clearing first stops repeated assignments from stacking duplicate rows.
        removeAllViews()
        var rootView: View? = null
        sort.sortParameterList.forEach { sortType ->
            rootView = View.inflate(context, R.layout.sort_type_list, null)
            rootView?.findViewById<TextViewB2b>(R.id.name)?.setText(sortType.nameResourceId)
            // INVISIBLE keeps the icon's space, so row layout does not shift when the selection
            // moves.
            rootView?.findViewById<ImageView>(R.id.checkbox)?.visibility =
                if (sort.selectedType == sortType.type) View.VISIBLE else View.INVISIBLE
            rootView?.isClickable = true
            rootView?.setOnClickListener {
                onSelectionChanged(sortType.type)

            }
            addView(rootView)
        }
        // rootView still refers to the last row here, so only that row's divider is hidden. With
        // an empty list, rootView is null and nothing happens.
        rootView?.findViewById<View>(R.id.divider)?.visibility = View.INVISIBLE
    }

    private fun onSelectionChanged(sortType: String) {


        // This assumes the selected position matches the child index, which holds because rows are
        // added in sortParameterList order. For example, with rows [a, b, c] and a selected,
        // tapping c hides child 0's icon, sets c, then shows child 2's icon. An out-of-range index
        // gives a null child, and the safe calls skip it.
        getChildAt(sort.getSelectedSortTypePosition())?.findViewById<ImageView>(R.id.checkbox)?.visibility =
            View.INVISIBLE
        sort.selectedType = sortType
        getChildAt(sort.getSelectedSortTypePosition())?.findViewById<ImageView>(R.id.checkbox)?.visibility =
            View.VISIBLE
        // The listener gets the same Sort instance, already changed.
        listener?.onPicked(sort)
    }

    fun show() {
        this.visibility = VISIBLE
    }

    fun hide() {
        this.visibility = GONE
    }

    fun toggle() {
        if (visibility == VISIBLE) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Returns true only while the list is VISIBLE.
     */
    fun canHide(): Boolean {
        return visibility == VISIBLE
    }
}
