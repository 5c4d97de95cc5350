/*
 * Gson model of one customer review: an overall rating plus comfort and style ratings, a sizing
 * note, the review text, and the author's name, city and image. Every field but img has a setter,
 * so callers can build or edit a review by hand.
 */
package com.zenvalix.model.azaApi.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Review implements Serializable {

    /**
     * Kept as a long while the comfort and style ratings are ints; any missing rating key reads as
     * zero.
     */
    @SerializedName("rating")
    private long rating;

    @SerializedName("rating_comfort")
    private int ratingComfort;

    @SerializedName("rating_style")
    private int ratingStyle;

    /**
     * Free text kept as sent, not parsed into a size value.
     */
    @SerializedName("sizing")
    private String sizing;

    @SerializedName("review")
    private String review;

    @SerializedName("name")
    private String name;

    @SerializedName("city")
    private String city;

    @SerializedName("img")
    private String img;

    public long getRating() {
        return rating;
    }

    public void setRating(long rating) {
        this.rating = rating;
    }

    public int getRatingComfort() {
        return ratingComfort;
    }

    public void setRatingComfort(int ratingComfort) {
        this.ratingComfort = ratingComfort;
    }

    public int getRatingStyle() {
        return ratingStyle;
    }

    public void setRatingStyle(int ratingStyle) {
        this.ratingStyle = ratingStyle;
    }

    public String getSizing() {
        return sizing;
    }

    public void setSizing(String sizing) {
        this.sizing = sizing;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Getter without a setter, so img is only filled by deserialization.
     */
    public String getImg() {
        return img;
    }
}
