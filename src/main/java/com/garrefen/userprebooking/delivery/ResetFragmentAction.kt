/*
 * Function object that passes the fragment to EstimateFeeFragment.onFormSubmitted when invoked.
 */
package com.garrefen.userprebooking.delivery

internal class ResetFragmentAction(private val fragment: EstimateFeeFragment) : () -> Unit {
    override fun invoke() {
        EstimateFeeFragment.onFormSubmitted(fragment)
    }
}
