/*
 * Holds an optional user challenge, null by default, and a loading flag that defaults to false.
 */
package app.home

import com.garrefen.usercore.model.UserChallenge

data class UserChallengeUiState(
    val isLoading: Boolean = false,
    val userChallenge: UserChallenge? = null,
)
