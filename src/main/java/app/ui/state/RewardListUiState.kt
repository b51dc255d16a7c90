/*
 * Immutable screen state holding a reward list and a loading flag, empty by default.
 */
package app.ui.state

import com.garrefen.usercore.model.Reward

data class RewardListUiState(
    val loading: Boolean = false,
    val data: List<Reward> = emptyList()
)
