/*
 * Data holder for one reward entry: the localized texts may be null, while the ids, counts,
 * strings and flash-sale flag are required.
 */
package com.garrefen.usercore.model

data class Reward(
    val id: Int,
    val policyId: String,
    val title: StringLocalize?,
    val shortDescription: StringLocalize?,
    val description: StringLocalize?,
    val type: String,
    val imageUrl: String,
    val point: Int,
    val quantity: Int,
    val linkVoucher: String,
    val bannerImageUrl: String,
    val userCategoryId: Int,
    val startTime: String,
    val endTime: String,
    val useQuantity: Int,
    val pointNonDiscount: Int,
    val isFlashsale: Boolean
)
