/*
 * Immutable screen state pairing an optional user challenge with a loading flag.
 */
package app.ui.state

import com.garrefen.usercore.model.UserChallenge

data class ChallengeUiState(
    val data: UserChallenge? = null,
    val loading : Boolean = false
)
