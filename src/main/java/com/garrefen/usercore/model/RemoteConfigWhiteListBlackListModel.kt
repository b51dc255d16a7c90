/*
 * Holds a boolean value plus whitelist and blacklist string lists.
 */
package com.garrefen.usercore.model

data class RemoteConfigWhiteListBlackListModel(
    val value: Boolean,
    val whitelist: List<String>,
    val blacklist: List<String>
)
