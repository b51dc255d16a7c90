/*
 * Loads data for a caller by reading a cache first and then, if needed, a Retrofit call, and
 * delivers the outcome to a RequestCallback on the main thread. fetch shows an optional loading
 * dialog and reads loadFromDb on diskIO, handing any cached value to onCacheLoaded. onDbLoaded
 * then asks shouldFetch on networkIO and runs fetchFromNetwork. Both network outcomes become a
 * TaskResult for processResponse, which either saves, converts and calls setResult, or routes the
 * error through postError by exception type. Each ending path with a callback calls onRequest and
 * dismissProgress, and activeDialog in the companion is shared by every instance.
 */
package app.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dialog.Dialog2
import app.exception.ApiException
import app.exception.AuthException
import app.exception.ErrorEvent
import app.exception.GoogleServicesError
import app.exception.ServiceUnavailableError
import app.permission.ProgressDialog
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.DialogUtils
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.SystemUpgradeListener
import com.garrefen.library.api.response.RetrievableError
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

/**
 * RequestType is the body type of the Retrofit call and ResultType is what the callback receives;
 * convert maps one to the other after the optional save.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val appExecutors: AppExecutors, mCallback: RequestCallback<ResultType>?) {

    /**
     * May be null; then results are dropped and only 404 ApiExceptions leave this class, as
     * EventBus events.
     */
    private val callback: RequestCallback<ResultType>? = mCallback
    private val state: Int = 1
    private var call: Call<RequestType>? = null
    /**
     * Set by fetch only when showsLoading is true and the context is an Activity that is not
     * finishing; dismissProgress closes it but never clears the reference.
     */
    private var loadingDialog: ProgressDialog? = null
    /**
     * Defaults to no dialog; subclasses return true to get the blocking dialog and toolbar spinner
     * during the load.
     */
    protected open fun showsLoading(): Boolean {
        return false
    }

    /**
     * Runs on the main thread as onSuccess, then onRequest, then dismissProgress. The cast to the
     * type parameter is unchecked, so a null value reaches onSuccess unchanged.
     */
    fun setResult(newValue: ResultType?) {

        appExecutors.mainThread.execute(Runnable {
            if (callback != null) {
                @Suppress("UNCHECKED_CAST")
                callback.onSuccess(newValue as ResultType)
                callback.onRequest()
                dismissProgress()
            }
        })

    }

    /**
     * Entry point for subclasses to end the load with an error; it takes the same route as network
     * failures.
     */
    protected fun fail(error: Throwable) {
        postError(error)
    }

    /**
     * The branches are tested in order, so an exception matching an earlier type never reaches the
     * generic handling at the end.
     */
    private fun postError(error: Throwable) {
        appExecutors.mainThread.execute {
            if (callback != null) {

                // A missing host is always passed to onError first and then also posted on
                // EventBus. If the callback reports itself destroyed, the event is a
                // RetrievableError whose listener calls fetch again on this instance, so a retry
                // control elsewhere can rerun the whole load.
                if (error is UnknownHostException) {
                    callback.onError(error)
                    if (callback.isDestroyed()) {
                        val retrieableError = RetrievableError(error) { view -> fetch() }
                        EventBus.getDefault().post(retrieableError)
                    } else {
                        val retrieableError = error
                        EventBus.getDefault().post(retrieableError)
                    }
                }
                else if (error is ServiceUnavailableError && callback.getContext() is SystemUpgradeListener) {
                    (callback.getContext() as SystemUpgradeListener).showSystemUpgradeMessage()
                    callback.onError(error)
                } else if (error is GoogleServicesError) {
                    // Any exception while showing the toast is logged, and onError still runs
                    // afterwards.
                    try {
                        if (callback.getContext() != null) Toast.makeText(
                            callback.getContext(),
                            R.string.google_error,
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Logger.error("NetworkBoundResource", e.message)
                    }
                    callback.onError(error)
                }
                else {
                    // The return value of onError matters only in this branch: true means the
                    // callback dealt with the error and no default toast or logout dialog follows.
                    val handled = callback.onError(error)
                    if (!handled) {

                        if (error is ApiException) {
                            // The logout dialog needs both code 404 and an AuthException whose
                            // shouldRelogin is true. Other ApiExceptions show messageText, falling
                            // back to errorMessage, and nothing is shown when both are empty. An
                            // unhandled error that is not an ApiException shows nothing.
                            if (error.getCode() == 404 && (error as? AuthException)?.shouldRelogin() == true) {
                                handleHttpError(error)
                            } else {
                                if (callback.getContext() != null) {
                                    val message = error.messageText
                                    val errorMessage = error.errorMessage


                                    if (!message.isNullOrEmpty()) {
                                        Toast.makeText(callback.getContext(), message, Toast.LENGTH_LONG)
                                            .show()
                                    } else if (!errorMessage.isNullOrEmpty()) {
                                        Toast.makeText(
                                            callback.getContext(),
                                            errorMessage,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                }
                // Reached after every branch above, so the loading UI ends even when the callback
                // handled the error itself.
                callback.onRequest()
                dismissProgress()
            } else {
                // With no callback there is nobody to tell directly, so a 404 ApiException is
                // posted on EventBus and every other error is dropped.
                if (error is ApiException) {
                    if (error.getCode() == 404) {
                        EventBus.getDefault().post(error)
                    }
                }
            }
        }
    }

    /**
     * Only the UI setup waits for the main thread; the cache read is queued on diskIO right away
     * without waiting for the dialog.
     */
    fun fetch() {
        if (callback != null && showsLoading()) {
            appExecutors.mainThread.execute(Runnable {
                // The callback was checked for null before this runnable was posted.
                val context = callback!!.getContext()
                if (context != null && context is Activity) {
                    if (!(context as Activity).isFinishing) {
                        // If showing the dialog throws, the error is logged and the load goes on
                        // without a dialog.
                        try {
                            loadingDialog = showLoadingDialog(context as Activity, R.string.loading)
                        } catch (e: Exception) {
                            Logger.debug(
                                "NetworkBoundResource",
                                e.toString()
                            )
                        }

                    }
                }
                // The toolbar spinner is switched on here and switched off in dismissProgress.
                if (context != null && context is AppCompatActivity) {
                    context.setSupportProgressBarIndeterminateVisibility(true)
                }
            })

        }

        appExecutors.diskIO.execute(Runnable {
            try {
                val dbResult = loadFromDb()
                // A null cache result skips onCacheLoaded but still goes on to onDbLoaded.
                if (dbResult != null && callback != null) {
                    appExecutors.mainThread.execute { callback.onCacheLoaded(dbResult) }
                }
                onDbLoaded(dbResult)
            } catch (e: Exception) {
                Logger.error("Error", e.message)
                appExecutors.networkIO.execute {
                    if (shouldFetch(null)) {
                        fetchFromNetwork(null)
                    } else {
                        fail(e)
                    }
                }
            }
        })
    }

    /**
     * Runs once the cache read is done; a subclass may do more work first (fetch a token) and
     * come back here. Decides on networkIO whether the network is also needed.
     */
    protected open fun onDbLoaded(dbSource: ResultType?) {
        appExecutors.networkIO.execute {
            if (shouldFetch(dbSource)) {
                fetchFromNetwork(dbSource)
            } else {
                // Without a fetch the load ends with no onSuccess; the value passed to
                // onCacheLoaded is all the caller gets.
                appExecutors.mainThread.execute {
                    if (callback != null) {
                        callback.onRequest()
                        dismissProgress()
                    }
                }
            }
        }
    }

    /** Ends the load with a result made outside the network call (an error of a step before it). */
    protected fun postResult(result: TaskResult<RequestType>) {
        // processResponse handles this the same way as a network result: an error goes to fail,
        // and data is saved, converted and delivered.
        processResponse(result)
    }

    /**
     * True for the calls that sign the user in: their result is saved though no token is held yet.
     */
    protected open fun isAuthCall(): Boolean = false

    /**
     * Checks whether the application currently holds a session token; processResponse skips
     * saveCallResult when there is none, unless isAuthCall is true.
     */
    protected open fun hasToken(): Boolean {
        return BaseApplication.getInstance().getSessionToken() != null
    }

    /**
     * Only one logout dialog shows at a time across all instances, because activeDialog lives in
     * the companion. The check runs before the post to the main thread and again inside it.
     */
    private fun handleHttpError(error: ApiException) {
        if (callback != null) {
            if (callback.getContext() != null) {
                if (activeDialog == null || !activeDialog!!.isShowing()) {
                    appExecutors.mainThread.execute {
                        // Checked again on the main thread because two errors can both pass the
                        // outer check before either dialog is shown.
                        if (activeDialog != null && activeDialog!!.isShowing()) return@execute
                        activeDialog = DialogUtils.showLogoutDialog(callback!!.getContext(), object :
                            Dialog2.DialogListener() {
                            override fun onAction(dialog: Dialog2) {
                                super.onAction(dialog)
                                // The dialog action clears the session and opens the login screen
                                // from diskIO. FLAG_ACTIVITY_CLEAR_TASK takes effect only together
                                // with FLAG_ACTIVITY_NEW_TASK, and it removes the existing task so
                                // the user cannot navigate back into it.
                                appExecutors.diskIO.execute {
                                    run {

                                        BaseApplication.getInstance()
                                            .clearSession()

                                        val context = callback!!.getContext()
                                        if (context != null) {
                                            BaseApplication.getInstance()
                                                .openLoginScreen(
                                                    context,
                                                    false,
                                                    true,
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                )
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            } else {
                // With no context to hold a dialog, the error detail is posted as an ErrorEvent
                // for whatever screen is listening.
                appExecutors.mainThread.execute(Runnable {
                    val errorEvent = ErrorEvent(error.errorDetail)
                    EventBus.getDefault().post(errorEvent)
                })
            }
        }
    }

    /**
     * Can be called several times: a dialog that is already dismissed fails the isShowing check,
     * and any exception is logged instead of thrown.
     */
    private fun dismissProgress() {
        try {
            val progressDialog = loadingDialog
            if (progressDialog != null) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            val context = callback!!.getContext()
            if (context != null && context is AppCompatActivity) {
                context.setSupportProgressBarIndeterminateVisibility(false)
            }
        } catch (e: Exception) {
            Logger.error("progressDialog", e.message)
        }

    }


    /**
     * Saving, converting and setResult all run on diskIO, in that order. Example: a user who is
     * signed out makes a call that is not an auth call, and the call returns data. The data is not
     * saved, but it is still converted and delivered. Null data with no error ends the load with
     * only onRequest.
     */
    protected open fun processResponse(result: TaskResult<RequestType>) {
        if (result.hasError()) {
            val error = result.getError()!!
            this.fail(error)
        } else {
            Logger.debug(
                "sugarCheckk", "mApiResponse success but fail - do refresh   " +
                        " \n - thread: " + Thread.currentThread().name
            )
            appExecutors.diskIO.execute(Runnable {
                if (hasToken() || isAuthCall()) {
                    if (result.data != null) {//if error only not to update db
                        saveCallResult(result.data!!)
                    }
                }
                if (result.data != null) {
                    val response = convert(result.data!!)
                    setResult(response)
                } else {
                    appExecutors.mainThread.execute {
                        if (callback != null) {
                            callback.onRequest()
                            dismissProgress()
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs on diskIO before convert. By default nothing is stored.
     */
    protected open fun saveCallResult(item: RequestType?) {

    }

    /**
     * The default always goes to the network, even when a cached value was just delivered.
     */
    protected open fun shouldFetch(data: ResultType?): Boolean {
        return true
    }

    /**
     * The default returns no cache, so onCacheLoaded is never called unless a subclass overrides
     * this.
     */
    @Throws(Exception::class)
    protected open fun loadFromDb(): ResultType? {
        return null
    }

    /**
     * If this throws or returns null, the load lands in the catch of fetchFromNetwork and is
     * reported through fail.
     */
    @Throws(Exception::class)
    protected abstract fun createCall(): Call<out RequestType>?

    protected abstract fun convert(response: RequestType): ResultType?

    protected open fun fetchFromNetwork(dbSource: ResultType?) {
        try {
            @Suppress("UNCHECKED_CAST")
            call = createCall() as Call<RequestType>?


            call!!.enqueue(object : Callback<RequestType> {
                // Retrofit calls this for any HTTP response, including error statuses. Whether the
                // response counts as an error is left to TaskResult and its hasError check in
                // processResponse.
                override fun onResponse(
                    call: Call<RequestType>,
                    response: Response<RequestType>
                ) {

                    Logger.debug("NetworkBoundResource", response.toString())
                    val taskResult = TaskResult<RequestType>(
                        response
                    )

                    val thread = Thread.currentThread()
                    Logger.debug(
                        "sugarCheckk",
                        "mApiResponse success " + response + " + thread: " + thread.getName()
                    )
                    processResponse(taskResult)
                }

                // Reached for transport failures such as an unreachable host; the throwable and
                // the request URL become the TaskResult.
                override fun onFailure(
                    call: Call<RequestType>,
                    t: Throwable
                ) {
                    Logger.debug(
                        "NetworkBoundResource", ("\n" +
                                "                                 " + call.request() + "\n" +
                                "                                 " + call.request()
                            .headers + "\n" +
                                "                                 " + t + "\n" +
                                "                                 ").trimIndent()
                    )
                    val thread = Thread.currentThread()
                    Logger.debug(
                        "sugarCheckk",
                        "mApiResponse fail " + call.request() + "  - " + call.request()
                            .headers + " - thread: " + thread.getName() + "  "
                    )
                    val taskResult = TaskResult<RequestType>(
                        t,
                        call.request().url
                    )

                    // The failure is reported to the application with message, URL, code and
                    // request body before processResponse routes it to fail.
                    BaseApplication.getInstance().onApiError(
                        taskResult.getError()?.message,
                        taskResult.url,
                        taskResult.code,
                        taskResult.getError()?.toString(),
                        call.request().body.toString()
                    )

                    processResponse(taskResult)
                }
            })
        } catch (e: Exception) {
            // Covers exceptions from createCall and from enqueue itself, so they end the load like
            // any other error.
            e.printStackTrace()
            Logger.debug("NetworkBoundResource", e.message)
            fail(e)
        }

    }

    companion object {

        /**
         * Lives in the companion, so one reference is shared by every NetworkBoundResource and
         * blocks a second logout dialog app-wide.
         */
        private var activeDialog: Dialog2? = null

        /**
         * The dialog cannot be cancelled, so the user cannot dismiss it; it closes only when
         * dismissProgress runs at the end of the load.
         */
        fun showLoadingDialog(
            context: Context,
            textRes: Int
        ): ProgressDialog {

            val progressDialog = ProgressDialog(context)
            progressDialog.setMessage(context.getString(textRes))
            progressDialog.setCancelable(false)
            progressDialog.show()
            return progressDialog
        }
    }
}
