/*
 * Holds one prediction entry with nullable type and match lists, while its text fields default to
 * empty strings.
 */
package com.garrefen.library.model

data class PredictionsItem(

        val reference: String = "",

        val types: List<String?>?,

        val matchedSubstrings: List<MatchedSubstringsItem?>?,

        val structuredFormatting: StructuredFormatting,

        val description: String = "",

        val id: String = "",

        val placeId: String = ""
)
