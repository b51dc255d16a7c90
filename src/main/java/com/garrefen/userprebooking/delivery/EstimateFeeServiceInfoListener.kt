/*
 * Wraps onServiceInfoClick in a lambda that takes a list position, for use as a listener.
 */
package com.garrefen.userprebooking.delivery

private fun EstimateFeeFragment.onServiceInfoClickListener() = { position: Int -> onServiceInfoClick(position)}
