/*
 * Retrofit call adapter that turns Call<T> into Call<TaskResult<T>> by wrapping each response in
 * TaskResult. Cancel, clone, request and timeout are passed through to the underlying call.
 * responseType tells Retrofit which body type to convert.
 */
package net.renladex

import app.exception.ApiException
import app.task.TaskResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class AsyncTaskResultCallAdapter<T : Any>(private val type: Type) :
        CallAdapter<T, Call<TaskResult<T>>> {

    override fun adapt(call: Call<T>): Call<TaskResult<T>> = AsyncCall(call)

    override fun responseType(): Type = type

    class AsyncCall<T : Any>(private val delegate: Call<T>) : Call<TaskResult<T>> {
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun clone(): Call<TaskResult<T>> = AsyncCall(delegate.clone())
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun cancel() = delegate.cancel()
        override fun execute(): Response<TaskResult<T>> {
            val response = delegate.execute()

            // The synchronous path wraps only 2xx responses; any other status throws ApiException
            // with the code and the error body text.
            return if (response.isSuccessful) {
                Response.success(TaskResult(response))
            } else {
                throw response.run {
                    ApiException.newInstance(this!!.code(), errorBody()!!.string())
                }
            }
        }

        override fun enqueue(callback: Callback<TaskResult<T>>) = delegate.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) =
                    callback.onFailure(this@AsyncCall, throwable)

            // The asynchronous path wraps every response, including non-2xx ones, so error
            // statuses arrive in onResponse inside a TaskResult and are not thrown; only delegate
            // failures reach onFailure.
            override fun onResponse(call: Call<T>, response: Response<T>) =
                    callback.onResponse(this@AsyncCall, Response.success(TaskResult(response)))

        })

        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
