/*
 * Wraps the fragment's fare alert refresh as a no-argument function value.
 */
package com.garrefen.userprebooking.create

/**
 * @see NewOrderFragment.refreshFareAlert
 */
@Suppress("unused")
internal class RefreshAction(private val fragment: NewOrderFragment) : () -> Unit {
    override fun invoke() = fragment.refreshFareAlert()
}
