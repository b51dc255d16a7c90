/*
 * Holds main text, secondary text and matched substring items, with text defaulting empty.
 */
package com.garrefen.library.model

data class StructuredFormatting(
    val mainTextMatchedSubstrings: List<MainTextMatchedSubstringsItem>?,
    val secondaryText: String = "",
    val mainText: String = ""
)
