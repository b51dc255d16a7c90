/*
 * Holds the onboarding page state in a nullable StateFlow that stays null until the first page
 * change. onPageChange writes to it, getUiState exposes it as a read-only Flow, and getCurrentPage
 * reads the page, or 0 while the state is null.
 */
package com.garrefen.user.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor() : ViewModel() {
    data class OnboardingUIState(val page: Int = 0, val autoSwipe : Boolean = false, val init: Boolean = true)


    private val uiStateFlow : Lazy<MutableStateFlow<OnboardingUIState?>> = lazy { MutableStateFlow(null) }

    private fun getMutableStateFlow() : MutableStateFlow<OnboardingUIState?>{
        return uiStateFlow.value
    }

    fun getUiState(): Flow<OnboardingUIState?> = getMutableStateFlow()

    fun getCurrentPage() : Int {
        return getMutableStateFlow().value?.page ?: 0
    }

    fun onPageChange(page: Int, autoSwipe: Boolean) {
        viewModelScope.launch {
            // The first state set after null is marked as the initial one
            getMutableStateFlow().update { OnboardingUIState(page = page, autoSwipe = autoSwipe, init = it == null) }
        }
    }
}
