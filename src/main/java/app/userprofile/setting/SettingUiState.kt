/*
 * Holds the settings screen's toggles and choices in mutable fields. Only biometricEnabled is
 * Compose state, so changing the other fields does not trigger recomposition by itself. The last
 * three defaults are read from preferences and remote config each time an instance is made, and
 * route optimisation is stored inverted.
 */
package app.userprofile.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.client.util.AppPreferences
import app.client.util.RemoteConfigHelper

data class SettingUiState(
    var userEnablePassword: Boolean = false,
    var biometricEnabled: MutableState<Boolean> = mutableStateOf(false),
    var isUserNotEnrolledBiometric: Boolean = false,
    var selectedLang: String = "",
    var isAllowPIP: Boolean = false,
    var isEnablePIP: Boolean = false,
    var isPendingEnablePIP: Boolean = false,
    var newOrderSoundSetting: Boolean = AppPreferences.isNewOrderSoundEnabled(),
    var notAutoOptimizeRoute: Boolean = !AppPreferences.isAutoOptimizeRoute(),
    var isEnablePassword: Boolean = RemoteConfigHelper.isPasscodeEnabled()
)
