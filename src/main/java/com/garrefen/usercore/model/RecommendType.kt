/*
 * Three values classing an item as recommended, others, or not applicable.
 */
package com.garrefen.usercore.model

enum class RecommendType {
    RECOMMENDED, OTHERS, NOT_APPLICABLE
}
