package com.garrefen.userprebooking.draft

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.booking.viewmodel.OrderViewModel
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.MainScreenTest
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.NewOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The drafts screen, under App, lists the user's saved drafts and order forms from the backend (stand-in). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DraftOrderScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    @Test
    fun theSavedDraftsAndFormsAreListed() {
        val app = Session.signIn("0908000221")
        val userId = Session.account("0908000221").id
        // What the draft and form screens saved earlier (draft-order/create, order-form/create).
        synchronized(StandInServer.store) {
            StandInServer.store.drafts["D-221"] = linkedMapOf("_id" to "D-221", "user_id" to userId, "create_time" to System.currentTimeMillis(),
                "status" to "DRAFT", "type" to "SAVED_DRAFT", "draft_order_note" to "Weekly")
            StandInServer.store.forms["F-221"] = linkedMapOf("_id" to "F-221", "user_id" to userId, "name" to "Shop", "address" to "1 Le Loi")
        }
        val screen = Screen.start(Intent(app, DraftOrderActivity::class.java)).get() as DraftOrderActivity
        fun list(tab: Int) = (screen.supportFragmentManager.findFragmentById(tab)!!.requireView()
            .findViewById<RecyclerView>(R.id.rcvDraftOrder)).adapter!!
        DataLayerTest.idleWhile { list(R.id.layoutDraftOrdersSaved).itemCount == 0 }

        assertEquals(1, list(R.id.layoutDraftOrdersSaved).itemCount)
        assertEquals(0, list(R.id.layoutDraftOrdersPending).itemCount)
        val forms = screen.findViewById<RecyclerView>(R.id.rcvForms).adapter!!
        DataLayerTest.idleWhile { forms.itemCount < 2 }
        assertEquals(2, forms.itemCount)
        // The forms list lays out the form and its create row (it had no layout manager); the title, tabs and that row read words.
        DataLayerTest.idleWhile { Screen.frame(screen); screen.findViewById<RecyclerView>(R.id.rcvForms).childCount < 2 }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf(R.string.draft_orders, R.string.saved_orders, R.string.form_orders, R.string.create_form).map(screen::getString)))
        Screen.screenshot(screen, "drafts")
    }

    @Test
    fun aDraftTappedOpensTheNewOrderMapOnItsRoute() {
        val app = Session.signIn("0908000222")
        val userId = Session.account("0908000222").id
        fun stop(lat: Double, lng: Double, address: String) = linkedMapOf("lat" to lat, "lng" to lng, "address" to address, "name" to "An", "mobile" to "0903000000")
        synchronized(StandInServer.store) {
            StandInServer.store.drafts["D-222"] = linkedMapOf("_id" to "D-222", "user_id" to userId, "create_time" to System.currentTimeMillis(),
                "status" to "DRAFT", "type" to "SAVED_DRAFT", "draft_order_note" to "Weekly", "service_id" to "SGN-BIKE",
                "path" to listOf(stop(10.77, 106.70, "1 Le Loi"), stop(10.78, 106.69, "2 Hai Ba Trung")))
        }
        // garrefen://draftorder opens the drafts screen over the main screen (its introduction seen before).
        app.cacheManager.toggleDraftOrderOnBoardingShown(true)
        val main = MainScreenTest.startLocated(app, "garrefen://draftorder")
        DataLayerTest.idleWhile { shadowOf(main.get()).peekNextStartedActivity() == null }
        val screen = Screen.start(shadowOf(main.get()).nextStartedActivity).get() as DraftOrderActivity
        val list = screen.supportFragmentManager.findFragmentById(R.id.layoutDraftOrdersSaved)!!.requireView().findViewById<RecyclerView>(R.id.rcvDraftOrder)
        DataLayerTest.idleWhile { Screen.frame(screen); list.childCount == 0 }
        list.getChildAt(0).performClick()
        Screen.frame(screen)
        // Its sheet names the draft and its drop-off; using it opens the new order map with the draft (the home page
        // is on, as the config server publishes).
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Weekly", "2 Hai Ba Trung")))
        Screen.screenshot(screen, "draft-use-sheet")
        assertTrue(Screen.click(screen, screen.getString(R.string.use_now)))
        val map = Screen.start(shadowOf(screen).nextStartedActivity).get() as NewOrderActivity
        val order = ViewModelProvider(map)[OrderViewModel::class.java].orderInfo
        DataLayerTest.idleWhile { order.value?.routeStops?.size != 2 }
        assertEquals(listOf("1 Le Loi", "2 Hai Ba Trung"), order.value!!.routeStops.map { it.address })
    }

    @Test
    fun aFormCreatedFromTheDraftsScreenIsListed() {
        val app = Session.signIn("0908000223")
        app.cacheManager.toggleDraftOrderOnBoardingShown(true)
        val main = MainScreenTest.startLocated(app, "garrefen://draftorder")
        DataLayerTest.idleWhile { shadowOf(main.get()).peekNextStartedActivity() == null }
        val drafts = Screen.start(shadowOf(main.get()).nextStartedActivity).get() as DraftOrderActivity
        DataLayerTest.idleWhile { Screen.frame(drafts); !drafts.findViewById<View>(R.id.btnCreateForm).isShown }
        drafts.findViewById<View>(R.id.btnCreateForm).performClick()
        val request = shadowOf(drafts).nextStartedActivityForResult
        val form = Screen.start(request.intent).get() as CreateFormActivity
        Screen.frame(form)
        Screen.screenshot(form, "create-form")
        // The new form: toolbar on top, the labelled fields under it, its button (off until filled) at the bottom.
        fun field(id: Int) = form.findViewById<AhaEditText>(id)
        fun top(id: Int) = IntArray(2).also { form.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertEquals(form.getString(R.string.sender_name), field(R.id.edtSenderName).binding.editText.hint?.toString())
        val confirm = form.findViewById<TextView>(R.id.btnConfirm)
        assertEquals(form.getString(R.string.create_form), confirm.text.toString())
        assertTrue(top(R.id.toolbar) < top(R.id.edtFormName) && top(R.id.edtSenderPhone) < top(R.id.btnConfirm) && !confirm.isEnabled)
        field(R.id.edtFormName).setText("Gate 2")
        field(R.id.edtSenderName).setText("Shop")
        field(R.id.edtSenderPhone).setText("0903000000")
        assertTrue(confirm.isEnabled && confirm.performClick())
        DataLayerTest.idleWhile { !form.isFinishing }
        shadowOf(drafts).receiveResult(request.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        DataLayerTest.idleWhile { Screen.frame(drafts); "Gate 2" !in Screen.texts(drafts) }
        assertTrue(Screen.texts(drafts).toString(), "Gate 2" in Screen.texts(drafts))
    }

    @Test
    fun aFormsOptionsSheetClosesWhenTheScreenIsRebuilt() {
        val app = Session.signIn("0908000224")
        synchronized(StandInServer.store) {
            StandInServer.store.forms["F-224"] = linkedMapOf("_id" to "F-224", "user_id" to Session.account("0908000224").id, "name" to "Shop", "address" to "1 Le Loi")
        }
        val screen = Screen.start(Intent(app, DraftOrderActivity::class.java))
        val forms = screen.get().findViewById<RecyclerView>(R.id.rcvForms)
        DataLayerTest.idleWhile { Screen.frame(screen.get()); forms.findViewById<View>(R.id.imvOption) == null }
        forms.findViewById<View>(R.id.imvOption).performClick()
        Screen.idle()
        assertTrue(Screen.texts(screen.get()).containsAll(listOf(R.string.edit_form, R.string.delete_form).map(screen.get()::getString)))

        // A rotation: rebuilt without its options and callback, the sheet closes instead of showing empty.
        screen.recreate()
        Screen.idle()
        assertEquals(null, (screen.get() as DraftOrderActivity).supportFragmentManager.findFragmentByTag("OptionsDialog"))
    }

    @Test
    fun aDraftListRebuiltAfterARotationKeepsItsStatus() {
        // The system rebuilds a fragment from its class and its arguments (a rotation, a process restore).
        val saved = DraftOrderListFragment.newInstance("SAVED_DRAFT")
        val rebuilt = DraftOrderListFragment().apply { arguments = saved.arguments }
        assertEquals("SAVED_DRAFT", rebuilt.draftStatus)
    }
}
