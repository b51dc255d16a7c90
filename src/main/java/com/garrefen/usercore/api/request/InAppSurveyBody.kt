/*
 * Holds a survey submission: the version, the platform, and optional ratings.
 */
package com.garrefen.usercore.api.request

/**
 * The platform falls back to "android" unless a caller passes another value.
 */
data class InAppSurveyBody(
    val version: String,
    val platform: String = "android",
    val ratings: List<RatingBody>? = null,
)
