/*
 * Immutable screen state holding homepage config entries and a loading flag, empty by default.
 */
package app.ui.state

import com.garrefen.usercore.model.HomepageConfigModel

data class HomeConfigUiState(
    val loading: Boolean = false,
    val data: List<HomepageConfigModel> = emptyList()
)
