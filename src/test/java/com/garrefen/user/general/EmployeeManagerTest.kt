package com.garrefen.user.general

import app.exception.ApiException
import app.repository.DataLayerTest
import app.task.RequestCallback
import backend.StandInServer
import com.garrefen.library.model.Employee
import com.garrefen.user.ScreensTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 51: a business adds an employee's account, activated by the code sent to the employee, through DataGateway (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class EmployeeManagerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private class Answer<T> : RequestCallback<T>() {
        var value: Any? = null
        override fun onSuccess(result: T) { value = result ?: Unit }
        override fun onRequest() {}
        override fun onError(error: Throwable): Boolean { value = error; return true }
    }

    private fun <T> call(request: (RequestCallback<T>) -> Unit): Any? =
        Answer<T>().also { request(it); DataLayerTest.idleWhile { it.value == null } }.value

    @Test
    fun anEmployeeIsAddedThenActivatedByTheirCode() {
        DataLayerTest.signedIn("0903000511")
        val app = RuntimeEnvironment.getApplication() as ScreensTestApp
        app.signIn("0903000051")
        val gateway = app.gateway

        assertEquals(Unit, call<Unit> { gateway.addChildAccount("0903000511", it) })
        val code = StandInServer.sentCode("0903000511")!!
        assertTrue((call<Employee> { gateway.activateChildAccount("0903000511", code + "9", it) } as ApiException).errorDetail!!
            .contains("INVALID_ACTIVATION_CODE"))
        val employee = call<Employee> { gateway.activateChildAccount("0903000511", code, it) } as Employee
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(employee.id), (call<List<Employee>> { gateway.fetchChildAccounts(it) } as List<Employee>).map { it.id })
    }
}
