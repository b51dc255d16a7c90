/*
 * Gson model of historical and trending SavePlace lists, whose private setters leave filling to
 * reflection.
 */
package com.garrefen.library.model

import com.google.gson.annotations.SerializedName

class SuggestionPlace {
    @SerializedName("historical")
    var historicalPlaces: List<SavePlace>? = null
        private set

    @SerializedName("trending")
    var trendingPlaces: List<SavePlace>? = null
        private set
}
