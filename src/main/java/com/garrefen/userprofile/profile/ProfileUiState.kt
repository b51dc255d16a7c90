package com.garrefen.userprofile.profile

import app.client.util.RemoteConfigHelper

/**
 * The delete-account flag is read from remote config whenever a ProfileUiState is built with its
 * default.
 */
data class ProfileUiState(
    val userName: String = "",
    val userPhone: String = "",
    val userEmail: String = "",
    val firstUpdateCategories: Boolean = true,
    val accountType: String = "",
    val categories: String = "",
    // Whether the account type row is shown expanded (its arrow further from the bottom); nothing expands it yet.
    val isExpanded: Boolean = false,
    val isEnableDeleteAcc: Boolean = RemoteConfigHelper.isDeleteAccountEnabled()
)
