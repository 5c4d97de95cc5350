/*
 * Styling model for a product card. Public fields hold the size, color, margins, gravity,
 * visibility and typeface of each text element (label, title, subtitle, identifier, loyalty
 * points, price, sale price, discount label), along with image sizing, an optional badge and
 * action button, and price separators. The constructor gives defaults to the sizes, colors,
 * margins, gravities, visibility flags and ratios, and leaves the typefaces, badge and action
 * button unset. The margin setters take density-independent values and store pixels, while direct
 * field writes are stored unchanged, so the two paths use different units.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixlera.sdk.R;
import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetBasicProductItemLayout extends ContentWidgetBaseItemLayout {

    /**
     * Resolved once at class load from the SDK's application context; it is the default color of
     * every text element except the regular price.
     */
    private static final int defaultTextColor = ContextCompat.getColor(Ixlera.getApplicationContext(), R.color.ixleraBlack);

    /**
     * Stored as doubles; the constructor sets 0.6 for the height ratio and 1 for the width ratio,
     * and nothing here checks their range.
     */
    public double imageHeightToCardHeightRatio;
    public double imageWidthToCardWidthRatio;
    public ImageView.ScaleType imageScaleType;
    public int imageMargin;

    /**
     * Both stay null until setItemAction or setBadge is called, so code that reads these fields
     * has to handle null.
     */
    public ImageButtonCustomAction itemActionButton;
    public ContentWidgetBadge itemBadge;

    public int itemLabelSize;
    public int itemLabelColor;
    public int itemLabelMarginLeft;
    public int itemLabelMarginRight;
    public int itemLabelMarginTop;
    public int itemLabelMarginBottom;
    public int itemLabelGravity;
    public Typeface itemLabelStyle;

    public int itemTitleSize;
    public int itemTitleColor;
    public int itemTitleMarginLeft;
    public int itemTitleMarginRight;
    public int itemTitleMarginTop;
    public int itemTitleMarginBottom;
    public int itemTitleGravity;
    public int itemTitleMaxLines;
    public Typeface itemTitleStyle;

    public int itemSubTitleSize;
    public int itemSubTitleColor;
    public int itemSubTitleMarginLeft;
    public int itemSubTitleMarginRight;
    public int itemSubTitleMarginTop;
    public int itemSubTitleMarginBottom;
    /**
     * Only five groups have a visibility flag (subtitle, identifier, loyalty points, sale price
     * and discount label), and the constructor sets each of them to false.
     */
    public boolean isItemSubTitleVisible;
    public int itemSubTitleGravity;
    public int itemSubTitleMaxLines;
    public Typeface itemSubTitleStyle;

    public int itemIdentifierSize;
    public int itemIdentifierColor;
    public int itemIdentifierMarginLeft;
    public int itemIdentifierMarginRight;
    public int itemIdentifierMarginTop;
    public int itemIdentifierMarginBottom;
    public boolean isItemIdentifierVisible;
    public int itemIdentifierGravity;
    public Typeface itemProductIdentifierStyle;

    public int itemLoyaltyPointsSize;
    public int itemLoyaltyPointsColor;
    public int itemLoyaltyPointsMarginLeft;
    public int itemLoyaltyPointsMarginRight;
    public int itemLoyaltyPointsMarginTop;
    public int itemLoyaltyPointsMarginBottom;
    /**
     * Holds plain text rather than a resource reference, so the default label set in the
     * constructor is not localized here.
     */
    public String itemLoyaltyPointsLabel;
    public int itemLoyaltyPointsLabelSize;
    public int itemLoyaltyPointsLabelColor;
    public int itemLoyaltyPointsLabelMarginLeft;
    public int itemLoyaltyPointsLabelMarginRight;
    public int itemLoyaltyPointsLabelMarginTop;
    public int itemLoyaltyPointsLabelMarginBottom;
    public boolean isItemLoyaltyPointsVisible;
    public HorizontalPosition itemLoyaltyPointsHorizontalPosition;
    public Typeface itemLoyaltyPointsStyle;
    public Typeface itemLoyaltyPointsLabelStyle;

    public int itemPriceSize;
    public int itemPriceColor;
    public int itemPriceMarginLeft;
    public int itemPriceMarginRight;
    public int itemPriceMarginTop;
    public int itemPriceMarginBottom;
    /**
     * Price text defaults to the left and its currency to the right; loyalty points also default
     * to the left.
     */
    public HorizontalPosition itemPriceCurrencyHorizontalPosition;
    public HorizontalPosition itemPriceHorizontalPosition;
    public Typeface itemPriceStyle;

    public int itemSalePriceSize;
    public int itemSalePriceColor;
    public int itemSalePriceMarginLeft;
    public int itemSalePriceMarginRight;
    public int itemSalePriceMarginTop;
    public int itemSalePriceMarginBottom;
    public int itemSalePriceOrientation;
    public boolean isItemSalePriceVisible;
    public Typeface itemSalePriceStyle;

    public boolean isItemDiscountPercentageLabelVisible;
    public int itemDiscountPercentageLabelColor;
    public int itemDiscountPercentageLabelSize;
    public int itemDiscountPercentageLabelMarginLeft;
    public int itemDiscountPercentageLabelMarginRight;
    public int itemDiscountPercentageLabelMarginTop;
    public int itemDiscountPercentageLabelMarginBottom;
    public Typeface itemDiscountPercentageLabelStyle;

    public int imageButtonCustomActionGravity;

    public int itemRegularPriceColor;
    public int itemRegularPriceSize;

    /**
     * Grouping and decimal marks for prices, defaulting to a space and a period; because they are
     * single chars, multi-character separators cannot be stored.
     */
    public char priceGroupSeparator;
    public char priceDecimalSeparator;

    /**
     * Read once when the instance is built, so later density changes do not affect the values the
     * margin setters compute.
     */
    private float density = Ixlera.getApplicationContext().getResources().getDisplayMetrics().density;

    /**
     * Every text size defaults to 12 except the regular price, which gets -1; every margin starts
     * at zero, which is the same value in pixels and in density-independent units.
     */
    public ContentWidgetBasicProductItemLayout() {
        this.imageHeightToCardHeightRatio = 0.6;
        this.imageWidthToCardWidthRatio = 1;
        this.imageScaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.imageMargin = 0;
        this.itemLabelSize = 12;
        this.itemLabelColor = defaultTextColor;
        this.itemLabelMarginLeft = 0;
        this.itemLabelMarginRight = 0;
        this.itemLabelMarginTop = 0;
        this.itemLabelMarginBottom = 0;
        this.itemLabelGravity = 1;
        this.itemTitleSize = 12;
        this.itemTitleColor = defaultTextColor;
        this.itemTitleMarginLeft = 0;
        this.itemTitleMarginRight = 0;
        this.itemTitleMarginTop = 0;
        this.itemTitleMarginBottom = 0;
        // Title, subtitle and identifier align left by default, and titles and subtitles are
        // limited to one line each.
        this.itemTitleGravity = Gravity.LEFT;
        this.itemTitleMaxLines = 1;
        this.itemSubTitleSize = 12;
        this.itemSubTitleColor = defaultTextColor;
        this.itemSubTitleMarginLeft = 0;
        this.itemSubTitleMarginRight = 0;
        this.itemSubTitleMarginTop = 0;
        this.itemSubTitleMarginBottom = 0;
        this.isItemSubTitleVisible = false;
        this.itemSubTitleGravity = Gravity.LEFT;
        this.itemSubTitleMaxLines = 1;
        this.itemIdentifierSize = 12;
        this.itemIdentifierColor = defaultTextColor;
        this.itemIdentifierMarginLeft = 0;
        this.itemIdentifierMarginRight = 0;
        this.itemIdentifierMarginTop = 0;
        this.itemIdentifierMarginBottom = 0;
        this.isItemIdentifierVisible = false;
        this.itemIdentifierGravity = Gravity.LEFT;
        this.itemLoyaltyPointsSize = 12;
        this.itemLoyaltyPointsColor = defaultTextColor;
        this.itemLoyaltyPointsMarginLeft = 0;
        this.itemLoyaltyPointsMarginRight = 0;
        this.itemLoyaltyPointsMarginTop = 0;
        this.itemLoyaltyPointsMarginBottom = 0;
        this.itemLoyaltyPointsLabel = "Loyalty points";
        this.itemLoyaltyPointsLabelSize = 12;
        this.itemLoyaltyPointsLabelColor = defaultTextColor;
        this.itemLoyaltyPointsLabelMarginLeft = 0;
        this.itemLoyaltyPointsLabelMarginRight = 0;
        this.itemLoyaltyPointsLabelMarginTop = 0;
        this.itemLoyaltyPointsLabelMarginBottom = 0;
        this.isItemLoyaltyPointsVisible = false;
        this.itemLoyaltyPointsHorizontalPosition = HorizontalPosition.LEFT;
        this.itemPriceSize = 12;
        this.itemPriceColor = defaultTextColor;
        this.itemPriceMarginLeft = 0;
        this.itemPriceMarginRight = 0;
        this.itemPriceMarginTop = 0;
        this.itemPriceMarginBottom = 0;
        this.itemPriceCurrencyHorizontalPosition = HorizontalPosition.RIGHT;
        this.itemPriceHorizontalPosition = HorizontalPosition.LEFT;
        this.itemSalePriceSize = 12;
        this.itemSalePriceColor = defaultTextColor;
        this.itemSalePriceMarginLeft = 0;
        this.itemSalePriceMarginRight = 0;
        this.itemSalePriceMarginTop = 0;
        this.itemSalePriceMarginBottom = 0;
        this.isItemSalePriceVisible = false;
        this.itemSalePriceOrientation = 0;
        this.isItemDiscountPercentageLabelVisible = false;
        this.itemDiscountPercentageLabelColor = defaultTextColor;
        this.itemDiscountPercentageLabelSize = 12;
        this.itemDiscountPercentageLabelMarginLeft = 0;
        this.itemDiscountPercentageLabelMarginRight = 0;
        this.itemDiscountPercentageLabelMarginTop = 0;
        this.itemDiscountPercentageLabelMarginBottom = 0;
        // Two gravity flags are combined so the action button defaults to the top right corner.
        this.imageButtonCustomActionGravity = Gravity.TOP | Gravity.RIGHT;
        itemRegularPriceColor = Color.WHITE;
        itemRegularPriceSize = -1;
        priceGroupSeparator = ' ';
        priceDecimalSeparator = '.';
    }

    /**
     * Each margin setter multiplies by density and truncates toward zero: at density 2.625, a left
     * value of 5 gives 13.125 and stores 13.
     */
    public void setItemLabelMargins(int left, int right, int top, int bottom) {
        this.itemLabelMarginLeft = (int) (left * density);
        this.itemLabelMarginRight = (int) (right * density);
        this.itemLabelMarginTop = (int) (top * density);
        this.itemLabelMarginBottom = (int) (bottom * density);
    }

    public void setItemTitleMargins(int left, int right, int top, int bottom) {
        this.itemTitleMarginLeft = (int) (left * density);
        this.itemTitleMarginRight = (int) (right * density);
        this.itemTitleMarginTop = (int) (top * density);
        this.itemTitleMarginBottom = (int) (bottom * density);
    }

    public void setItemSubTitleMargins(int left, int right, int top, int bottom) {
        this.itemSubTitleMarginLeft = (int) (left * density);
        this.itemSubTitleMarginRight = (int) (right * density);
        this.itemSubTitleMarginTop = (int) (top * density);
        this.itemSubTitleMarginBottom = (int) (bottom * density);
    }

    public void setItemIdentifierMargins(int left, int right, int top, int bottom) {
        this.itemIdentifierMarginLeft = (int) (left * density);
        this.itemIdentifierMarginRight = (int) (right * density);
        this.itemIdentifierMarginTop = (int) (top * density);
        this.itemIdentifierMarginBottom = (int) (bottom * density);
    }

    /**
     * Negative inputs are converted too: -4 at density 2.0 stores -8.
     */
    public void setItemPriceMargins(int left, int right, int top, int bottom) {
        this.itemPriceMarginLeft = (int) (left * density);
        this.itemPriceMarginRight = (int) (right * density);
        this.itemPriceMarginTop = (int) (top * density);
        this.itemPriceMarginBottom = (int) (bottom * density);
    }

    public void setItemSalePriceMargins(int left, int right, int top, int bottom) {
        this.itemSalePriceMarginLeft = (int) (left * density);
        this.itemSalePriceMarginRight = (int) (right * density);
        this.itemSalePriceMarginTop = (int) (top * density);
        this.itemSalePriceMarginBottom = (int) (bottom * density);
    }

    public void setItemDiscountLabelMargins(int left, int right, int top, int bottom) {
        this.itemDiscountPercentageLabelMarginLeft = (int) (left * density);
        this.itemDiscountPercentageLabelMarginRight = (int) (right * density);
        this.itemDiscountPercentageLabelMarginTop = (int) (top * density);
        this.itemDiscountPercentageLabelMarginBottom = (int) (bottom * density);
    }

    public void setItemLoyaltyPointsMargins(int left, int right, int top, int bottom) {
        this.itemLoyaltyPointsMarginLeft = (int) (left * density);
        this.itemLoyaltyPointsMarginRight = (int) (right * density);
        this.itemLoyaltyPointsMarginTop = (int) (top * density);
        this.itemLoyaltyPointsMarginBottom = (int) (bottom * density);
    }

    /**
     * Margins for the loyalty points label text, kept separate from the points value margins above
     * so the label and the value can be spaced independently.
     */
    public void setItemLoyaltyPointsLabelMargins(int left, int right, int top, int bottom) {
        this.itemLoyaltyPointsLabelMarginLeft = (int) (left * density);
        this.itemLoyaltyPointsLabelMarginRight = (int) (right * density);
        this.itemLoyaltyPointsLabelMarginTop = (int) (top * density);
        this.itemLoyaltyPointsLabelMarginBottom = (int) (bottom * density);
    }

    /**
     * Stores the reference as given; passing null clears a badge set earlier.
     */
    public void setBadge(ContentWidgetBadge badge) {
        this.itemBadge = badge;
    }

    /**
     * Stores the reference as given; passing null removes the action button set earlier.
     */
    public void setItemAction(ImageButtonCustomAction actionButton) {
        this.itemActionButton = actionButton;
    }
}
