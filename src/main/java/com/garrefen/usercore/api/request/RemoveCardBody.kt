/*
 * Body holding only a provider name, which is "vnpay" unless another value is set.
 */
package com.garrefen.usercore.api.request

data class RemoveCardBody (
	var provider: String = "vnpay",
)
