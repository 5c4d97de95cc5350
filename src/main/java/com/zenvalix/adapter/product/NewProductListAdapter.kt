/*
 * Drives a product listing RecyclerView built from a flat list of rows: a header, then a
 * categories row if filter is set, a sale row if saleFlag is set, and then one row per product.
 * Each property setter either rebinds its single existing row or regenerates the row list and lets
 * DiffUtil dispatch the smallest set of changes. Rows are created and bound by view type, and
 * product rows are mapped back to data by their offset from the first product row. Wishlist icons
 * are refreshed through a payload that skips full binding.
 */
package com.zenvalix.adapter.product

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenvalix.adapter.product.viewHolders.CategoriesBlocksViewHolder
import com.zenvalix.fragment.product.viewHolder.BaseViewHolder
import com.zenvalix.model.azaApi.config.SuperRichText
import com.zenvalix.model.azaApi.productList.Filter
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.utils.ViewTypeNotFound

import timber.log.Timber

class NewProductListAdapter(private val callBack: ProductListActions) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Rebinding is enough when a categories row already exists; otherwise the list is rebuilt so
     * the row can be added.
     */
    var filter: Filter? = null
        set(value) {
            field = value
            if (!refreshCategoriesHolder()) invalidateSections()
        }

    /**
     * The rebuild only adds or removes the sale row, and the diff treats an existing sale row as
     * having unchanged content, so it is rebound explicitly to show the new flags.
     */
    var saleFlag: List<SuperRichText>? = null
        set(value) {
            field = value
            invalidateSections()
            refreshTypeHolder(ViewTypes.sale_view)
        }

    var data: List<Product> = emptyList()
        set(value) {
            field = value
            invalidateSections()
        }

    /**
     * Once any rebuild has run, the header row is always present, so a new string just rebinds it;
     * before that the list is empty and a rebuild is needed.
     */
    var headerString: String = ""
        set(value) {
            field = value
            if (!refreshHeaderHolder()) invalidateSections()
        }

    private var sections: List<ViewTypeHolder> = emptyList()

    var endOfProductList: Boolean = false

    /**
     * Products follow the fixed rows, so with header, categories and sale rows present the first
     * product sits at position 3, and position 5 maps to data[2].
     */
    private fun productItemPosition(position: Int) =
        position - sections.indexOfFirst { it.type == ViewTypes.product }

    override fun getItemViewType(position: Int) = sections[position].type.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ViewTypes.categories_block.id -> CategoriesBlocksViewHolder(parent) {
            callBack.onFiltersChanged(it)
        }
        ViewTypes.header_view.id -> ProductListingHeaderViewHolder(parent)
        ViewTypes.sale_view.id -> ProductListingSaleViewHolder(parent)
        // callBack must also implement ProductItemViewHolderActions, or this cast throws when the
        // first product row is created.
        ViewTypes.product.id -> ProductItemViewHolder(parent, callBack as ProductItemViewHolderActions)
        else -> throw ViewTypeNotFound(viewType)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        when (holder) {
            is CategoriesBlocksViewHolder -> holder.bind(filter)
            is ProductListingHeaderViewHolder -> holder.bind(headerString)
            is ProductListingSaleViewHolder -> holder.bind(saleFlag)
            is ProductItemViewHolder -> holder.bind(data[productItemPosition(position)])
        }
    }

    /**
     * Any payload, as sent by the wishlist update methods, only refreshes the wishlist icon of
     * product rows and leaves other rows untouched instead of fully rebinding them.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (holder) {
                is ProductItemViewHolder -> holder.updateWishlistIcon()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount() = sections.size

    private fun refreshCategoriesHolder() = refreshTypeHolder(ViewTypes.categories_block)

    private fun refreshHeaderHolder() = refreshTypeHolder(ViewTypes.header_view)

    private fun refreshTypeHolder(type: ViewTypes): Boolean {
        val index = sections.indexOfFirst { it.type == type }
                .takeIf { it >= 0 }
        if (index != null) {
            notifyItemChanged(index)
        }
        return index != null
    }

    private fun invalidateSections() {
        val newSections = generateSections()
        // The diff has to be computed against the old list before it is replaced, and sections is
        // swapped before dispatching so the adapter reports the new count and rows while the
        // updates are applied.
        val diff = DiffUtil.calculateDiff(ProductListDiff(sections, newSections))
        sections = newSections
        diff.dispatchUpdatesTo(this)
    }

    private fun generateSections(): List<ViewTypeHolder> {
        val newSections = ArrayList<ViewTypeHolder>()

        newSections.add(ViewTypes.header_view.holder())

        if (filter != null) {
            newSections.add(ViewTypes.categories_block.holder())
        }

        if (saleFlag != null) {
            newSections.add(ViewTypes.sale_view.holder())
        }

        data.forEachIndexed { _, product ->
            val newSection = ViewTypes.product.holder(product.name, product)
            newSections.add(newSection)
        }

        return newSections
    }

    /**
     * Passing a payload routes every row through the partial bind above instead of a full rebind.
     */
    fun updateWishlistIcons() {
        notifyItemRangeChanged(0, itemCount, "wishlistIconsUpdate")
    }

    fun updateWishlistIcon(position: Int) {
        notifyItemRangeChanged(position, position, "wishlistIconUpdate")
    }

    class ProductListDiff(
        private val oldList: List<ViewTypeHolder>,
        private val newList: List<ViewTypeHolder>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.count()
        }

        override fun getNewListSize(): Int {
            return newList.count()
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.get(oldItemPosition)
            val newItem = newList.get(newItemPosition)
            // Rows match by type and id; single rows use their type number as id and product rows
            // use the product name.
            return oldItem.type == newItem.type && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList.get(oldItemPosition)
            val newItem = newList.get(newItemPosition)
            // A product row counts as changed when its product is a new object, e.g. after a reload,
            // so it is rebound with the new price, stock or image; appended pages keep the objects.
            return oldItem.id == newItem.id && oldItem.product === newItem.product
        }
    }

    /**
     * product is set only for product rows, and areContentsTheSame compares it by identity.
     */
    data class ViewTypeHolder(val type: ViewTypes, val id: String, val product: Product? = null)

    enum class ViewTypes(val id: Int) {
        header_view(0),
        categories_block(1),
        product(2),
        sale_view(3);

        /**
         * Without an id the row falls back to the enum number, so the header gets "0", categories
         * "1" and sale "3".
         */
        fun holder(id: String? = null, product: Product? = null) = ViewTypeHolder(this, id ?: this.id.toString(), product)
    }
}

private fun Long.print(tag: String) {
    Timber.tag("[TIME]$tag").d(this.toString())
}
