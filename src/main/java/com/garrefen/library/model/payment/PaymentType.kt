/*
 * Lists the payment types together with their string codes.
 */
package com.garrefen.library.model.payment

enum class PaymentType(private val type: String) {
    TYPE_TOP_UP("top-up"),
    TYPE_SUBSCRIPTION("subscription"),
    TYPE_WITHDRAWAL("withdrawal"),
    TYPE_LOAN("loan"),
    TYPE_INSURANCE("insurance"),
    TYPE_COD("cod"),
    TYPE_DEPOSIT("deposit"),
    TYPE_REIMBURSEMENT("reimbursement"),
    TYPE_POD("pod");

    fun getType() = type

    companion object {
        /**
         * This scans all constants for an exact code match, so "top-up" gives TYPE_TOP_UP while
         * "TOP-UP" or "top_up" gives null. Unlike valueOf, it never throws.
         */
        fun valueOfOrNull(type: String): PaymentType? = values().find { it.getType() == type }
    }
}
