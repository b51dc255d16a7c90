/*
 * Maps a boolean to On or Off; never yields Indeterminate.
 */
package app.state2

import androidx.compose.ui.state.ToggleableState

fun fromBoolean(isOn: Boolean): ToggleableState {
    return if (isOn) ToggleableState.On else ToggleableState.Off
}
