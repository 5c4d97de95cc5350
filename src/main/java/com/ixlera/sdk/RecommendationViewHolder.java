/*
 * Renders one recommendation tile in two phases. The constructor finds the child views and applies
 * all configuration-driven styling once through applyStyles. bind fills those views from a model
 * and switches per-item parts on or off each time the holder is reused. Styling reads itemLayout,
 * while card and image sizes come from appearance.layout. currentItem is the state shared between
 * bind, the price helpers and both tap handlers: a tile tap passes it to the listener, and an
 * action button tap flips its like state and swaps the icon.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.content.widgets.layout.ContentWidgetBasicProductItemLayout;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.content.widgets.model.ContentWidgetAppearance;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.utils.ViewUtils;

/**
 * Class represents view holder for every recommendation item.
 */
public class RecommendationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Card colour and size, and the image's base size, are read from appearance.layout. Everything
     * else is read from itemLayout.
     */
    private ContentWidgetAppearance appearance;
    /**
     * The model most recently passed to bind. It is null until the first bind.
     */
    private RecommendationViewModel currentItem;
    private CardView cardView;
    private ImageView productImage;
    private TextView labelView;
    private TextView nameView;
    private TextView priceView;
    private TextView salePriceView;
    private LinearLayout imageContainer;
    private LinearLayout priceContainer;
    private LinearLayout priceParent;
    /**
     * Public so the adapter can set the icon after bind from the model's like state.
     */
    public ImageButton actionButton;
    private TextView badgeView;
    private TextView discountView;
    private TextView subTitleView;
    private TextView idView;
    private TextView loyaltyPointsView;
    private TextView loyaltyPointsLabelView;
    private LinearLayout loyaltyPointsParent;

    protected final Context context;
    /**
     * Set only when appearance.itemLayout is a ContentWidgetBasicProductItemLayout, and null
     * otherwise. Every style and bind helper reads it without a null check.
     */
    private ContentWidgetBasicProductItemLayout itemLayout;

    public RecommendationViewHolder(View itemView, ContentWidgetAppearance appearance, DataActionListener<RecommendationViewModel> listener) {
        super(itemView);
        // currentItem is read at tap time, so the listener gets whichever model was bound last. A
        // tap before the first bind is ignored.
        itemView.setOnClickListener(v -> {
            if (currentItem != null) {
                listener.onDataAction(currentItem);
            }
        });

        this.appearance = appearance;
        if (appearance.itemLayout instanceof ContentWidgetBasicProductItemLayout) {
            this.itemLayout = (ContentWidgetBasicProductItemLayout) appearance.itemLayout;
        }
        // Each of these IDs must exist in the inflated layout, because the style helpers use the
        // views without null checks.
        cardView = itemView.findViewById(R.id.recommendation_cardview);
        productImage = itemView.findViewById(R.id.product_recommended_image);
        labelView = itemView.findViewById(R.id.product_recommended_label);
        nameView = itemView.findViewById(R.id.product_recommended_name);
        priceView = itemView.findViewById(R.id.product_recommended_price);
        salePriceView = itemView.findViewById(R.id.product_recommended_sale_price);
        imageContainer = itemView.findViewById(R.id.product_recommended_parent_image);
        priceContainer = itemView.findViewById(R.id.product_recommended_price_manager);
        priceParent = itemView.findViewById(R.id.product_recommended_price_parent);
        actionButton = itemView.findViewById(R.id.product_recommended_image_button);
        badgeView = itemView.findViewById(R.id.product_recommended_badge);
        discountView = itemView.findViewById(R.id.product_recommended_discount_percentage_label);
        subTitleView = itemView.findViewById(R.id.product_recommended_subname);
        idView = itemView.findViewById(R.id.product_recommended_id);
        loyaltyPointsView = itemView.findViewById(R.id.product_recommended_loyalty_points);
        loyaltyPointsLabelView = itemView.findViewById(R.id.product_recommended_loyalty_points_label);
        loyaltyPointsParent = itemView.findViewById(R.id.product_recommended_loyalty_points_parent);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a button configuration the items carry no like state, so the tap does
                // nothing.
                if (itemLayout.itemActionButton == null) {
                    return;
                }
                // The icon is chosen from the state before the toggle, and only then is the state
                // flipped. For a selectable button, tapping an unliked item shows
                // selectedStateDrawable and stores liked as true.
                boolean isLiked = currentItem.state.isLiked();
                actionButton.setImageDrawable(resolveActionDrawable(isLiked));
                currentItem.state.setLiked(!isLiked);
                // Called after the state flip, so the model already holds the new like state.
                currentItem.handleButtonClick(actionButton);
            }
        });

        context = itemView.getContext();
        // Styling runs once per holder, not once per bind, so it may depend only on configuration
        // and never on a model.
        applyStyles();
    }

    /**
     * The value and label are shown together only when the layout enables loyalty points and the
     * model has them. Otherwise both are hidden, which overrides the VISIBLE that styling set at
     * construction.
     */
    private void bindLoyaltyPoints(RecommendationViewModel model) {
        if (itemLayout.isItemLoyaltyPointsVisible && model.getLoyaltyPoints() != null) {
            String loyaltyPoints = model.getLoyaltyPoints();
            loyaltyPointsView.setText(loyaltyPoints);
            loyaltyPointsLabelView.setText(itemLayout.itemLoyaltyPointsLabel);
            loyaltyPointsView.setVisibility(View.VISIBLE);
            loyaltyPointsLabelView.setVisibility(View.VISIBLE);
        } else {
            loyaltyPointsView.setVisibility(View.GONE);
            loyaltyPointsLabelView.setVisibility(View.GONE);
        }
    }


    /**
     * The label is hidden whenever the model has none, so a reused holder never shows a previous
     * item's label.
     */
    private void bindLabel(RecommendationViewModel model) {
        if (model.getLabel() != null) {
            labelView.setText(model.getLabel());
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }


    private void styleLoyaltyPointsLabel() {
        if (itemLayout.isItemLoyaltyPointsVisible) {
            loyaltyPointsLabelView.setVisibility(View.VISIBLE);
            loyaltyPointsLabelView.setTypeface(itemLayout.itemLoyaltyPointsLabelStyle);
            loyaltyPointsLabelView.setTextSize(itemLayout.itemLoyaltyPointsLabelSize);
            loyaltyPointsLabelView.setTextColor(itemLayout.itemLoyaltyPointsLabelColor);
            LinearLayout.LayoutParams loyaltyPointsLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loyaltyPointsLabelParams.setMargins(itemLayout.itemLoyaltyPointsLabelMarginLeft,
                    itemLayout.itemLoyaltyPointsLabelMarginTop,
                    itemLayout.itemLoyaltyPointsLabelMarginRight,
                    itemLayout.itemLoyaltyPointsLabelMarginBottom);
            loyaltyPointsLabelView.setLayoutParams(loyaltyPointsLabelParams);
        } else {
            loyaltyPointsLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other style helpers, this edits the existing params from the inflated layout.
     * That keeps their width and height but requires the label's params to be
     * LinearLayout.LayoutParams for the cast to work.
     */
    private void styleLabel() {
        labelView.setTypeface(itemLayout.itemLabelStyle);
        labelView.setTextSize(itemLayout.itemLabelSize);
        labelView.setTextColor(itemLayout.itemLabelColor);

        LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) labelView.getLayoutParams();
        labelParams.setMargins(itemLayout.itemLabelMarginLeft, itemLayout.itemLabelMarginTop, itemLayout.itemLabelMarginRight, itemLayout.itemLabelMarginBottom);
        labelParams.gravity = itemLayout.itemLabelGravity;
        labelView.setLayoutParams(labelParams);

    }

    /**
     * Used when a sale price is shown. The regular price is struck through and takes its own
     * colour and size, where -1 means fall back to the general price value. For example,
     * itemRegularPriceSize -1 with itemPriceSize 14 gives size 14.
     */
    private void styleRegularPrice() {
        salePriceView.setVisibility(View.VISIBLE);
        // OR adds the strike-through flag and keeps the other paint flags.
        priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceView.setTextColor(itemLayout.itemRegularPriceColor == -1 ? itemLayout.itemPriceColor : itemLayout.itemRegularPriceColor);
        priceView.setTextSize(itemLayout.itemRegularPriceSize == -1 ? itemLayout.itemPriceSize : itemLayout.itemRegularPriceSize);
    }


    /**
     * Writes the regular price into priceView. salePriceView already got the sale price text in
     * bind.
     */
    private void bindSalePrice() {
        priceView.setText(currentItem.formatPrice(currentItem.getPrice(),
                itemLayout.priceDecimalSeparator,
                itemLayout.priceGroupSeparator,
                itemLayout.itemPriceCurrencyHorizontalPosition));
    }

    /**
     * Runs after the price texts are set. It either strikes through the regular price beside a
     * visible sale price, or restores the plain single-price look.
     */
    private void bindPriceState() {
        if (isSalePriceVisible()) {
            styleRegularPrice();
        } else {
            hideSalePrice();
        }
    }

    /**
     * Used when the layout hides the sale price, so priceView shows the one price that applies. A
     * discounted item shows its sale price and any other item shows its regular price.
     */
    private void bindPriceByState() {
        if (currentItem.isDiscounted()) {
            priceView.setText(currentItem.formatPrice(currentItem.getSalePrice(),
                    itemLayout.priceDecimalSeparator,
                    itemLayout.priceGroupSeparator,
                    itemLayout.itemPriceCurrencyHorizontalPosition));
        } else {
            priceView.setText(currentItem.formatPrice(currentItem.getPrice(),
                    itemLayout.priceDecimalSeparator,
                    itemLayout.priceGroupSeparator,
                    itemLayout.itemPriceCurrencyHorizontalPosition));
        }
    }

    /**
     * Clearing the strike-through with AND NOT is needed because a reused holder may keep the flag
     * from a previously bound discounted item. The colour goes back to itemPriceColor for the same
     * reason.
     */
    private void hideSalePrice() {
        salePriceView.setVisibility(View.GONE);
        priceView.setTextColor(itemLayout.itemPriceColor);
        priceView.setPaintFlags(priceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Does nothing when no badge is configured, leaving the inflated layout's values. The badge's
     * bottom edge aligns with the image container, and itemBadge.rule adds a second RelativeLayout
     * rule against the same anchor.
     */
    private void styleBadge() {
        if (itemLayout.itemBadge != null) {
            badgeView.setTypeface(itemLayout.itemBadge.textStyle);
            badgeView.setTextSize(itemLayout.itemBadge.textSize);
            RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            badgeParams.setMargins(itemLayout.itemBadge.marginLeft, itemLayout.itemBadge.marginTop, itemLayout.itemBadge.marginRight, itemLayout.itemBadge.marginBottom);
            badgeParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.product_recommended_parent_image);
            badgeParams.addRule(itemLayout.itemBadge.rule, R.id.product_recommended_parent_image);
            badgeView.setLayoutParams(badgeParams);
            badgeView.setPadding(itemLayout.itemBadge.paddingLeft, itemLayout.itemBadge.paddingTop, itemLayout.itemBadge.paddingRight, itemLayout.itemBadge.paddingBottom);
        }
    }

    /**
     * Without a button configuration the button keeps its inflated params and image. With one, it
     * starts in the default state, and bind and the adapter change it later.
     */
    private void styleActionButton() {
        if (itemLayout.itemActionButton != null) {
            FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParams.gravity = itemLayout.imageButtonCustomActionGravity;
            buttonLayoutParams.setMargins(
                    itemLayout.itemActionButton.marginLeft,
                    itemLayout.itemActionButton.marginTop,
                    itemLayout.itemActionButton.marginRight,
                    itemLayout.itemActionButton.marginBottom);
            actionButton.setLayoutParams(buttonLayoutParams);
            actionButton.setImageDrawable(itemLayout.itemActionButton.defaultStateDrawable);
        }
    }

    /**
     * When the identifier is disabled, the view is hidden here once. bind still sets its text, but
     * the view stays GONE.
     */
    private void styleIdentifier() {
        if (itemLayout.isItemIdentifierVisible) {
            idView.setVisibility(View.VISIBLE);
            idView.setTypeface(itemLayout.itemProductIdentifierStyle);
            idView.setTextSize(itemLayout.itemIdentifierSize);
            idView.setTextColor(itemLayout.itemIdentifierColor);
            RelativeLayout.LayoutParams identifierParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            identifierParams.setMargins(itemLayout.itemIdentifierMarginLeft, itemLayout.itemIdentifierMarginTop, itemLayout.itemIdentifierMarginRight, itemLayout.itemIdentifierMarginBottom);
            idView.setLayoutParams(identifierParams);
            idView.setGravity(itemLayout.itemIdentifierGravity);
        } else {
            idView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is always shown, so unlike the subtitle and identifier it has no visibility
     * switch.
     */
    private void styleTitle() {
        nameView.setTypeface(itemLayout.itemTitleStyle);
        nameView.setTextSize(itemLayout.itemTitleSize);
        nameView.setTextColor(itemLayout.itemTitleColor);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(itemLayout.itemTitleMarginLeft, itemLayout.itemTitleMarginTop, itemLayout.itemTitleMarginRight, itemLayout.itemTitleMarginBottom);
        nameView.setGravity(itemLayout.itemTitleGravity);
        nameView.setLayoutParams(titleParams);
        nameView.setMaxLines(itemLayout.itemTitleMaxLines);
    }

    /**
     * New params on the price parent are applied only for LEFT or RIGHT. Any other position keeps
     * the params from the inflated layout.
     */
    private void stylePrice() {
        RelativeLayout.LayoutParams priceParentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (itemLayout.itemPriceHorizontalPosition == HorizontalPosition.LEFT) {
            priceParentParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            priceParent.setLayoutParams(priceParentParams);
        }
        if (itemLayout.itemPriceHorizontalPosition == HorizontalPosition.RIGHT) {
            priceParentParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            priceParent.setLayoutParams(priceParentParams);
        }

        priceView.setTypeface(itemLayout.itemPriceStyle);
        priceView.setTextSize(itemLayout.itemPriceSize);
        priceView.setTextColor(itemLayout.itemPriceColor);
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceParams.setMargins(itemLayout.itemPriceMarginLeft,
                itemLayout.itemPriceMarginTop,
                itemLayout.itemPriceMarginRight,
                itemLayout.itemPriceMarginBottom);
        priceView.setLayoutParams(priceParams);
    }

    /**
     * priceContainer's orientation decides whether the regular and sale prices sit side by side or
     * stacked. itemSalePriceOrientation is passed straight to LinearLayout.setOrientation.
     */
    private void styleSalePrice() {
        salePriceView.setTypeface(itemLayout.itemSalePriceStyle);
        salePriceView.setTextSize(itemLayout.itemSalePriceSize);
        salePriceView.setTextColor(itemLayout.itemSalePriceColor);
        LinearLayout.LayoutParams salePriceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        salePriceParams.setMargins(itemLayout.itemSalePriceMarginLeft,
                itemLayout.itemSalePriceMarginTop,
                itemLayout.itemSalePriceMarginRight,
                itemLayout.itemSalePriceMarginBottom);
        salePriceView.setLayoutParams(salePriceParams);
        priceContainer.setOrientation(itemLayout.itemSalePriceOrientation);
    }


    /**
     * When disabled, the subtitle is hidden here. bind still sets its text but does not change its
     * visibility.
     */
    private void styleSubTitle() {
        if (itemLayout.isItemSubTitleVisible) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setTypeface(itemLayout.itemSubTitleStyle);
            subTitleView.setTextSize(itemLayout.itemSubTitleSize);
            subTitleView.setTextColor(itemLayout.itemSubTitleColor);
            RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subtitleParams.setMargins(itemLayout.itemSubTitleMarginLeft,
                    itemLayout.itemSubTitleMarginTop,
                    itemLayout.itemSubTitleMarginRight,
                    itemLayout.itemSubTitleMarginBottom);
            subTitleView.setLayoutParams(subtitleParams);
            subTitleView.setGravity(itemLayout.itemSubTitleGravity);
            subTitleView.setMaxLines(itemLayout.itemSubTitleMaxLines);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each style step once. For loyalty points, label, badge and discount, bind can later
     * override per item the visibility set here.
     */
    private void applyStyles() {
        styleCard();
        styleImage();
        styleLabel();
        styleTitle();
        styleSubTitle();
        styleIdentifier();
        stylePrice();
        styleSalePrice();
        styleLoyaltyPoints();
        styleLoyaltyPointsLabel();
        styleActionButton();
        styleBadge();
        styleDiscount();
    }

    /**
     * A sale price is shown only when the item is discounted and the layout enables sale prices.
     * With either false, the regular price is shown plain.
     */
    private boolean isSalePriceVisible() {
        return currentItem.isDiscounted() && itemLayout.isItemSalePriceVisible;
    }

    /**
     * currentItem is set first because the price helpers read it, not the model parameter.
     * bindPrices may then overwrite the price text set below.
     */
    public void bind(RecommendationViewModel model) {
        this.currentItem = model;
        ViewUtils.loadImage(productImage, model.getImage());
        nameView.setText(currentItem.getName());
        subTitleView.setText(currentItem.getSubName());
        idView.setText(currentItem.getItemIdentifier());
        priceView.setText(model.formatPrice(model.getPrice(),
                itemLayout.priceDecimalSeparator,
                itemLayout.priceGroupSeparator,
                itemLayout.itemPriceCurrencyHorizontalPosition));
        salePriceView.setText(model.formatPrice(model.getSalePrice(),
                itemLayout.priceDecimalSeparator,
                itemLayout.priceGroupSeparator,
                itemLayout.itemPriceCurrencyHorizontalPosition));
        bindLoyaltyPoints(model);
        bindLabel(model);
        bindBadge(model);
        // Takes the raw price strings, which the discount label parses as numbers.
        bindPrices(model.getPrice(), model.getSalePrice());
    }

    /**
     * May return null when the appearance uses another item layout type.
     */
    public ContentWidgetBasicProductItemLayout getItemLayout() {
        return itemLayout;
    }

    /**
     * Elevation and corner radius come from the item layout configuration. Background colour and
     * size come from the widget layout configuration.
     */
    private void styleCard() {
        cardView.setCardElevation(appearance.itemLayout.cardViewElevation);
        cardView.setRadius(appearance.itemLayout.cardViewCornerRadius);
        cardView.setCardBackgroundColor(appearance.layout.cardViewBackgroundColor);
        cardView.setLayoutParams(appearance.layout.cardViewSize);
        cardView.requestLayout();
    }

    /**
     * Each side gets the same margin. The image size is the card size times the configured ratios,
     * truncated to int. For example, a card 300 wide with a width ratio of 0.8 gives an image 240
     * wide.
     */
    private void styleImage() {
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = itemLayout.imageMargin;
        containerParams.setMargins(margin, margin, margin, margin);
        imageContainer.setLayoutParams(containerParams);
        ViewGroup.LayoutParams layoutParams = appearance.layout.cardViewSize;
        int width = (int) (((double) layoutParams.width) * itemLayout.imageWidthToCardWidthRatio);
        int height = (int) (((double) layoutParams.height) * itemLayout.imageHeightToCardHeightRatio);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
        imageParams.gravity = Gravity.CENTER;
        productImage.setScaleType(itemLayout.imageScaleType);
        productImage.setLayoutParams(imageParams);
    }

    /**
     * Both strings must parse as floats, or Float.parseFloat throws NumberFormatException. The
     * result is the percentage rounded to the nearest whole number, as text with a minus sign and
     * a percent sign.
     */
    private String formatDiscountPercentage(String productPrice, String productPriceWithDiscount) {
        Float productPriceFloat = Float.parseFloat(productPrice);
        Float productPriceWithDiscountFloat = Float.parseFloat(productPriceWithDiscount);
        // The ratio is taken from the unrounded prices. For example, 99.99 and 79.99 give
        // (20 / 99.99) * 100 + 0.5 = 20.5, which gives 20 percent. A regular price of 0 makes
        // the division yield NaN or Infinity.
        int discountPercentage = (int) ((productPriceFloat.doubleValue() - productPriceWithDiscountFloat.doubleValue()) / productPriceFloat.doubleValue() * 100 + 0.5);
        return "| -" + discountPercentage + " %";
    }

    /**
     * With sale prices enabled, priceView holds the regular price and salePriceView holds the sale
     * price. Otherwise a single applicable price is shown. The discount label uses the same
     * condition as styleDiscount, so it is only filled in when it was styled. bindPriceState runs
     * last so the strike-through matches the item.
     */
    private void bindPrices(String price, String salePrice) {
        if (itemLayout.isItemSalePriceVisible) {
            bindSalePrice();
        } else {
            bindPriceByState();
        }
        if (itemLayout.isItemDiscountPercentageLabelVisible && itemLayout.isItemSalePriceVisible) {
            bindDiscount(price, salePrice);
        }
        bindPriceState();
    }

    /**
     * The badge's text and colours come from the model, while its font, size and placement come
     * from styleBadge. A null badge text hides the badge.
     */
    private void bindBadge(RecommendationViewModel model) {
        if (model.getBadgeText() != null) {
            badgeView.setText(model.getBadgeText());
            badgeView.setBackgroundColor(model.getBadgeColor());
            badgeView.setTextColor(model.getBadgeTextColor());
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Parent alignment is applied only for LEFT or RIGHT. bindLoyaltyPoints later hides the value
     * for items without points.
     */
    private void styleLoyaltyPoints() {
        RelativeLayout.LayoutParams loyaltyPointsParentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (itemLayout.isItemLoyaltyPointsVisible) {
            if (itemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.LEFT) {
                loyaltyPointsParentParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                loyaltyPointsParent.setLayoutParams(loyaltyPointsParentParams);
            }
            if (itemLayout.itemLoyaltyPointsHorizontalPosition == HorizontalPosition.RIGHT) {
                loyaltyPointsParentParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                loyaltyPointsParent.setLayoutParams(loyaltyPointsParentParams);
            }
            loyaltyPointsView.setVisibility(View.VISIBLE);
            loyaltyPointsView.setTypeface(itemLayout.itemLoyaltyPointsStyle);
            loyaltyPointsView.setTextSize(itemLayout.itemLoyaltyPointsSize);
            loyaltyPointsView.setTextColor(itemLayout.itemLoyaltyPointsColor);
            LinearLayout.LayoutParams loyaltyPointsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loyaltyPointsParams.setMargins(itemLayout.itemLoyaltyPointsMarginLeft,
                    itemLayout.itemLoyaltyPointsMarginTop,
                    itemLayout.itemLoyaltyPointsMarginRight,
                    itemLayout.itemLoyaltyPointsMarginBottom);
            loyaltyPointsView.setLayoutParams(loyaltyPointsParams);
        } else {
            loyaltyPointsView.setVisibility(View.GONE);
        }
    }

    /**
     * A null price or sale price hides the label. If both are present it is shown even for an
     * undiscounted item: equal prices give (0 / price) * 100 + 0.5, which becomes 0.
     */
    private void bindDiscount(String price, String salePrice) {
        String discountPercentageText;
        if (price != null && salePrice != null) {
            discountPercentageText = formatDiscountPercentage(price, salePrice);
            discountView.setText(discountPercentageText);
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the like state from before the toggle and returns the icon for the new state. For
     * example, false returns selectedStateDrawable. A non-selectable button always shows the
     * default drawable.
     */
    private Drawable resolveActionDrawable(boolean isLiked) {
        if (itemLayout.itemActionButton.isSelectable()) {
            if (isLiked) {
                return itemLayout.itemActionButton.defaultStateDrawable;
            } else {
                return itemLayout.itemActionButton.selectedStateDrawable;
            }
        } else {
            return itemLayout.itemActionButton.defaultStateDrawable;
        }
    }

    /**
     * The label is styled and shown only when both the sale price and the discount label are
     * enabled. Otherwise it stays hidden for every item, because bindPrices never binds it.
     */
    private void styleDiscount() {
        boolean isSalePriceVisible = itemLayout.isItemSalePriceVisible;
        boolean isDiscountVisible = itemLayout.isItemDiscountPercentageLabelVisible;
        if (isDiscountVisible && isSalePriceVisible) {
            discountView.setTextColor(itemLayout.itemDiscountPercentageLabelColor);
            discountView.setTypeface(itemLayout.itemDiscountPercentageLabelStyle);
            discountView.setTextSize(itemLayout.itemDiscountPercentageLabelSize);
            LinearLayout.LayoutParams discountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            discountParams.setMargins(itemLayout.itemDiscountPercentageLabelMarginLeft,
                    itemLayout.itemDiscountPercentageLabelMarginTop,
                    itemLayout.itemDiscountPercentageLabelMarginRight,
                    itemLayout.itemDiscountPercentageLabelMarginBottom);
            discountView.setLayoutParams(discountParams);
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }
}
