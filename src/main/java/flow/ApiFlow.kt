package flow

import app.exception.ApiException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

// Emits the result of [block] as a success, or any exception it throws as a failure.
fun <T> apiFlow(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> T): Flow<ApiState<T>> = flow {
  try {
    // Because of flowOn, block runs on the given dispatcher, not the collector's.
    emit(ApiState.SuccessState(block()))
  } catch (e: Exception) {
    ApiState.FailedState<T>(ApiException.newInstance(e)).let {
      emit(it)
    }
  }
}.flowOn(dispatcher)
