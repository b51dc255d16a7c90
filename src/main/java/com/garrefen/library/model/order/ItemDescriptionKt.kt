/*
 * Maps an ItemDescription's code, keyword and group into an ItemDescriptionsRequest.
 */
@file:JvmName("ItemDescriptionKt")

package com.garrefen.library.model.order

import app.api.model.ItemDescriptionsRequest

fun ItemDescription.toItemDescriptionsRequest() = ItemDescriptionsRequest(
    code,
    keyword,
    group
)
