/*
 * Sealed set of screen states: idle, loading, success payload, failure.
 */
package app.state

sealed class UiState {
    object Idle : UiState()
    class Loading(val isLoading: Boolean) : UiState()
    class Success<T>(val data: T) : UiState()
    class Failure(val error: Throwable) : UiState()
}
