/*
 * Holds one top-level category row: a name, a root layout, an arrow image and an items container.
 * buildItems refills the container from a node's submenu, building one child view per subnode.
 * Type 7 subnodes become horizontal scrolling groups and type 9 subnodes become two-column grid
 * groups, each backed by its own HorizontalCategoriesViewHolder. Any other type becomes a plain
 * tappable text row built in code.
 */
package com.zenvalix.util.ui.recyclerView.categories.viewHolders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.R
import com.zenvalix.model.azaApi.menu.MenuNode
import com.zenvalix.navigation.NavHelper
import com.zenvalix.navigation.deeplink.uri.ProductListViewUri
import com.zenvalix.util.ui.image.RotatingImageView
import com.zenvalix.util.ui.textview.TextViewB2b

class CategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameTextView = itemView.findViewById<TextViewB2b>(R.id.tv_category_name)
    val mainView: RelativeLayout = itemView.findViewById(R.id.root)
    val items: LinearLayout = itemView.findViewById(R.id.items)
    val arrow: RotatingImageView = itemView.findViewById(R.id.img_arrow)

    init {
        // With clicking turned off, these two views do not consume taps themselves, so touches
        // pass on to the views around them.
        nameTextView.isClickable = false
        arrow.isClickable = false
    }

    fun buildItems(data: MenuNode) {
        // Clearing first keeps a recycled holder from stacking the previous node's rows under the
        // new ones.
        items.removeAllViews()

        // A null submenu leaves the container empty.
        data.submenu?.forEach { node ->
            // type 7: horizontal list group, type 9: grid group
            if (node.type == 7) {
                // With a null root, the inflated view gets no layout params, so the elvis below
                // supplies full width with wrap-content height.
                val view = View.inflate(itemView.context, R.layout.horizontal_categories_item_view, null)
                val recyclerViewHolder = HorizontalCategoriesViewHolder(view)
                recyclerViewHolder.itemView.layoutParams = recyclerViewHolder.itemView.layoutParams?.apply { width = MATCH_PARENT
                } ?: LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                items.addView(recyclerViewHolder.itemView)
                recyclerViewHolder.nameTextView.text = node.label
                // The submenu must be an ArrayList or null; null binds an empty list.
                recyclerViewHolder.bindItems(node.submenu as ArrayList<MenuNode>? ?: arrayListOf())
            }else if (node.type == 9) {
                val view = View.inflate(itemView.context, R.layout.horizontal_categories_item_view, null)
                // Passing true selects the grid adapter and a two-column grid layout.
                val recyclerViewHolder = HorizontalCategoriesViewHolder(view, true)
                recyclerViewHolder.itemView.layoutParams = recyclerViewHolder.itemView.layoutParams?.apply { width = MATCH_PARENT
                } ?: LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                items.addView(recyclerViewHolder.itemView)
                recyclerViewHolder.nameTextView.text = node.label
                recyclerViewHolder.bindItems(node.submenu as ArrayList<MenuNode>? ?: arrayListOf())
            } else {
                // A view built in code has no layout params yet, so the elvis below creates them.
                val textView = TextViewB2b(itemView.context)
                textView.layoutParams = textView.layoutParams?.apply { width = MATCH_PARENT
                } ?: LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                val padding = textView.resources.getDimensionPixelSize(R.dimen.menu_padding)
                textView.setPadding(padding, padding, padding, padding)
                textView.setTypeFace(1)
                textView.setTextColor(textView.resources.getColor(R.color.textDark))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                textView.text = node.label
                // Same rule as the grid adapter: a tap navigates only if the link has params or a
                // categoryId.
                textView.setOnClickListener {
                    node.link?.let { link ->
                        if (link.params != null || link.categoryId != null )
                            NavHelper.deeplinkUri(
                                ProductListViewUri(
                                    categoryId = link.categoryId,
                                    params = link.params,
                                    title = node.label,
                                    link = node.url
                                )
                            ).sendEvent()
                    }
                }
                items.addView(textView)
            }
        }

    }
}
