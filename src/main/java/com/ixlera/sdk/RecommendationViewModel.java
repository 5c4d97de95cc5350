/*
 * Display model for one recommended product in a content widget, combining a Recommendation with
 * its display data model and campaign identifiers. The discount flag is worked out once at
 * construction. The badge getters fall back to default colors. trackSeen sends a seen event only
 * once per instance, refresh sends a click event, and the like button uses a ProductLikeState set
 * by setCustomAction.
 */
package com.ixlera.sdk;

import android.graphics.Color;
import android.widget.ImageButton;

import com.ixlera.sdk.content.widgets.action.ImageButtonCustomAction;
import com.ixlera.sdk.content.widgets.action.PredefinedActionType;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.layout.HorizontalPosition;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.event.model.ai.RecommendationClickEvent;
import com.ixlera.sdk.event.model.ai.RecommendationSeenEvent;

public class RecommendationViewModel extends ContentItem {

    private Recommendation recommendation;
    private ContentWidgetRecommendationDataModel dataModel;
    /**
     * Guards trackSeen so the seen event goes out at most once until setSeen(false) is called.
     */
    private boolean seen = false;
    private boolean discounted = false;
    private String campaignHash;
    private String campaignId;
    private String requestId;

    public RecommendationViewModel(ContentWidgetRecommendationDataModel dataModel, Recommendation recommendation, String campaignHash, String campaignId, String requestId) {
        this.dataModel = dataModel;
        this.campaignHash = campaignHash;
        this.campaignId = campaignId;
        this.requestId = requestId;
        this.recommendation = recommendation;
        // The discount flag is fixed here; later changes to the data model's prices do not update
        // it.
        checkDiscounted();
    }

    private void checkDiscounted() {
        if (dataModel.getSalePrice() == null) {
            discounted = false;
        } else {
            // When a sale price exists, the regular price must also be a parseable number, or the
            // constructor throws. For example, price "20.00" with sale "15.00" gives discounted
            // true, while "15.00" with "15.00" leaves it false.
            final float price = Float.parseFloat(dataModel.getPrice());
            final float salePrice =  Float.parseFloat(dataModel.getSalePrice());

            if (price > salePrice) {
                discounted = true;
            }
        }
    }

    @Override
    public void refresh() {
        // Sends a click event and uses the product name for both the first and third event
        // arguments.
        Tracker.send(new RecommendationClickEvent(this.getName(), recommendation.getItemId(), this.getName(), this.getCampaignId(), this.getCampaignHash()));
    }

    public int getBadgeColor() {
        if (dataModel.getBadgeDataModel() != null) {
            return dataModel.getBadgeDataModel().getColor();
        }
        // Without badge data the badge defaults to black with white text, as set in
        // getBadgeTextColor.
        return Color.BLACK;
    }

    public String getBadgeText() {
        if (dataModel.getBadgeDataModel() != null) {
            return dataModel.getBadgeDataModel().getText();
        }
        return null;
    }

    public int getBadgeTextColor() {
        if (dataModel.getBadgeDataModel() != null) {
            return dataModel.getBadgeDataModel().getTextColor();
        }
        return Color.WHITE;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCurrency() {
        // Converts the stored currency code into its display symbol through CurrencyUtils.
        return CurrencyUtils.getCurrencySymbol(dataModel.getPriceCurrency());
    }

    public String getImage() {
        return dataModel.getImage();
    }

    public String getItemIdentifier() {
        return dataModel.getItemIdentifier();
    }

    public String getLabel() {
        return dataModel.getLabel();
    }

    public String getLoyaltyPoints() {
        return dataModel.getLoyaltyPoints();
    }

    @Override
    public Recommendation getModel() {
        return recommendation;
    }

    public String getPrice() {
        if (dataModel.getPrice() != null) {
            return dataModel.getPrice();
        }
        return null;
    }

    public String getItemId() {
        return recommendation.getItemId();
    }

    public String getSalePrice() {
        if (dataModel.getSalePrice() != null) {
            return dataModel.getSalePrice();
        }
        return null;
    }

    public String getSubName() {
        return dataModel.getSubName();
    }

    public String getName() {
        return dataModel.getName();
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isSeen() {
        return seen;
    }

    public void trackSeen() {
        if (!isSeen()) {
            // The seen event carries the same name, item and campaign values as the click event in
            // refresh.
            Tracker.send(new RecommendationSeenEvent(this.getName(), getItemId(), this.getName(), getCampaignId(), getCampaignHash()));
            setSeen(true);
        }
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    /**
     * A null priceStr skips formatting and passes null into the template. LEFT puts the currency
     * first; RIGHT and any other position, including null, put the number first. For example, LEFT
     * gives the symbol, then the formatted number, in the price_format template.
     */
    public String formatPrice(String priceStr, char decimalSeparator, char groupingSeparator, HorizontalPosition currencyPosition) {

        String formattedPrice = null;
        if (priceStr != null) {
            formattedPrice = NumberFormatUtil.formatNumber(priceStr, decimalSeparator, groupingSeparator);
        }

        if (currencyPosition == HorizontalPosition.LEFT) {
            return Ixlera.getApplicationContext().getString(R.string.price_format, getCurrency(), formattedPrice);
        } else if (currencyPosition == HorizontalPosition.RIGHT) {
            return Ixlera.getApplicationContext().getString(R.string.price_format, formattedPrice, getCurrency());
        }

        return Ixlera.getApplicationContext().getString(R.string.price_format, formattedPrice, getCurrency());
    }

    @Override
    public void setCustomAction(ImageButtonCustomAction action) {
        // Replaces the inherited state with a new ProductLikeState each call, so earlier like
        // state is dropped.
        state = new ProductLikeState(action);
        state.updateState(this, action.isSelectable());
    }

    public void handleButtonClick(ImageButton buttonView) {
        // String.matches treats the predefined action text of SEND_LIKE_EVENT as a regular
        // expression, and the like event is sent only when the action matches it.
        if (this.state.customAction.predefinedAction.getPredefinedAction().matches(PredefinedActionType.SEND_LIKE_EVENT.getPredefinedAction())) {
            CustomEvent customEvent = new CustomEvent(
                    this.state.getActionKey(this.state.liked),
                    dataModel.getName(),
                    new TrackerParams.Builder()
                            .add("productId", recommendation.getItemId())
                            .add("name", dataModel.getName())
                            .add("campaignId", campaignId)
                            .add("campaignHash", campaignHash)
                            .build());

            Tracker.send(customEvent);
        }

        // The listener is always called, whatever the action type, with the recommendation, the
        // current liked flag and the clicked button.
        this.state.customAction.listener.onReceiveClickAction(recommendation, this.state.liked, buttonView);
    }

    @Override
    public int getViewType() {
        // Every recommendation item reports view type 0.
        return 0;
    }

}
