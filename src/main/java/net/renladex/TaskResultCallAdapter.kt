package net.renladex

import app.task.TaskResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A Retrofit adapter that executes the Call synchronously and wraps the response in a TaskResult.
 */
class TaskResultCallAdapter<T : Any>(private val type: Type) : CallAdapter<T, TaskResult<T>> {

    /**
     * Runs the request synchronously, blocking the calling thread until it completes.
     */
    override fun adapt(call: Call<T>): TaskResult<T> = TaskResult(call.execute())

    override fun responseType(): Type = type

    class CallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // check first whether the container is `Call`
            if (getRawType(returnType) === Call::class.java) {
                val callType = getParameterUpperBound(
                        0, returnType as ParameterizedType
                )
                // if the response type is `TaskResult` then we can proceed
                // otherwise ignore the conversion and let Retrofit to use its
                // default CallAdapter (through the null return)
                if (getRawType(callType) == TaskResult::class.java) {
                    // the response type is `TaskResult` and should be parameterized
                    val resultType = getParameterUpperBound(0, callType as ParameterizedType)
                    // Call<TaskResult<User>> gets the async adapter with User as the body type
                    // Retrofit converts.
                    return AsyncTaskResultCallAdapter<Any>(resultType)
                }
                return null
            }

            // A null return lets Retrofit try the next factory for any other return type.
            if (getRawType(returnType) !== TaskResult::class.java) {
                return null
            }
            if (returnType !is ParameterizedType) {
                throw IllegalArgumentException("Call return type must be parameterized as Call<TaskResult<Foo>> or Call<? extends TaskResult<Foo>>")
            }
            // For TaskResult<List<Foo>> this is List<Foo>; a plain type such as TaskResult<String>
            // is rejected by the check below.
            val responseType: Type = getParameterUpperBound(0, returnType)
            if (responseType !is ParameterizedType) {
                throw IllegalArgumentException("Call return type must be parameterized as Call<TaskResult<Foo>> or Call<? extends TaskResult<Foo>>")
            }
            return TaskResultCallAdapter<Any>(responseType)
        }
    }
}
