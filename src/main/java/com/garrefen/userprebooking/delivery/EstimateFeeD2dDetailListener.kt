/*
 * Wraps onShowD2dDetail in a lambda that takes a list position, for use as a listener.
 */
package com.garrefen.userprebooking.delivery

private fun EstimateFeeFragment.onShowD2dDetailListener() = { position: Int -> onShowD2dDetail(position)}
