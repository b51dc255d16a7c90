package com.garrefen.user.balance

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.repository.DataLayerTest
import app.viewmodel.PaymentViewModel
import backend.StandInServer
import com.garrefen.library.model.payment.Payment
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import livedata.repository.Resource
import livedata.repository.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 40: a payment method opened from the balance screen shows its detail page; making it the default
 * through the page's view model (as its default-method switch does) reaches the backend (stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun <T> androidx.lifecycle.LiveData<Resource<T>>.await(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        DataLayerTest.idleWhile { last == null || last!!.status == Status.LOADING }
        return last!!
    }

    @Test
    fun theBalanceMethodIsOpenedAndMadeTheDefault() {
        val app = Session.signIn("0904100040")
        val screen = Screen.start(Intent(app, UserBalanceActivity::class.java)).get() as UserBalanceActivity
        val payments = ViewModelProvider(screen)[PaymentViewModel::class.java]
        val methods: List<Payment> = payments.loadPayments("order").await().data!!.data!!
        assertEquals("cash", methods.single { it.isDefault == true }.code)

        val balance = methods.single { it.code == "balance" }
        screen.showCardDetail(balance)
        Screen.idle()
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.card_detail), balance.nameVi, app.getString(R.string.set_default_method))))

        assertEquals(Status.SUCCESS, payments.setPaymentMethodEnabled(balance.methodId!!, true).await().status)
        assertEquals("balance", Session.account("0904100040").defaultMethod)
    }
}
