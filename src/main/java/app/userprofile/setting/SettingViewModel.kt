/*
 * Keeps the state of a user settings screen: the user, the language list and a password flag live
 * in Compose state, while the screen-facing values sit in a SettingUiState flow. load has to run
 * before the screen reads its labels, because refreshUiState derives the selected language and
 * passcode flag from the stored user and languages. Most other setters copy one field into a new
 * SettingUiState through update. logout first clears order and wallet caches in the background,
 * then calls the repository logout from the main thread and reports the outcome through a callback
 * or the errors LiveData.
 */
package app.userprofile.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.CacheExecutor
import app.exception.AuthException
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.User
import com.garrefen.userwidget.LanguageAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userOrderRepository: UserOrderRepository,
    private val cacheManager: CacheManager,
) : ViewModel() {

    private val userLiveData = MutableLiveData<User?>()
    /**
     * Receives logout failures other than AuthException.
     */
    val errors = MutableLiveData<Throwable>()
    private val userState = mutableStateOf<User?>(null)
    private val languagesState = mutableStateOf(emptyList<LanguageAdapter.Language>())
    /**
     * Read only through isPasswordEnabled; it is separate from uiState.userEnablePassword, which
     * updatePasswordEnabled and refreshUiState write instead.
     */
    private val passwordEnabledState = mutableStateOf(false)
    private val mutableUiState = MutableStateFlow(SettingUiState())
    val uiState: StateFlow<SettingUiState> = mutableUiState.asStateFlow()

    val languages: List<LanguageAdapter.Language>
        get() = languagesState.value
    val user: User?
        get() = userState.value
    val isPasswordEnabled: Boolean
        get() = passwordEnabledState.value

    /**
     * Order caches are reset before the wallet cache is cleared, both on Dispatchers.Default; the
     * callback is switched to Main so it can set LiveData values, which must happen on the main
     * thread.
     */
    private fun clearPayment(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            userOrderRepository.resetOrderCaches()

            CacheExecutor.execute(cacheManager) { cacheManager.walletCache.clear() }

            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    private fun setLanguages(list: List<LanguageAdapter.Language>) {
        languagesState.value = list
    }

    private fun setUser(user: User?) {
        userState.value = user
    }

    /**
     * Example: with a language whose code is "en" and name "English", a user whose language is
     * "en" gives selectedLang "English"; a user with "fr" and no match gives "fr"; a null user
     * gives an empty string and userEnablePassword false.
     */
    private fun refreshUiState() {
        val currentUser = user
        val selectedLanguage = languages.firstOrNull {
            it.code == currentUser?.language
        }

        mutableUiState.update {
            it.copy(
                userEnablePassword = currentUser?.enablePasscode == true,
                selectedLang = selectedLanguage?.name ?: currentUser?.language.orEmpty()
            )
        }
    }

    /**
     * User and languages must be stored before refreshUiState, which reads both.
     */
    fun load(user: User?, languageList: List<LanguageAdapter.Language>) {
        setUser(user)
        setLanguages(languageList)
        refreshUiState()
    }

    fun logout(onLoggedOut: () -> Unit) {
        clearPayment {
            userRepository.logout(object : RequestCallback<Unit>(this) {
                override fun onRequest() = Unit

                override fun onSuccess(t: Unit) {
                    onLoggedOut()
                }

                override fun onError(t: Throwable): Boolean {
                    // An AuthException still counts as logged out, so the caller proceeds; any
                    // other error is published and onLoggedOut is not called.
                    if (t is AuthException) onLoggedOut() else errors.value = t
                    return super.onError(t)
                }
            })
        }
    }

    fun setPasswordEnabled(enabled: Boolean) {
        passwordEnabledState.value = enabled
    }

    fun setBiometric(biometricEnabled: Boolean, isUserNotEnrolledBiometric: Boolean) {
        mutableUiState.update {
            it.copy(
                biometricEnabled = mutableStateOf(biometricEnabled),
                isUserNotEnrolledBiometric = isUserNotEnrolledBiometric,
            )
        }
    }

    fun setNotOptimizeRouteSuggestion(notOptimizeRouteSuggestion: Boolean) {
        mutableUiState.update { it.copy(notAutoOptimizeRoute = notOptimizeRouteSuggestion) }
    }

    fun updatePasswordEnabled(enablePassword: Boolean) {
        mutableUiState.update { it.copy(userEnablePassword = enablePassword) }
    }

    fun setPipOptions(isAllowPIP: Boolean, isEnablePIP: Boolean) {
        mutableUiState.update {
            it.copy(
                isAllowPIP = isAllowPIP,
                isEnablePIP = isEnablePIP,
            )
        }
    }

    /** Whether turning picture-in-picture on waits for the user to allow it in the system settings. */
    fun isWaitingPipPermission(): Boolean = uiState.value.isPendingEnablePIP

    /**
     * Pairs with isWaitingPipPermission, which reads this flag back.
     */
    fun setWaitingPipPermission(waiting: Boolean) {
        mutableUiState.update { it.copy(isPendingEnablePIP = waiting) }
    }

    fun setSoundOn(isSoundOn: Boolean) {
        mutableUiState.update { it.copy(newOrderSoundSetting = isSoundOn) }
    }
}
