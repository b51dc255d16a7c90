/*
 * Turns child-account requests into network calls: each public method converts its nullable ids to
 * strings, builds one inner request object and starts it with fetch(). The inner classes extend
 * NetworkBoundResource with the injected executors and the caller's callback, and use the outer
 * class's apiService, which is why they are declared inner. Each supplies the Retrofit call to
 * make and a convert step that hands the response back unchanged, so the callback gets the same
 * type the API returns.
 */
package app.repository

import app.api.NetworkBoundResource
import app.gateway.PartnerChildApi
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.Employee
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared across injection sites, so every request goes through the same apiService
 * and AppExecutors.
 */
@Singleton
class EmployeeRepository @Inject constructor(
    private val apiService: PartnerChildApi,
    private val appExecutors: AppExecutors
) {

    /**
     * A null childId or code is sent as an empty string rather than rejected, and a new request
     * object is built for every call.
     */
    fun fetchChildEmployee(childId: String?, code: String?, callback: RequestCallback<Employee>?) {
        ChildEmployeeCall(callback, childId.orEmpty(), code.orEmpty(), appExecutors).fetch()
    }

    fun removeChild(childId: String?, callback: RequestCallback<Unit>?) {
        ChildRemoveCall(callback, childId.orEmpty(), appExecutors).fetch()
    }

    fun fetchEmployees(callback: RequestCallback<List<Employee>>?) {
        EmployeeListCall(callback, appExecutors).fetch()
    }

    fun unlinkChild(childId: String?, callback: RequestCallback<Unit>?) {
        ChildUnlinkCall(callback, childId.orEmpty(), appExecutors).fetch()
    }

    /**
     * Unlike the other three requests, this one does not override showsLoading, so it keeps the
     * base class's default.
     */
    inner class EmployeeListCall(
        callback: RequestCallback<List<Employee>>?,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<List<Employee>, List<Employee>>(appExecutors, callback) {

        override fun convert(response: List<Employee>): List<Employee>? {
            return response
        }

        override fun createCall(): retrofit2.Call<out List<Employee>> {
            // The session token is read from the application singleton each time the call is
            // created, so later requests pick up a changed token, and a missing token is sent as
            // an empty string.
            return apiService.getChildList(BaseApplication.getInstance().sessionToken ?: "")
        }
    }

    inner class ChildEmployeeCall(
        callback: RequestCallback<Employee>?,
        private val childId: String,
        private val code: String,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Employee, Employee>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return true
        }

        override fun convert(response: Employee): Employee? {
            return response
        }

        override fun createCall(): retrofit2.Call<out Employee> {
            return apiService.activateChildAccount(BaseApplication.getInstance().sessionToken ?: "", childId, code)
        }
    }

    inner class ChildRemoveCall(
        callback: RequestCallback<Unit>?,
        private val childId: String,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return true
        }

        override fun convert(response: Unit): Unit? {
            return response
        }

        override fun createCall(): retrofit2.Call<out Unit> {
            return apiService.addChildAccount(BaseApplication.getInstance().sessionToken ?: "", childId)
        }
    }

    inner class ChildUnlinkCall(
        callback: RequestCallback<Unit>?,
        private val childId: String,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

        override fun showsLoading(): Boolean {
            return true
        }

        override fun convert(response: Unit): Unit? {
            return response
        }

        override fun createCall(): retrofit2.Call<out Unit> {
            return apiService.removeChildAccount(BaseApplication.getInstance().sessionToken ?: "", childId)
        }
    }

    companion object {
        @JvmField
        val EXECUTOR_CONFIG = AppExecutors.THREAD_LIMIT
    }

}
