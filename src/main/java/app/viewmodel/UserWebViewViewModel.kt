/*
 * Exposes an access token as a StateFlow that starts empty and is filled from the refresh use
 * case. refreshToken collects the use case's flow in viewModelScope, writing each value into the
 * token until the ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.RefreshTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserWebViewViewModel @Inject constructor(private val refreshTokenUseCase: RefreshTokenUseCase) : ViewModel() {
    private val mutableToken = MutableStateFlow("")
    val token: StateFlow<String> = mutableToken.asStateFlow()

    private inner class TokenCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // StateFlow ignores a value equal to the current one, so a repeated token notifies no
            // observer.
            mutableToken.update { value }
        }
    }

    fun refreshToken() {
        viewModelScope.launch {
            refreshTokenUseCase.refreshToken(viewModelScope).collect(TokenCollector())
        }
    }
}
