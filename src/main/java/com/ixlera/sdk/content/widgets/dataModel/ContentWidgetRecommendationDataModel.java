/*
 * Display data for one recommendation card: prices, currency, image, identifier, label, loyalty
 * points, name, sub-name and a badge. Prices and points are strings, so they are shown exactly as
 * they were filled in.
 */
package com.ixlera.sdk.content.widgets.dataModel;

public class ContentWidgetRecommendationDataModel {

    /**
     * All fields are private and have only getters; nothing in this class sets them, so they are
     * null here until filled from outside.
     */
    private String price;
    private String salePrice;
    private String priceCurrency;
    private String image;
    private String itemIdentifier;
    private String label;
    private String loyaltyPoints;
    private String name;
    private String subName;
    private BadgeDataModel badgeDataModel;

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getImage() {
        return image;
    }

    public String getItemIdentifier() {
        return itemIdentifier;
    }

    public String getLabel() {
        return label;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public BadgeDataModel getBadgeDataModel() {
        return badgeDataModel;
    }

    /**
     * Badge colours and text of a card.
     */
    public static class BadgeDataModel {
        /**
         * The colours are plain ints and read as 0 when unset.
         */
        private int color;
        private String text;
        private int textColor;

        public int getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }
    }
}
