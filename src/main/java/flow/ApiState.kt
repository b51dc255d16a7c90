package flow

/**
 * With out T, an ApiState of a subtype fits where a supertype is expected.
 */
sealed class ApiState<out T> {
  data class SuccessState<out T>(val data: T) : ApiState<T>()
  data class FailedState<out T>(val exception: Throwable) : ApiState<T>()
}

/** [onSuccess] with the data of a success, else [onFailure] with the failure's exception. */
inline fun <T, R> ApiState<T>.fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R = when (this) {
  is ApiState.SuccessState -> onSuccess(data)
  is ApiState.FailedState -> onFailure(exception)
}
