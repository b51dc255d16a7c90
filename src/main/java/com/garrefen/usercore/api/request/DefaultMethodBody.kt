/*
 * Request body carrying a single enable flag that defaults to true.
 */
package com.garrefen.usercore.api.request

data class DefaultMethodBody(val enable: Boolean = true)
