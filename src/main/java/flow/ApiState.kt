package flow

/**
 * With out T, an ApiState of a subtype fits where a supertype is expected.
 */
sealed class ApiState<out T> {
  data class SuccessState<out T>(val data: T) : ApiState<T>()
  data class FailedState<out T>(val exception: Throwable) : ApiState<T>()
}
