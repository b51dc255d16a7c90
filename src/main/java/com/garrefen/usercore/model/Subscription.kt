/*
 * Holds one subscription with a localized title and description, plus an image URL that defaults
 * to empty.
 */
package com.garrefen.usercore.model

data class Subscription(
    val id: Int,
    val title: StringLocalize,
    val imgUrl: String = "",
    val description: StringLocalize,
)
