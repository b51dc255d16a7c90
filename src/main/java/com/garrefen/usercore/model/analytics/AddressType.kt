/*
 * Lists a closed set of address kinds, each carrying its fixed lowercase label in value.
 */
package com.garrefen.usercore.model.analytics

/**
 * Being sealed, a when over AddressType needs no else branch.
 */
sealed class AddressType(val value: String) {
    data object CurrentAddress : AddressType("current address")
    data object SearchedAddress : AddressType("searched address")
    data object FrequentUsedAddress : AddressType("frequent used address")
    data object MapPinAddress : AddressType("map pin address")
    data object SavedAddress : AddressType("saved address")
}
