/*
 * Names the two parties that can pay, each holding its lowercase string value.
 */
package com.garrefen.library.model.payment

enum class Payer(val value: String) {
    USER("user"), SUPPLIER("supplier")
}
