/*
 * Immutable screen state holding a promo list and a loading flag, empty by default.
 */
package app.ui.state

import com.garrefen.usercore.model.Promo

data class PromotionListUiState(
    val loading: Boolean = false,
    val data: List<Promo> = emptyList()
)
