/*
 * Holds a possibly null list of PredictionsItem and a status, empty by default.
 */
package com.garrefen.library.model

data class ProxyPrediction(

    val predictions: List<PredictionsItem>?,
    val status: String = ""
)
