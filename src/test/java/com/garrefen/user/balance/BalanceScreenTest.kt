package com.garrefen.user.balance

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import backend.obj
import balance.BalanceFragment
import com.garrefen.library.WebViewActivity
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.RemoteFlags
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.balance.bank.BankAccountActivity
import com.garrefen.user.payment.UserPaymentActivity
import com.garrefen.userwidget.dialog.AddNewCardBottomSheet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Balance, top-up, cards and withdrawal on the balance screen, opened as the garrefen://balance link opens it (ClientMainActivity's
 * handleIntentUri, tested in MainScreenTest), with the backend stand-in: the labelled balances and the history,
 * a top-up, a card added and made the default, a withdrawal. Native graphics, for screenshots that show their text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BalanceScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun TextView.shows(amount: String) = Regex(amount.replace(".", "[.,]")).containsMatchIn(text)

    /** The balance screen as the link starts it, once its balances and payment methods have loaded. */
    private fun openBalance(app: App): UserBalanceActivity {
        val balance = Screen.start(Intent(app, UserBalanceActivity::class.java)
            .putExtra("extra_open_screen", null as String?).putExtra("extra_open_top_up", false)).get() as UserBalanceActivity
        val methods = balance.findViewById<RecyclerView>(R.id.rvPaymentMethod)
        DataLayerTest.idleWhile { balance.findViewById<TextView>(R.id.tvMainBalance).text.isNullOrEmpty() || (methods.adapter?.itemCount ?: 0) < 2 }
        return balance
    }

    @Test
    fun theBalancesShowWithTheirLabelsAndTheHistoryCoversThem() {
        val app = Session.signIn("0904200038")
        synchronized(StandInServer.store) {
            Session.account("0904200038").apply { main = 150_000; bonus = 20_000; cod = 60_000 }
            StandInServer.store.addTx(Session.account("0904200038"), "TOP_UP", 150_000, "TRANSFERRED", "momo", note = "MoMo top-up")
        }
        val balance = openBalance(app)
        assertTrue(balance.findViewById<TextView>(R.id.tvMainBalance).shows("150.000"))
        assertTrue(balance.findViewById<TextView>(R.id.tvBonusBalance).shows("20.000"))
        assertTrue(balance.findViewById<TextView>(R.id.tvCodAmount).shows("60.000"))
        val shown = Screen.texts(balance)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.my_main_account_balance),
            app.getString(R.string.bonus_account_balance), "COD balance", app.getString(R.string.top_up), app.getString(R.string.add_new_card))))
        // The top-up button has its size; each method row lays out its name beside its icon, not over it.
        assertTrue(balance.findViewById<View>(R.id.depositBtn).height > 0)
        val row = balance.findViewById<RecyclerView>(R.id.rvPaymentMethod).getChildAt(0)
        assertTrue(row.findViewById<View>(R.id.flPaymentDetail).left >= row.findViewById<View>(R.id.flIconPayment).right)
        Screen.frame(balance)
        Screen.screenshot(balance, "balance")

        // The history is stacked over the balance and hides it.
        balance.findViewById<View>(R.id.tvPaymentHistory).performClick()
        Screen.idle()
        val history = balance.supportFragmentManager.fragments.filterIsInstance<BalanceFragment>().single().requireView()
        assertNotNull(history.background)
        assertTrue(history.isClickable)
        // a transaction's row reads as one: its type and amount on a line, its note and time under them
        DataLayerTest.idleWhile { Screen.frame(balance); history.findViewById<TextView>(R.id.amountTxt) == null }
        val type = history.findViewById<TextView>(R.id.typeTxt)
        val amount = history.findViewById<TextView>(R.id.amountTxt)
        val note = history.findViewById<TextView>(R.id.idTxt)
        val time = history.findViewById<TextView>(R.id.timeTxt)
        assertTrue(amount.shows("150.000") && note.text.toString() == "MoMo top-up")
        assertTrue(type.top == amount.top && amount.left >= type.right && note.top >= type.bottom && time.top == note.top && time.left >= note.right)
        Screen.screenshot(balance, "balance-history")
    }

    @Test
    fun aTypedTopUpReachesTheBackendAndOneBelowTheMinimumIsRefused() {
        val phone = "0904200039"
        val app = Session.signIn(phone)
        val balance = openBalance(app)
        balance.findViewById<View>(R.id.depositBtn).performClick()
        val select = Screen.start(shadowOf(balance).nextStartedActivity).get()
        assertTrue(select is SelectAmountActivity)
        val amount = select.findViewById<TextInputEditText>(R.id.edtAmount)
        val next = select.findViewById<View>(R.id.btnContinue)
        assertTrue(amount.height > 0 && select.findViewById<RecyclerView>(R.id.rcvAmount).getChildAt(0).height > 0)

        amount.setText("5000")
        Screen.idle()
        assertFalse(next.isEnabled)
        assertNotNull(select.findViewById<TextInputLayout>(R.id.tilAmount).error)
        amount.setText("250000")
        Screen.idle()
        Screen.frame(select)
        Screen.screenshot(select, "top-up-amount")
        assertTrue(next.isEnabled)
        next.performClick()

        val pay = Screen.start(shadowOf(select).nextStartedActivityForResult.intent).get()
        assertTrue(pay is UserPaymentActivity)
        // The method's name in the app's language.
        val momo = if (java.util.Locale.getDefault().language == "vi") "Ví MoMo" else "MoMo wallet"
        DataLayerTest.idleWhile { momo !in Screen.texts(pay) }
        assertTrue(Screen.texts(pay).toString(), Screen.click(pay, momo))
        Screen.frame(pay)
        Screen.screenshot(pay, "top-up-payment")
        pay.findViewById<View>(R.id.btnPayment).performClick()
        val topUps = { synchronized(StandInServer.store) { StandInServer.store.txs.values.filter { it.user == Session.account(phone).id && it.type == "TOP_UP" } } }
        DataLayerTest.idleWhile { topUps().isEmpty() }
        val topUp = topUps().single()
        assertEquals(250_000L to "momo", topUp.amount to topUp.provider)
    }

    /** Taps the default-method switch beside [title]: the switch (no semantics of its own) ends the row it is centred in. */
    private fun tapSwitchBeside(activity: Activity, title: String, description: String) {
        fun find(n: SemanticsNode, text: String): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: n.children.firstNotNullOfOrNull { find(it, text) }
        val root = Screen.roots(activity).flatMap { all(it) }.filterIsInstance<RootForTest>().first { find(it.semanticsOwner.unmergedRootSemanticsNode, title) != null }
        val top = find(root.semanticsOwner.unmergedRootSemanticsNode, title)!!.boundsInRoot
        val bottom = find(root.semanticsOwner.unmergedRootSemanticsNode, description)!!.boundsInRoot
        val density = activity.resources.displayMetrics.density
        val x = maxOf(top.right, bottom.right + 52 * density) - 26 * density
        val y = (top.top + bottom.bottom) / 2
        val time = SystemClock.uptimeMillis()
        val view = root as View
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Screen.idle()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aCardAddedThroughItsConnectPageIsListedAndMadeTheDefault() {
        val phone = "0904200040"
        val app = Session.signIn(phone)
        val balance = openBalance(app)
        // The list's last row adds a card: the sheet asks for its type, and the backend's connect page opens.
        assertTrue(Screen.click(balance, app.getString(R.string.add)))
        val sheet = balance.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddNewCardBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.tvATMCard).performClick()
        Screen.frame(balance)
        Screen.screenshot(balance, "add-card")
        sheet.requireView().findViewById<View>(R.id.btnAddCard).performClick()
        DataLayerTest.idleWhile { shadowOf(balance).peekNextStartedActivityForResult() == null }
        val connect = shadowOf(balance).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, connect.component?.className)
        val link = connect.getStringExtra("extra_url")!!
        assertTrue(link, link.startsWith(StandInServer.url!!))

        // The bank confirms the card; back on the balance screen it is listed.
        val card = link.substringAfterLast('/')
        StandInServer.settlePayment(card)
        shadowOf(balance).receiveResult(connect, Activity.RESULT_CANCELED, null)
        val number = "***" + card.takeLast(4).padStart(4, '0')
        DataLayerTest.idleWhile { number !in Screen.texts(balance) }
        assertTrue(Screen.texts(balance).toString(), Screen.click(balance, number))

        // Its page's switch makes it the default.
        DataLayerTest.idleWhile { Screen.frame(balance); app.getString(R.string.set_as_default_method) !in Screen.texts(balance) }
        Screen.screenshot(balance, "card-detail")
        tapSwitchBeside(balance, app.getString(R.string.set_as_default_method), app.getString(R.string.set_as_default_method_des))
        DataLayerTest.idleWhile { Session.account(phone).defaultMethod == null }
        assertEquals(card, Session.account(phone).defaultMethod)
    }

    @Test
    fun aWithdrawalToTheBankAccountSucceedsAndOneAboveTheBalanceIsRefused() {
        val phone = "0904200041"
        val app = Session.signIn(phone)
        synchronized(StandInServer.store) {
            Session.account(phone).apply {
                cod = 60_000
                bank = obj("account_id" to "0123456789", "account_name" to "NGUYEN VAN AN", "name" to "Vietcombank")
            }
        }
        val balance = openBalance(app)
        // The withdrawal screen confirms only once the balance screen has the user it hands on.
        var open: Intent? = null
        DataLayerTest.idleWhile {
            balance.findViewById<View>(R.id.withdrawTxt).performClick()
            open = shadowOf(balance).nextStartedActivity
            open?.getParcelableExtra("user", com.garrefen.library.model.User::class.java) == null
        }
        val withdraw = Screen.start(open!!).get() as WithdrawalActivity
        val methods = withdraw.findViewById<RecyclerView>(R.id.methodList)
        DataLayerTest.idleWhile { methods.childCount == 0 }
        val bank = methods.getChildAt(0)
        assertTrue(bank.height > 0)
        assertTrue(Screen.texts(withdraw).toString(), Screen.texts(withdraw).any { it.contains("NGUYEN VAN AN") })
        bank.findViewById<View>(R.id.radioBtn).performClick()

        val amount = withdraw.findViewById<AhaEditText>(R.id.valueEdit)
        val send = withdraw.findViewById<View>(R.id.btnWithdrawal)
        amount.setText("70000")
        Screen.idle()
        assertFalse(send.isEnabled)
        amount.setText("50000")
        Screen.idle()
        assertTrue(send.isEnabled)
        Screen.frame(withdraw)
        Screen.screenshot(withdraw, "withdraw")
        // Its buttons (AhaButton) take their taps on the card inside them.
        assertTrue(Screen.click(withdraw, "Withdrawal"))

        val confirm = withdraw.supportFragmentManager.findFragmentByTag("WithdrawConfirmationDialog") as DialogFragment
        Screen.frame(withdraw)
        Screen.screenshot(withdraw, "withdraw-confirm")
        // A dialog, not a strip: its buttons are laid out inside it.
        val dialog = confirm.requireView()
        val ok = dialog.findViewById<View>(R.id.confirmBtn)
        val top = IntArray(2).also { ok.getLocationInWindow(it) }[1] - IntArray(2).also { dialog.getLocationInWindow(it) }[1]
        assertTrue("${dialog.width}x${dialog.height}, confirm at $top", dialog.width > dialog.height / 2 && ok.height > 0 && top + ok.height <= dialog.height)
        assertTrue(Screen.click(withdraw, "Confirm"))
        DataLayerTest.idleWhile { withdraw.supportFragmentManager.findFragmentByTag("WithdrawSuccessDialog") == null }
        assertNotNull(withdraw.supportFragmentManager.findFragmentByTag("WithdrawSuccessDialog"))
        Screen.frame(withdraw)
        Screen.screenshot(withdraw, "withdraw-success")
        assertEquals(10_000L, Session.account(phone).cod)

        // Done closes the withdrawal; back on the balance screen, the balance left shows.
        val success = withdraw.supportFragmentManager.findFragmentByTag("WithdrawSuccessDialog") as DialogFragment
        assertTrue(Screen.click(withdraw, app.getString(R.string.ok)) && withdraw.isFinishing && !success.isAdded)
        shadowOf(balance).receiveResult(open!!, shadowOf(withdraw).resultCode, shadowOf(withdraw).resultIntent)
        DataLayerTest.idleWhile { !balance.findViewById<TextView>(R.id.tvCodAmount).shows("10.000") }
    }

    @Test
    fun withNoBankOrWalletLinkedTheWithdrawalRowsOfferToAddAndActivateThem() {
        val app = Session.signIn("0904200045")
        RemoteFlags.set("user_enable_payme_v2", "true")
        try {
            val balance = openBalance(app)
            var open: Intent? = null
            DataLayerTest.idleWhile {
                balance.findViewById<View>(R.id.withdrawTxt).performClick()
                open = shadowOf(balance).nextStartedActivity
                open?.getParcelableExtra("user", com.garrefen.library.model.User::class.java) == null
            }
            val withdraw = Screen.start(open!!).get() as WithdrawalActivity
            val methods = withdraw.findViewById<RecyclerView>(R.id.methodList)
            DataLayerTest.idleWhile { methods.childCount < 2 }
            (methods.parent.parent as View).scrollTo(0, methods.bottom)
            Screen.frame(withdraw)
            Screen.screenshot(withdraw, "withdraw-no-bank")
            // The bank row's button has its size, beside its note.
            val add = methods.getChildAt(0).findViewById<View>(R.id.addBtn)
            val note = methods.getChildAt(0).findViewById<View>(R.id.methodDesTxt)
            val left = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
            assertTrue(add.width > 0 && left(add) >= left(note) + note.width)
            // Each row's note asks to link its account, and its button to do so shows beside it.
            val shown = Screen.texts(withdraw)
            assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.add_bank_note), app.getString(R.string.add),
                app.getString(R.string.add_payme_note), app.getString(R.string.activate))))
            assertTrue(Screen.click(withdraw, app.getString(R.string.add)))
            assertEquals(BankAccountActivity::class.java.name, shadowOf(withdraw).nextStartedActivity.component?.className)
        } finally {
            RemoteFlags.restore()
        }
    }
}
