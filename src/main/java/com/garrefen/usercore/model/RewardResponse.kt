/*
 * Wraps a status, message and code around a list of rewards.
 */
package com.garrefen.usercore.model

data class RewardResponse(
    val status: Int,
    val message: String,
    val code: Int,
    val `data`: List<Reward>
)
