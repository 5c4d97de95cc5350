/*
 * Outgoing app review with overall, speed and stability ratings, free text and an optional user
 * id, written out under the snake_case keys below.
 */
package com.zenvalix.model.azaApi.opinion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppOpinion implements Serializable {
    /**
     * Fixed at 2; the constructor leaves it as is, so every instance built here carries 2 under
     * app_type.
     */
    @SerializedName("app_type")
    private int app_type = 2;

    @SerializedName("rating")
    private int rating;

    @SerializedName("rating_speed")
    private int rating_speed;

    @SerializedName("rating_stability")
    private int rating_stability;

    @SerializedName("review")
    private String review;

    /**
     * Boxed Long so it can be null; by default Gson skips null fields, so a null id leaves user_id
     * out of the JSON.
     */
    @SerializedName("user_id")
    private Long user_id;

    public AppOpinion(int rating, int rating_speed, int rating_stability, String review, Long user_id) {
        this.rating = rating;
        this.rating_speed = rating_speed;
        this.rating_stability = rating_stability;
        this.review = review;
        this.user_id = user_id;
    }
}
