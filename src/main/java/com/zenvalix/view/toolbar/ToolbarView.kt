/*
 * Draws the app bar: a drawer or back arrow icon, a title that can carry a down arrow for a gender
 * menu, wishlist, cart and filters icons with badges, and an underlined extra text button. A
 * ToolbarBuilder records the icons, listener, title and home or back mode that a screen wants. Its
 * build call passes the builder to bind, which applies it and keeps it as lastBuilder. Later calls
 * such as updateView, setButtonsVisible and setTitle change the bar, and many of them are posted
 * to run after pending view work. Clicks go out through the ToolbarAction listener. The arrow
 * drawable's progress, moved between 0 and 1 by two animators, decides whether a tap means drawer
 * or back.
 */
package com.zenvalix.view.toolbar

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.zenvalix.R
import com.zenvalix.activity.main.ToolbarViewModel
import com.zenvalix.manager.EnvironmentHelper
import com.zenvalix.model.toolbar.ToolbarItem
import com.zenvalix.model.toolbar.ToolbarItemType
import com.zenvalix.util.ui.textview.TextViewB2b
import timber.log.Timber

/**
 * These are DrawerArrowDrawable progress values, where 1 draws the back arrow and 0 draws the menu
 * icon.
 */
const val BUTTON_ARROW_STATE = 1f
const val BUTTON_MENU_STATE = 0f

open class ToolbarView : RelativeLayout {

    private var environmentHelper: EnvironmentHelper? = null
    private var listener: ToolbarAction? = null
    private lateinit var wishListItem: ToolbarItemView
    private lateinit var cartItem: ToolbarItemView
    private lateinit var filtersItem: ToolbarItemView
    private lateinit var homeArrow: ImageView
    private lateinit var homeButton: ImageView
    lateinit var titleTextView: TextView
    private lateinit var extraButton: TextViewB2b
    private var title : CharSequence? = null
    /**
     * Moves the drawer icon's progress from 0 to 1 over 200 ms, which turns the menu icon into the
     * back arrow. Bind attaches the listener that writes each value into the drawable.
     */
    private val openAnim = ValueAnimator().apply {
        duration = 200
        setFloatValues(0f, 1f)
        repeatMode = ValueAnimator.RESTART
        interpolator = DecelerateInterpolator()
    }
    /**
     * Does the reverse of openAnim, moving from 1 to 0 to turn the back arrow into the menu icon.
     */
    private val closeAnim = ValueAnimator().apply {
        duration = 200
        setFloatValues(1f, 0f)
        repeatMode = ValueAnimator.RESTART
        interpolator = DecelerateInterpolator()
    }

    /**
     * Holds the builder from the last bind, which setButtonsVisible reads. While it is null,
     * setButtonsVisible shows no wishlist or cart icon and hides filters.
     */
    private var lastBuilder : ToolbarBuilder? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Precomputes the text layout with the view's own metrics params and then sets the result on
     * the same view.
     */
    fun TextView.setPrecomputedText(text: CharSequence) {
        val textViewTextMetrics = TextViewCompat.getTextMetricsParams(this)
        val textFuture = PrecomputedTextCompat.create(text, textViewTextMetrics)
        TextViewCompat.setPrecomputedText(this, textFuture)
    }

    /**
     * Inflates the bar layout into this view and wires the clicks. Each icon reports its
     * ToolbarItemType, and the home button reports onHomeClicked. The listener is read at click
     * time, so clicks that come before bind sets it do nothing.
     */
    private fun initView() {
        View.inflate(context, R.layout.toolbar_view, this)
        homeArrow = findViewById(R.id.drawer_arrow)
        homeButton = findViewById(R.id.home_button)
        filtersItem = findViewById(R.id.filters_item)
        wishListItem = findViewById(R.id.wishlist_item)
        cartItem = findViewById(R.id.cart_item)
        titleTextView = findViewById(R.id.title)
        extraButton = findViewById(R.id.extraButton)
        // ORs the underline into the existing paint flags, so the flags already set stay in place.
        extraButton.paintFlags = extraButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        wishListItem.setOnClickListener {
            listener?.onItemClicked(ToolbarItemType.WISHLIST)
        }

        cartItem.setOnClickListener {
            listener?.onItemClicked(ToolbarItemType.CART)
        }

        filtersItem.setOnClickListener {
            listener?.onItemClicked(ToolbarItemType.FILTERS)
        }

        homeButton.setOnClickListener {
            listener?.onHomeClicked()
        }

        // Long titles scroll once as a marquee and then stop.
        titleTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
        titleTextView.marqueeRepeatLimit = 1
    }

    /**
     * Stores the builder, its listener and the helper, then applies the title, title arrow, icons
     * and home button, and finally animates the drawer icon to back or menu mode. Icons and the
     * home button are only made visible here and never hidden, so a builder without them keeps
     * their earlier visibility. Returns null.
     */
    fun bind(builder: ToolbarBuilder, environmentHelper: EnvironmentHelper): ActionBarDrawerToggle? {
        Timber.d("BIND!!!")
        this.environmentHelper = environmentHelper
        lastBuilder = builder
        this.listener = builder.listener

        // A null or empty title keeps the text already shown.
        builder.title?.let {
            if (it.isNotEmpty()) {
                titleTextView.text = it
            }
        }

        if (environmentHelper.genederSelection) {
            showTitleArrow()
            titleTextView.setOnClickListener {
                // A click opens the gender menu only while the title still shows a compound
                // drawable, so removing the arrow also turns the menu off.
                if (titleTextView.compoundDrawables.filterNotNull().isNotEmpty()) {
                    this@ToolbarView.listener?.onToggleGenderMenu(titleTextView)
                }
            }
        } else {
            hideTitleArrow()
        }


        // The !! holds because isWishlist is true only when wishlistItem is not null. The same
        // holds for cart and filters below.
        if (builder.isWishlist())
            wishListItem.apply {
                visibility = View.VISIBLE
                bind(builder.wishlistItem!!)
            }

        if (builder.isCart())
            cartItem.apply {
                visibility = View.VISIBLE
                bind(builder.cartItem!!)
            }

        if (builder.isFilters())
            filtersItem.apply {
                visibility = View.VISIBLE
                bind(builder.filtersItem!!)
            }

        if (builder.isHomeButtonVisible()) {
            homeButton.visibility = View.VISIBLE
        }

        // A new drawable is made on every bind and starts at progress 0, the menu icon.
        val drawerDrawable = DrawerArrowDrawable(builder.activity)
        homeArrow.setImageDrawable(drawerDrawable)

        // Progress 0 means the drawer icon is shown, anything else the back arrow
        homeArrow.setOnClickListener {
            val drawable = homeArrow.drawable as DrawerArrowDrawable
            if (drawable.progress == 0f) {
                listener?.onDrawerToggle()
            } else {
                listener?.onBackClicked()
            }
        }

        // Both animators write each frame straight into this bind's drawable.
        openAnim.addUpdateListener {
            val v = it.animatedValue as Float
            drawerDrawable.progress = v
        }

        closeAnim.addUpdateListener {
            val v = it.animatedValue as Float
            drawerDrawable.progress = v
        }

        // The activity must have been set on the builder, or the !! throws here.
        if (builder.isBackButtonVisible()) {
            builder.activity!!.runOnUiThread {
                showArrowAnim()
            }
        } else {
            builder.activity!!.runOnUiThread {
                showMenuAnimation()
            }
        }

        return null
    }

    /**
     * Switches to menu mode. It animates back to 0 unless already there, clears the title's
     * compound drawables and hides the extra button. The call is not posted, so it expects the UI
     * thread and the DrawerArrowDrawable set by bind, or the cast fails.
     */
    fun showMenuAnimation() {
        val drawable = homeArrow.drawable as DrawerArrowDrawable
        Timber.d("Show menu: ${drawable.progress}")

        if ((homeArrow.drawable as DrawerArrowDrawable).progress != 0f) {
            closeAnim.start()
        }
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        extraButton.visibility = View.GONE
    }

    /**
     * Works like showMenuAnimation for the back arrow. It animates to 1 unless already at 1,
     * clears the title drawables and hides the extra button.
     */
    fun showArrowAnim() {
        val drawable = homeArrow.drawable as DrawerArrowDrawable
        Timber.d("Show arrow: ${drawable.progress}")
        if ((homeArrow.drawable as DrawerArrowDrawable).progress != 1f) {
            openAnim.start()
        }
        titleTextView.setCompoundDrawables(null, null, null, null)
        extraButton.visibility = View.GONE
    }

    /**
     * The text changes in a posted task, and a null title leaves the text empty.
     */
    open fun setTitle(title: String?) {
        post {
            this.title = title
            titleTextView.text = this.title
        }
    }

    fun setBackEnabled() {
        showArrowAnim()
    }

    fun setHomeEnabled() {
        showMenuAnimation()
    }

    fun hideTitleArrow() {
        post {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Adds the down arrow only while the helper saved by bind has genederSelection on. Before bind
     * that helper is null, so the arrow is removed instead.
     */
    fun showTitleArrow() {
        if (environmentHelper?.genederSelection == true) {
            post {
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.arrow_down_bold),
                        null)
            }
        } else {
            hideTitleArrow()
        }
    }

    /**
     * Hides all three icons but leaves lastBuilder as it is, so setButtonsVisible can bring them
     * back.
     */
    fun setNoButtons() {
        post {
            wishListItem.visibility = View.GONE
            cartItem.visibility = View.GONE
            filtersItem.visibility = View.GONE
        }
    }

    /**
     * Shows wishlist and cart when lastBuilder set them, but never hides them here. Filters shows
     * only when withFilters is true and the builder set filters, and is hidden otherwise. For
     * example, withFilters=false with filters in the builder hides the filters icon.
     */
    fun setButtonsVisible(withFilters: Boolean = false) {
        post {
            if (lastBuilder?.isWishlist() == true) {
                wishListItem.apply {
                    visibility = View.VISIBLE
                    bind(lastBuilder?.wishlistItem!!)
                }
            }

            if (lastBuilder?.isCart() == true) {
                cartItem.apply {
                    visibility = View.VISIBLE
                    bind(lastBuilder?.cartItem!!)
                }
            }

            if (!withFilters || lastBuilder?.isFilters() != true) {
                filtersItem.visibility = View.GONE
            } else {
                filtersItem.apply {
                    visibility = View.VISIBLE
                    bind(lastBuilder?.filtersItem!!)
                }
            }
        }

    }

    /**
     * Only wishlist and cart take badges. Any other type, such as FILTERS, throws
     * IllegalArgumentException.
     */
    fun updateBadge(item: ToolbarItemType, number: Int) {
        when (item) {
            ToolbarItemType.WISHLIST -> wishListItem.updateBadge(number)
            ToolbarItemType.CART -> cartItem.updateBadge(number)
            else -> throw IllegalArgumentException("Cannot find toolbar item with given type")
        }
    }

    /**
     * Shows the extra button with the given text, and each call replaces the click handler.
     * showArrowAnim and showMenuAnimation hide the button again.
     */
    fun setAditionalButton(title: String, function: () -> Unit) {
        post {
            extraButton.text = title
            extraButton.setOnClickListener {
                function()
            }
            extraButton.visibility = View.VISIBLE
        }
    }
    /**
     * Collects a screen's toolbar setup. Each setter returns the builder for chaining, and build
     * passes it to ToolbarView.bind. The activity must be set before build.
     */
    class ToolbarBuilder(var activity: Activity? = null, val environmentHelper: EnvironmentHelper) {
        var wishlistItem : ToolbarItem? = null
            private set
        var cartItem : ToolbarItem? = null
            private set
        var filtersItem : ToolbarItem? = null
            private set
        var listener: ToolbarAction? = null
            private set
        var homeEnabled = false
            private set
        var backEnabled = false
            private set
        /**
         * Unlike the other fields, title also has a public setter, and setTitle is the chaining
         * form of it.
         */
        var title : String? = null

        fun setWishListItem(): ToolbarBuilder {
            wishlistItem = ToolbarItem(ToolbarItemType.WISHLIST)
            return this
        }

        fun setCartItem(): ToolbarBuilder {
            cartItem = ToolbarItem(ToolbarItemType.CART)
            return this
        }

        fun setFiltersItem(): ToolbarBuilder {
            filtersItem = ToolbarItem(ToolbarItemType.FILTERS)
            return this
        }

        fun setListener(l: ToolbarAction): ToolbarBuilder {
            listener = l
            return this
        }

        fun setHomeEnabled(enabled: Boolean): ToolbarBuilder {
            homeEnabled = enabled
            return this
        }

        fun setBackEnabled(enabled: Boolean) : ToolbarBuilder {
            backEnabled = enabled
            return this
        }

        fun setTitle(t: String) : ToolbarBuilder {
            title = t
            return this
        }

        fun isWishlist() = wishlistItem != null
        fun isCart() = cartItem != null
        fun isFilters() = filtersItem != null
        fun isHomeButtonVisible() : Boolean =homeEnabled
        fun isBackButtonVisible() : Boolean = backEnabled


        /**
         * Returns what bind returns, which is always null.
         */
        fun build(toolbar: ToolbarView): ActionBarDrawerToggle? {
            return toolbar.bind(this, environmentHelper)
        }
    }

    /**
     * Every callback has an empty default, so a listener overrides only the callbacks it needs.
     */
    abstract class ToolbarAction {
        open fun onItemClicked(type: ToolbarItemType) {}
        open fun onToggleGenderMenu(view: View) {}
        open fun onHomeClicked() {}
        open fun onBackClicked() {}
        open fun onDrawerToggle() {}
    }

    /**
     * Applies a view-model state in a fixed order: arrow mode, icons, title arrow, then title. The
     * mode change clears title drawables at once, while showTitleArrow posts its arrow, so the
     * arrow is added afterwards and kept.
     */
    fun updateView(state: ToolbarViewModel.ToolbarState) {
        if(state.showBack) {
            setBackEnabled()
        } else {
            setHomeEnabled()
        }

        if(state.showButtons) {
            setButtonsVisible(state.showFiltersButton)
        } else {
            setNoButtons()
        }

        if(state.showGenderPicker) {
            showTitleArrow()
        } else {
            hideTitleArrow()
        }

        // A null title leaves the current text unchanged.
        state.title?.let { setTitle(it) }
    }
}
