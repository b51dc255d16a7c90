package com.garrefen.userprebooking.voucher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.usercore.model.Promo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.annotation.GraphicsMode

/** The voucher screen, under App, lists the vouchers the backend (stand-in) still gives the user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val pages = list.adapter as PagingDataAdapter<*, *>
        DataLayerTest.idleWhile { pages.snapshot().size < 2 }
        // SUMMER10 has expired: only WELCOME20 and FREESHIP15K are offered, each a row of the list, not the empty text.
        assertEquals(listOf("WELCOME20", "FREESHIP15K"), pages.snapshot().items.map { (it as Promo).id })
        Screen.frame(screen)
        Screen.screenshot(screen, "vouchers")
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it).itemViewType == 1 }
        assertEquals(2, rows.size)
        // Each row shows its voucher's description and a use button, within the window.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(pages.snapshot().items.map { (it as Promo).localeDescription }))
        rows.forEach { assertTrue(it.isShown && it.bottom <= list.height && it.findViewById<View>(R.id.tvApply).width > 0) }
        assertFalse(screen.findViewById<View>(R.id.layoutEmptyPromo).isShown)
    }

    @Test
    fun aPromoWhoseValidityChangesOnARefreshIsRedrawnDimmed() {
        val app = Session.signIn("0908000192")
        val screen = Screen.start(Intent(app, VouchersActivity::class.java)).get() as VouchersActivity
        val host = screen.supportFragmentManager.findFragmentById(R.id.voucher_nav_host) as NavHostFragment
        val list = lists(host.childFragmentManager.primaryNavigationFragment!!.requireView()).first { it.adapter != null }
        val pages = list.adapter as VoucherListAdapter
        DataLayerTest.idleWhile { pages.snapshot().size < 2 }
        Screen.frame(screen)
        // The refreshed page keeps each promo's id and remaining uses, but neither is valid any more.
        val refreshed = pages.snapshot().items.map { it.copy(valid = false) }
        pages.submitData(screen.lifecycle, PagingData.from(refreshed))
        DataLayerTest.idleWhile { pages.snapshot().items.first().isValid }
        Screen.frame(screen)
        Screen.screenshot(screen, "vouchers-refreshed")
        // WELCOME20 is the first voucher row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it).itemViewType == 1 && list.getChildAdapterPosition(it) >= 0 }
            .minBy { list.getChildAdapterPosition(it) }
        assertEquals(0.6f, row.alpha)
    }

    @Test
    fun aPromoCodeTheOrderAlreadyCarriesStaysLockedWithoutAClearButton() {
        val app = Session.signIn("0908000193")
        val intent = Intent(app, VouchersActivity::class.java).putExtra("new_order_info", NewOrderInfo(promoCode = "WELCOME20"))
        val screen = Screen.start(intent).get() as VouchersActivity
        Screen.frame(screen)
        Screen.screenshot(screen, "vouchers-locked-code")
        val code = screen.findViewById<android.widget.EditText>(R.id.edtPromoCode)
        assertEquals("WELCOME20", code.text.toString())
        assertFalse(code.isEnabled)
        assertFalse(screen.findViewById<View>(R.id.btnClearText).isShown)
        assertFalse(screen.findViewById<View>(R.id.btnApplyCode).isShown)
    }
}
