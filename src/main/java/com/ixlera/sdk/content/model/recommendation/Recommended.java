/*
 * Package-private Gson model for a recommendation response: a list of Recommendation items plus an
 * extras object.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;

import java.util.List;

class Recommended {

    @Expose
    @SerializedName("recommendations")
    private List<Recommendation> recommendations;

    @Expose
    @SerializedName("extras")
    private Extras extras;

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public Extras getExtras() {
        return extras;
    }

    /**
     * Holder for response extras. Only correlationId is mapped, and Gson ignores any other extra
     * fields.
     */
    static class Extras {

        @Expose
        @SerializedName("correlationId")
        private String correlationId;

        public String getCorrelationId() {
            return correlationId;
        }
    }
}
