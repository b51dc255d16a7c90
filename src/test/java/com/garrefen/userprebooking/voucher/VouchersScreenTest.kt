package com.garrefen.userprebooking.voucher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19 on its screen: the voucher screen, under App, lists the vouchers the backend (stand-in) still gives the user. */
@RunWith(RobolectricTestRunner::class)
class VouchersScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theVoucherListShowsTheValidVouchersFromTheBackend() {
        val app = Session.signIn("0908000191")
        val screen = Screen.start(Intent(app, VouchersActivity::class.java)).get() as VouchersActivity
        val host = screen.supportFragmentManager.findFragmentById(R.id.voucher_nav_host) as NavHostFragment
        assertEquals(R.id.voucherListFragment, host.navController.currentDestination?.id)
        val list = lists(host.childFragmentManager.primaryNavigationFragment!!.requireView()).first { it.adapter != null }
        DataLayerTest.idleWhile { list.adapter!!.itemCount < 2 }
        // SUMMER10 has expired: only WELCOME20 and FREESHIP15K are offered.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
