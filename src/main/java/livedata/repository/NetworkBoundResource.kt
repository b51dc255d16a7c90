/*
 * Loads a value from a local LiveData source, decides with shouldFetch whether to hit the network,
 * and publishes every stage as a Resource on one MediatorLiveData. Control moves from the
 * constructor, which reads the local source once, to networkIO, then to the main thread where
 * createCall runs. A successful response is saved on diskIO and then re-read from a fresh
 * loadFromDb on the main thread. A failed one is reported, broadcast for some errors, and emitted
 * as an error with the latest local data.
 */
package livedata.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.exception.NotFoundException
import app.task.AppExecutors
import app.task.TaskResult
import app.util.Logger
import com.garrefen.library.BaseApplication
import location.LocationProvider
import org.greenrobot.eventbus.EventBus
import java.net.UnknownHostException
import kotlin.jvm.internal.FunctionAdapter

/**
 * ResultType is what the local source holds and callers see; RequestType is the payload inside the
 * TaskResult from createCall.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val appExecutors: AppExecutors) {
    /**
     * Every state change goes through setResult into this mediator, which asLiveData hands out.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()
    /**
     * Called only when the reloaded local source yields null and fetched is false.
     */
    protected abstract fun processResponse(response: TaskResult<RequestType>): ResultType?
    protected abstract fun createCall(): LiveData<TaskResult<RequestType>>
    protected open fun onFetchFailed() {}

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return result
    }

    init {
        // Loading with no data is set before any source is attached, so observers see it first.
        result.value = Resource.loading<ResultType>(null)
        Logger.debug("sugarCheck", result.hashCode().toString())
        try {
            val dbSource = loadFromDb()
            result.addSource(dbSource, ObserverWrapper<ResultType> { data ->
                result.removeSource(dbSource)
                if (shouldFetch(data)) {
                    try {
                        // The fetch passes through networkIO and then back to the main thread,
                        // where createCall and addSource run.
                        appExecutors.networkIO.execute({ scheduleNetworkFetch(dbSource) })
                    } catch (e: Exception) {
                        Logger.error("Error", e.message)
                        setResult(Resource.error<ResultType>(e, null))
                    }
                } else {
                    // Re-attaching delivers the current local value again as success, and later
                    // local changes keep arriving as success.
                    result.addSource(dbSource, ObserverWrapper<ResultType> {
                        setResult(Resource.success(it))
                    })
                }
            })
        } catch (e: Exception) {
            Logger.error("Error", e.message)
            setResult(Resource.error<ResultType>(e, null))
        }
    }

    private fun scheduleNetworkFetch(dbSource: LiveData<ResultType>) {
        appExecutors.mainThread.execute(Runnable { fetchOnMainThread(dbSource) })
    }

    private fun fetchOnMainThread(dbSource: LiveData<ResultType>) {
        startNetworkFetch(dbSource)
    }

    private fun startNetworkFetch(dbSource: LiveData<ResultType>) {
        fetchFromNetwork(dbSource)
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        try {
            val fetcher = createCall()
            // While the call is pending, local updates are shown as loading with that data.
            result.addSource(dbSource, ObserverWrapper<ResultType> {
                setResult(Resource.loading(it))
            })
            result.addSource(fetcher, ObserverWrapper<TaskResult<RequestType>> { response ->
                result.removeSource(fetcher)
                result.removeSource(dbSource)
                if (response.hasError()) {
                    BaseApplication.getInstance().onApiError(
                        response.error?.message,
                        response.url,
                        response.code,
                        response.error?.toString(),
                        ""
                    )
                    handleHttpErrors(response)
                    onFetchFailed()
                    result.addSource(dbSource, ObserverWrapper<ResultType> {
                        // The error keeps the latest local value as data.
                        setResult(Resource.error(response.error!!, it))
                    })
                } else {
                    // Saving runs on diskIO; the result is then read back on the main thread.
                    appExecutors.diskIO.execute {
                        val data = response.data
                        if (data != null) {
                            saveCallResult(data)
                        }
                        // We specially request a new live data.
                        Logger.debug("sugarCheck", "mApiResponse success " +
                                response.data + " thread: " + Thread.currentThread().name)
                        appExecutors.mainThread.execute(Runnable {
                            // A fresh LiveData from loadFromDb is observed, not dbSource, and it
                            // stays attached, so later local changes also arrive as success.
                            result.addSource(loadFromDb(), ObserverWrapper<ResultType> { newData ->
                                if (newData != null) {
                                    setResult(Resource.success(newData))
                                } else {
                                    // With no local data, the response itself is converted while
                                    // fetched is false; otherwise success carries null.
                                    if (!fetched) {
                                        Logger.debug("sugarCheck", "mApiResponse success " +
                                                response + " thread: " + Thread.currentThread().name)
                                        setResult(Resource.success(processResponse(response)))
                                    } else {
                                        Logger.debug("sugarCheck", "mApiResponse success " +
                                                response + " thread: " + Thread.currentThread().name)
                                        setResult(Resource.success(null))
                                    }
                                }
                            })
                        })
                    }
                }
            })
        } catch (e: Exception) {
            // Failures from createCall or addSource are reported on the main thread.
            appExecutors.mainThread.execute { handleFetchError(e) }
        }
    }

    private var fetched = false

    private fun handleFetchError(e: Exception) {
        Logger.error("Error", e.message)
        setResult(Resource.error<ResultType>(e, null))
        // Only UnknownHostException is posted to the default EventBus.
        if (e is UnknownHostException) {
            EventBus.getDefault().post(e)
        }
    }

    private fun handleHttpErrors(error: TaskResult<RequestType>?) {
        // On 404 the error is cast to NotFoundException and posted only when needsRelogin returns
        // true.
        if (error?.code == 404) {
            val e = error.error as NotFoundException
            if (e.needsRelogin()) {
                EventBus.getDefault().post(error.error)
            }
        }
        if (error?.code == 401) {
            Logger.debug("sugarCheck", result.hashCode().toString())
        }
    }

    private fun setResult(newValue: Resource<ResultType>) {
        // Resource is a data class, so a second success with an equal value is not emitted again.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    /**
     * By default every load fetches from the network.
     */
    protected open fun shouldFetch(data: ResultType?): Boolean {
        return true
    }

    protected open fun loadFromDb(): LiveData<ResultType> {
        return LocationProvider.load()
    }

    protected open fun saveCallResult(item: RequestType?) {}

    /**
     * Two wrappers are equal when they wrap the same function object, which is what
     * MediatorLiveData compares when one source is added again.
     */
    protected class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(t: T) {
            function(t)
        }
    }
}
