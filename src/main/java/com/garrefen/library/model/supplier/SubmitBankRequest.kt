/*
 * Groups a bank account's name, number, type, bank id and an OTP code.
 */
package com.garrefen.library.model.supplier

data class SubmitBankRequest(
    val account_name: String,
    val account_number: String,
    val account_type: String,
    val bank_id: String,
    val otp_code: String,
)
