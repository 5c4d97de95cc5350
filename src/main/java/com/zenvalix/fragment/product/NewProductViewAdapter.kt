/*
 * Drives a RecyclerView for a product page by turning the current ProductData and recommendation
 * list into an ordered list of section kinds, one row per kind. Assigning a different data or
 * recommendations value rebuilds that list and refreshes the whole adapter. getItemViewType hands
 * each kind's id to onCreateViewHolder, which builds the matching holder and wires its actions to
 * the callback. Binding chooses what to pass by holder class rather than by position. Size picks
 * are forwarded to the reviews and model-description holders kept from creation, and a layout
 * listener on an outside view stores a width and sends a payload rebind to the gallery row.
 */
package com.zenvalix.fragment.product

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvalix.adapter.product.HotDealProductCodeViewHolder
import com.zenvalix.adapter.product.HotDealProductTitleViewHolder
import com.zenvalix.fragment.product.viewHolder.BaseProductDetailsViewHolder
import com.zenvalix.fragment.product.viewHolder.DeliveryDetailsViewHolder
import com.zenvalix.fragment.product.viewHolder.ModelDescriptionViewHolder
import com.zenvalix.fragment.product.viewHolder.NewPointsViewHolder
import com.zenvalix.fragment.product.viewHolder.NewProductHardsellsViewHolder
import com.zenvalix.fragment.product.viewHolder.NewProductPromoBlockViewHolder
import com.zenvalix.fragment.product.viewHolder.NewProductRecommendationsViewHolder
import com.zenvalix.fragment.product.viewHolder.NewProductReviewsViewHolder
import com.zenvalix.fragment.product.viewHolder.NewStylizationViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductCodeViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductColorViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductGalleryViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductNameViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductPriceViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductReturnsBlockViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductShipmentBlockViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductSizeTable
import com.zenvalix.fragment.product.viewHolder.ProductSizeTableAndDetails
import com.zenvalix.fragment.product.viewHolder.ProductSizeViewHolder
import com.zenvalix.fragment.product.viewHolder.ProductSpaceViewHolder
import com.zenvalix.fragment.product.viewHolder.SimpleBaseProductViewHolder
import com.zenvalix.fragment.product.viewHolder.SimpleProductGalleryViewHolder
import com.zenvalix.model.azaApi.RewardsProgramMode
import com.zenvalix.model.azaApi.config.SizeUnification
import com.zenvalix.model.azaApi.product.ProductData
import com.zenvalix.model.azaApi.productList.Product
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.utils._isNotEmpty
import com.zenvalix.utils.get_size
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NewProductViewAdapter(val callback: NewProductViewAdapterInterface) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

	/**
	 * The check uses equals, so assigning an equal value does nothing, and changing fields inside
	 * the same object triggers no rebuild or refresh.
	 */
	var data: ProductData? = null
		set(value) {
			if (field != value) {
				field = value
				sections = invalidateSections()
				notifyDataSetChanged()
			}
		}

	/**
	 * Recommendations only decide whether the last row is added and what that row binds.
	 */
	var recommendations: List<Product>? = null
		set(value) {
			if (field != value) {
				field = value
				sections = invalidateSections()
				notifyDataSetChanged()
			}
		}

	/**
	 * Set when a reviews holder is created and replaced by each newer one, so size picks reach
	 * only the latest holder; stays null until that row is first created.
	 */
	private var reviewsInterface: ReviewsInterface? = null
	private var unificationInterface: UnificationInterface? = null
	private val appDataCollection: AppDataCollection by inject()

	/**
	 * Reads currentImageWidth on every call, so gallery holders see the latest stored width rather
	 * than a value captured when they were built.
	 */
	private val provideGalleryImageSize: () -> Int? = {
		currentImageWidth
	}

	/**
	 * Written only by the listener in bindWithOnLayoutChangeOf, from its left argument; null until
	 * the first layout change.
	 */
	private var currentImageWidth: Int? = null

	/**
	 * Row i shows sections[i]; space can appear several times, while every other kind appears at
	 * most once.
	 */
	private var sections: List<ViewTypes> = emptyList()

	/**
	 * Null when data or details are missing or the product's areSizesUnified flag is false;
	 * otherwise whatever the app data collection returns.
	 */
	fun getUnificationIfUnified(): SizeUnification? {
		return data?.productDetails?.takeIf {
			it.areSizesUnified
		}?.let {
			appDataCollection.getUnificationIfEnabled()
		}
	}

	/**
	 * Builds the row order from scratch. Example: three photos, price 10, a name, a code, sizes
	 * and nothing else gives gallery, price, nameField, productCode, size, space, space, which is
	 * seven rows.
	 */
	private fun invalidateSections(): List<ViewTypes> {
		return mutableListOf<ViewTypes>().apply {
			data?.apply {
				productDetails?.let {
					when {
						// More than one photo gets the swipe gallery, exactly one gets the simple
						// gallery, and none gets no gallery row.
						it.photosGallery.get_size() > 1 -> add(ViewTypes.gallery)
						it.photosGallery.get_size() == 1 -> add(ViewTypes.gallerySimple)
					}
					// A hot deal adds a title above the price and, further down, a coupon row
					// after the product code.
					if (it.hotDeal != null) {
						add(ViewTypes.hotDealTitle)
					}

					if (it.price > 0f) {
						add(ViewTypes.price)
					}

					if (it.name._isNotEmpty()) {
						add(ViewTypes.nameField)
					}

					if (it.productCode._isNotEmpty()) {
						add(ViewTypes.productCode)
					}

					if (it.hotDeal != null) {
						add(ViewTypes.hotDealCoupon)
					}

					if (it.colors._isNotEmpty()) {
						add(ViewTypes.color)
					}

					if (it.sizes._isNotEmpty()) {
						add(ViewTypes.size)
					}

					// This space is always added once details exist, even when no size or color
					// row precedes it.
					add(ViewTypes.space)
					if (it.hardSells._isNotEmpty()) {
						add(ViewTypes.hardSells)
						add(ViewTypes.space)
					}

					// The points row needs both a label and the rewards program enabled in app
					// config; a missing config skips it.
					if (it.pointsLabel._isNotEmpty() && appDataCollection.getAppConfig()?.config?.rewardsProgram?.mode == RewardsProgramMode.ENABLED) {
						add(ViewTypes.loyalPoints)
						add(ViewTypes.space)
					}

					if (it.hasSizeTable) {
						add(ViewTypes.sizeTable)
					}

					if (it.attributes?.productAttributes._isNotEmpty() || it.description._isNotEmpty()) {
						add(ViewTypes.productDetails)
					}

					if (it.attributes?.modelDimensions != null && it.attributes?.modelDimensions._isNotEmpty()) {
						add(ViewTypes.modelDescription)
						add(ViewTypes.space)
					}

					if (it.promotion._isNotEmpty() || it.additional_promotion_text._isNotEmpty()) {
						add(ViewTypes.promoBlock)
						add(ViewTypes.space)
					}

					// Inside this block, it is the title string, not the product details.
					it.shippingDescription?.title?.let {
						if (it._isNotEmpty())
							add(ViewTypes.shipmentBlock)
					}

					it.returnsDescription?.title?.let {
						if (it._isNotEmpty())
							add(ViewTypes.returnsBlock)
					}
					add(ViewTypes.space)
				}
				// These rows come after the details block and read fields of data directly.
				if (expectedShipment?.isNotEmpty() == true) {
					add(ViewTypes.deliveryDetails)
					add(ViewTypes.space)
				}
				// A missing summary counts as zero reviews, so no reviews row.
				if ((reviewsSummary?.countReviews ?: 0) > 0) {
					add(ViewTypes.reviews)
					add(ViewTypes.space)
				}
				if (productDetails.sets._isNotEmpty())
					add(ViewTypes.sets)
				if (recommendations._isNotEmpty())
					add(ViewTypes.recomendations)
			}
		}
	}

	companion object {
		/**
		 * Linear search by id; an unknown id yields null, which onCreateViewHolder rejects by
		 * throwing.
		 */
		fun Int.toViewType(): ViewTypes? {
			return ViewTypes.values().firstOrNull { it.id == this }
		}

		/**
		 * The ids, not the declaration order, are what RecyclerView receives as view types, so
		 * they must stay unique; gallerySimple is listed after ids 20 and 21.
		 */
		enum class ViewTypes(val id: Int) {
			space(0),
			gallery(1),
			price(2),
			nameField(3),
			productCode(4),
			color(5),
			size(6),
			promoBlock(7),
			sizeTable(8),
			productDetails(9),
			modelDescription(10),
			shipmentBlock(11),
			returnsBlock(12),
			deliveryDetails(13),
			reviews(14),
			sets(15),
			recomendations(16),
			hardSells(17),
			loyalPoints(18),
			hotDealTitle(20),
			hotDealCoupon(21),
			gallerySimple(19),
			saleFlag(22)
		}
	}

	/**
	 * Holders that need page actions get lambdas that forward to the callback.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (
		viewType.toViewType()) {
		ViewTypes.sets -> {
			NewStylizationViewHolder(parent) {
				callback.onShowStylization()
			}
		}
		ViewTypes.recomendations -> {
			NewProductRecommendationsViewHolder(parent)
		}
		ViewTypes.reviews -> {
			NewProductReviewsViewHolder(
				parent,
				getUnificationIfUnified(),
				showMoreAction = {
					callback.onShowMoreReviewsAction()
				},
				onThumbUpAction = { reviewId, position ->
					callback.onThumbUpAction(reviewId, position)
				}
			).also {
				// Kept so that size picks from the size row can update the recommended-size text
				// in reviews.
				reviewsInterface = it
			}
		}
		ViewTypes.promoBlock -> {
			NewProductPromoBlockViewHolder(parent)
		}
		ViewTypes.shipmentBlock -> {
			ProductShipmentBlockViewHolder(parent) { url, urlType ->
				callback.onUrlOpenAction(url, urlType)
			}
		}
		ViewTypes.returnsBlock -> {
			ProductReturnsBlockViewHolder(parent) { url, urlType ->
				callback.onUrlOpenAction(url, urlType)
			}
		}
		ViewTypes.deliveryDetails -> {
			DeliveryDetailsViewHolder(parent)
		}
		ViewTypes.hardSells -> {
			NewProductHardsellsViewHolder(parent)
		}
		ViewTypes.loyalPoints -> {
			NewPointsViewHolder(parent)
		}
		ViewTypes.productDetails -> {
			ProductSizeTableAndDetails(parent) {
				callback.onProductDetailsExpand()
			}
		}
		ViewTypes.sizeTable -> {
			ProductSizeTable(parent) {
				callback.onSizeTableOpenAction()
			}
		}
		ViewTypes.modelDescription -> {
			ModelDescriptionViewHolder(parent, getUnificationIfUnified()).also {
				unificationInterface = it
			}
		}
		ViewTypes.space -> {
			ProductSpaceViewHolder(parent)
		}
		ViewTypes.size -> {
			ProductSizeViewHolder(
				parent,
				getUnificationIfUnified(),
				{ size, stringSize ->
					callback.onSizesChanged(size, stringSize)
					// After reporting the pick, pushes the chosen size label to the reviews and
					// model-description holders if they exist.
					reviewsInterface?.setRecommendationShown(stringSize)
					unificationInterface?.setProducerSizeShown(stringSize)
				},
				{ code, size, isUnified ->
					callback.onShowItemSubscription(code, size, isUnified)
				}
			)
		}
		ViewTypes.color -> {
			ProductColorViewHolder(parent) {
				callback.onOtherProductColorAction(it)
			}
		}
		ViewTypes.productCode -> {
			ProductCodeViewHolder(parent)
		}
		ViewTypes.price -> {
			ProductPriceViewHolder(parent) {
				callback.onShareAction()
			}
		}
		ViewTypes.nameField -> {
			ProductNameViewHolder(parent)
		}
		ViewTypes.hotDealCoupon -> {
			// The hot deal holders take the context as a separate argument, unlike the other
			// holders.
			HotDealProductCodeViewHolder(parent.context, parent)
		}
		ViewTypes.hotDealTitle -> {
			HotDealProductTitleViewHolder(parent.context, parent, false)
		}
		ViewTypes.gallery -> {
			ProductGalleryViewHolder(parent, provideGalleryImageSize) {
				callback.onShowGallery(it)
			}
		}
		ViewTypes.gallerySimple -> {
			SimpleProductGalleryViewHolder(parent, provideGalleryImageSize)
		}
		else -> throw IllegalStateException("viewType not recognised")
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		Timber.e("onDetachedFromRecyclerView")
	}

	override fun getItemCount(): Int {
		return sections.size
	}

	/**
	 * The first matching is-branch wins, so a holder that matches several of these types binds
	 * through the earliest one; position is not used.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ProductGalleryViewHolder -> {
				holder.bind(data?.productDetails)
				// Once a width is known, a full bind also applies the width-dependent update.
				if (currentImageWidth != null) {
					holder.updateView(data?.productDetails)
				}
			}
			is HotDealProductTitleViewHolder -> {
				// These rows exist only when hotDeal was non-null at the last rebuild, which the
				// !! operators rely on.
				holder.bind(data?.productDetails?.hotDeal?.dateTo!!)
			}
			is HotDealProductCodeViewHolder -> {
				holder.bind(data!!.productDetails!!.hotDeal!!)
			}
			is SimpleBaseProductViewHolder -> {
				// Pairs an empty first value with the first gallery photo, or with an empty string
				// when details or gallery are null.
				holder.bind(Pair("", data?.productDetails?.photosGallery?.first() ?: ""))
			}
			is BaseProductDetailsViewHolder -> {
				holder.bind(data?.productDetails)
			}
			is NewProductReviewsViewHolder -> {
				holder.bind(data?.reviewsSummary)
			}
			is NewProductRecommendationsViewHolder -> {
				holder.bind(recommendations)
			}
			is DeliveryDetailsViewHolder -> {
				holder.bind(data?.expectedShipment)
			}
			else -> Unit
		}
	}

	/**
	 * With payloads, the reviews holder takes the first payload as a Boolean and the gallery
	 * reruns updateView, while any other holder is left unchanged; with no payloads, super routes
	 * to the full two-argument bind.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		if (payloads.size > 0) {
			Timber.e("onBindViewHolder with payloads")
			when (holder) {
				is NewProductReviewsViewHolder -> {
					holder.updateThumbs(payloads.first() as Boolean)
				}
				is ProductGalleryViewHolder -> {
					Timber.e("ProductGalleryViewHOlder updateView")
					holder.updateView(data?.productDetails)
				}
			}
		} else
			super.onBindViewHolder(holder, position, payloads)
	}

	override fun getItemViewType(position: Int): Int {
		// Returns space's id 0 when sections is empty, though the item count is then zero as well.
		return sections.takeIf { it.isNotEmpty() }?.get(position)?.id ?: 0
	}

	/**
	 * Every call adds another listener to the view, so calling it repeatedly makes each layout
	 * change rebind the gallery several times.
	 */
	fun bindWithOnLayoutChangeOf(imageGalleryView: View) {
		Timber.e("bindWithOnLayoutChangeOf")

		imageGalleryView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
			Timber.e("onLayoutChanged!")
			currentImageWidth = left
			// Only a positive stored value triggers a rebind; a left edge of 0 updates the field
			// but notifies nothing.
			provideGalleryImageSize()?.takeIf { it > 0 }?.let {
				Timber.e("UpdateView bindWith payloads: $left")

				// Rebinds the gallery item, passing the new value as payload
				sections.forEachIndexed { index, viewTypes ->
					if (viewTypes == ViewTypes.gallery) {
						val positionOfGallery = sections.indexOf(ViewTypes.gallery)
						Timber.e("sections indextOf: $positionOfGallery")
						// Passing left as the payload routes the update to the three-argument
						// onBindViewHolder, which calls updateView instead of doing a full rebind.
						notifyItemChanged(sections.indexOf(ViewTypes.gallery), left)
						return@addOnLayoutChangeListener
					}
				}
			}
		}
	}
}
