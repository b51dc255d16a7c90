/*
 * Holds a home banner's title, call-to-action text, image URL and deep link, each nullable.
 */
package com.garrefen.usercore.model

data class TruckHomeBannerModel(
    val title: String?,

    val cta: String?,

    val imageUrl: String?,

    val deepLink: String?
)
