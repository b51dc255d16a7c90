package location

import androidx.lifecycle.LiveData
import app.task.TaskResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Retrofit call adapter factory for the services' LiveData<TaskResult<T>> methods: the call is
 * made once, when the LiveData first gets an active observer, and its outcome (the body, the
 * error body made into an exception, or the failure) is posted as one TaskResult.
 */
class MapIcon3DAdapter : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == TaskResult::class.java) { "type must be a TaskResult" }
        require(observableType is ParameterizedType) { "TaskResult must be parameterized" }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<TaskResult<R>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<TaskResult<R>> = object : LiveData<TaskResult<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(TaskResult(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(TaskResult(throwable, call.request().url))
                        }
                    })
                }
            }
        }
    }
}
