/*
 * Holds one user-type option's display data and an optional selection callback.
 */
package com.garrefen.usercore.model

data class AccountUserTypeModel(
    val title: String,
    val status: String,
    val icon: Int,
    val benefits: List<Pair<String, String?>>,
    val onSelect: (() -> Unit)? = null
)
