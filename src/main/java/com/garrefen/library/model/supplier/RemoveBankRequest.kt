/*
 * Request body naming an account, an id and an OTP code.
 */
package com.garrefen.library.model.supplier

data class RemoveBankRequest(
        val account_number: String,
        val _id: String,
        val otp_code: String
)
