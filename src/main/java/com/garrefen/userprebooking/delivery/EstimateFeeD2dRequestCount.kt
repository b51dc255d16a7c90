/*
 * Returns a lambda, so the d2D request count is read again on each call rather than once.
 */
package com.garrefen.userprebooking.delivery

private fun EstimateFeeFragment.d2dRequestCount() = { newOrderInfo.getD2dRequests().size }
